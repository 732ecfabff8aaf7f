package per.goweii.anylayer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Stand-in for AnyLayer's AnimHelper (per.goweii:anylayer is not served): ready-made animations
 * for a layer's content, for use in {@link AnyLayer.IAnim}. They are view animations measured in
 * the view's own height, so they work before the view has been laid out.
 */
public final class AnimHelper {
    private AnimHelper() {
    }

    /** Slides the view up from below its final place (one view height) into it. */
    public static void startBottomInAnim(View target, long duration) {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        anim.setDuration(duration);
        anim.setInterpolator(new DecelerateInterpolator());
        target.startAnimation(anim);
    }

    /** Slides the view down by its own height, and leaves it there. */
    public static void startBottomOutAnim(View target, long duration) {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        anim.setDuration(duration);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setFillAfter(true);
        target.startAnimation(anim);
    }
}
