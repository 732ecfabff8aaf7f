package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for AnyLayer (per.goweii:anylayer is not served): a layer laid over the whole of an
 * activity's window (added to its decor view), holding a content layout over a background colour,
 * like a dialog. Built by a chain ({@code with(..).contentView(..)...show()}).
 * <ul>
 * <li>Views of the content with an id given to {@link #onClick} call their listener.</li>
 * <li>A tap on the background dismisses it if {@link #cancelableOnTouchOutside} allows; while it
 * shows it takes all touches.</li>
 * <li>While it has focus the back key is its own: it dismisses the layer if
 * {@link #cancelableOnClickKeyBack} allows, and does nothing otherwise.</li>
 * <li>{@link #dismiss()} takes the layer out of the view tree at once; the content's out
 * animation (see {@link IAnim}) keeps being drawn until its time has passed on the main
 * looper.</li>
 * </ul>
 */
public class AnyLayer {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<OnLayerClickListener> clickListeners = new SparseArray<>();
    private int contentLayoutId;
    private int backgroundColor;
    private int gravity = -1;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private IAnim contentAnim;

    private LayerView layer;
    private View content;
    private ViewGroup host;
    private boolean showing;

    private AnyLayer(Context context) {
        this.context = context;
    }

    /**
     * A new layer for the activity behind {@code context}.
     */
    public static AnyLayer with(Context context) {
        return new AnyLayer(context);
    }

    /** The layout shown in the layer. */
    public AnyLayer contentView(int layoutId) {
        this.contentLayoutId = layoutId;
        return this;
    }

    /** The colour resource of the background around the content (transparent when not set). */
    public AnyLayer backgroundColorRes(int colorRes) {
        this.backgroundColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    /** Where the content sits in the layer, as {@link android.view.Gravity} flags. */
    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableOnClickKeyBack = cancelable;
        return this;
    }

    /** Animates the content in on show and out on dismiss. */
    public AnyLayer contentAnim(IAnim anim) {
        this.contentAnim = anim;
        return this;
    }

    /** Calls {@code listener} when the content's view with this id is clicked. */
    public AnyLayer onClick(int viewId, OnLayerClickListener listener) {
        clickListeners.put(viewId, listener);
        return this;
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * Adds the layer over the activity's window. Does nothing when it already shows or the
     * context leads to no activity.
     */
    public void show() {
        Activity activity = activity(context);
        if (showing || activity == null || activity.getWindow() == null) {
            return;
        }
        host = (ViewGroup) activity.getWindow().getDecorView();
        if (layer == null) {
            build(activity);
        }
        host.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        layer.requestFocus();
        if (contentAnim != null) {
            contentAnim.inAnim(content);
        }
    }

    /**
     * Takes the layer away, after running the content's out animation.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        final ViewGroup from = host;
        long duration = contentAnim == null ? 0 : contentAnim.outAnim(content);
        if (duration > 0) {
            from.startViewTransition(layer);
            from.removeView(layer);
            final View removed = layer;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    from.endViewTransition(removed);
                    content.clearAnimation();
                }
            }, duration);
        } else {
            from.removeView(layer);
            content.clearAnimation();
        }
    }

    private void build(Activity activity) {
        layer = new LayerView(activity);
        layer.setBackgroundColor(backgroundColor);
        layer.setClickable(true);
        layer.setFocusable(true);
        layer.setFocusableInTouchMode(true);
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
        content = LayoutInflater.from(activity).inflate(contentLayoutId, layer, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (gravity != -1) {
            lp.gravity = gravity;
        }
        content.setClickable(true); // taps on the content are not taps outside
        layer.addView(content, lp);
        for (int i = 0; i < clickListeners.size(); i++) {
            final OnLayerClickListener listener = clickListeners.valueAt(i);
            View view = content.findViewById(clickListeners.keyAt(i));
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(AnyLayer.this, v);
                    }
                });
            }
        }
    }

    private static Activity activity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The layer's root: takes the back key while it has focus. */
    private class LayerView extends FrameLayout {
        LayerView(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) {
                    dismiss();
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Animations of the content; each starts its animation on the view and returns its length in
     * milliseconds.
     */
    public interface IAnim {
        long inAnim(View content);

        long outAnim(View content);
    }

    /** Told which view of the layer was clicked. */
    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }
}
