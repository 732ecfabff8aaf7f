package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's BasePopupView: a full-screen, dimmed layer added to the activity's window
 * that holds the popup's layout (getImplLayoutId). onCreate() runs once, on the first show().
 * A tap on the dimmed area, the back key or dismiss() removes it.
 */
public abstract class BasePopupView extends FrameLayout {
    private boolean created;
    protected View contentView;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        setClickable(true);
        setFocusableInTouchMode(true);
        // Any tap outside the content always dismisses here; XPopup makes this a Builder option,
        // on by default.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected abstract int getImplLayoutId();

    /**
     * Where the content sits: Gravity of the content in the layer.
     */
    protected abstract int contentGravity();

    protected void onCreate() {
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /**
     * Adds the layer at once, without XPopup's enter animation or onShow callback.
     */
    public BasePopupView show() {
        Activity activity = activity();
        if (activity == null || getParent() != null) {
            return this;
        }
        if (!created) {
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams lp = new LayoutParams(contentView.getLayoutParams() == null ? LayoutParams.MATCH_PARENT : contentView.getLayoutParams().width,
                    LayoutParams.WRAP_CONTENT, contentGravity());
            contentView.setClickable(true);
            addView(contentView, lp);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        if (!created) {
            created = true;
            onCreate();
        }
        return this;
    }

    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        if (event.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == android.view.KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Removes the layer at once, with no exit animation or onDismiss callback, unlike XPopup.
     */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
