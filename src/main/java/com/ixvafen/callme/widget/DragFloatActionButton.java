/*
 * Image view the user can drag around the screen; it snaps to the nearest side when released.
 * onTouchEvent tracks raw screen coordinates from ACTION_DOWN and moves the view by each MOVE
 * delta, kept inside the screen bounds. On ACTION_UP it animates the view to 25 px from the left
 * or right edge. setOnClickListener only stores the listener, which onTouchEvent calls when
 * down-to-up takes under 100 ms.
 */
package com.ixvafen.callme.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import com.ixvafen.callme.utils.ToolsUtils;

/**
 * 可拖动的浮动按钮，松手后贴边
 */
public class DragFloatActionButton extends ImageView {

    /**
     * Raw screen position of the previous event, used to compute each move delta.
     */
    private int lastX;
    private int lastY;
    private int screenWidth;//屏幕宽度
    private int screenHeight;//屏幕高度
    private int screenWidthHalf; //屏幕宽度一半
    private int statusHeight;//状态栏高度
    private boolean isDrag;
    private long startTime = 0;//开始时间
    private long endTime = 0;//结束时间
    private boolean click;//是否点击

    public DragFloatActionButton(Context context) {
        super(context);
        init();
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Screen size is read once from ToolsUtils statics at construction, so those values must
        // be set before this view is created.
        screenWidth = ToolsUtils.M_SCREEN_WIDTH;
        screenWidthHalf = screenWidth/2;
        screenHeight = ToolsUtils.M_SCREEN_HEIGHT;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are used because event-relative ones would shift as the view itself
        // moves.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        int dx;
        int dy;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                click = true;
                startTime = System.currentTimeMillis();
                // Stops a scrolling parent from taking over the gesture mid-drag.
                getParent().requestDisallowInterceptTouchEvent(true); //通知父控件
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                isDrag = true;
                dx = x - lastX;
                dy = y - lastY;
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                // A MOVE with no change in position does not count as a drag.
                if (distance == 0) {
                    isDrag = false;
                    break;
                }
                // The new position is clamped: with a 1080 px screen and a 150 px view, x stays
                // within 0 to 930.
                float x2 = getX() + dx;//view X轴,=距离父控件左的距离，可通过getX()得到
                float y2 = getY() + dy;//view Y轴，可通多getY()得到
                //设置不能出界
                if (x2 < 0) {
                    x2 = 0;
                } else if (x2 > screenWidth - getWidth()) {
                    x2 = screenWidth - getWidth();
                }
                if (y2 < statusHeight) {
                    y2 = statusHeight;
                } else if (y2 + getHeight() > screenHeight) {
                    y2 = screenHeight - getHeight();
                }
                setX(x2);
                setY(y2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:

                if (isDrag) {
                    setPressed(false);//防止拖拽释放后颜色还存在
                }

                Log.e("ACTION_UP---->", "getX="+getX()+"；screenWidthHalf="+screenWidthHalf);

                // The side is chosen by the finger's raw x, not the view's. On the right, xBy
                // moves by screenWidth - width - getX - 25, landing at 1080 - 150 - 25 = 905 for
                // the sizes above.
                if(x >= screenWidthHalf){
                    animate().setInterpolator(new BounceInterpolator()).setDuration(155).xBy(screenWidth-getWidth()-getX()-25.0F).start();
                }else{
                    ObjectAnimator animator = ObjectAnimator.ofFloat(this,"x", getX(), 25.0F);
                    animator.setInterpolator(new BounceInterpolator());
                    animator.setDuration(155);
                    animator.start();
                }

                // The snap runs on every release, a tap included; the listener fires only when
                // down-to-up took under 100 ms, however far the finger moved.
                endTime = System.currentTimeMillis();
                //当从按下到弹起小于0.1秒的时候，则判断为点击事件，而不是拖动事件
                if ((endTime - startTime) < 100.0) {
                    if (mClickListener != null) {
                        mClickListener.onClick(this);
                    }
                }
                break;
        }
        // Always consuming the event keeps MOVE and UP events coming after DOWN.
        return true;//消费当前事件。
    }

    private OnClickListener mClickListener;


    @Override
    public void setOnClickListener(OnClickListener l) {
        mClickListener = l;
    }

}
