/*
 * Moves the layout's content with a horizontal drag and, on release, reports a long enough drag to
 * the listener. onInterceptTouchEvent sees each gesture's DOWN first and records it in downX and
 * downY, and onTouchEvent measures from those values. Both directions start disabled, so nothing
 * slides until a setter enables one; allowed picks the flag by the drag's sign.
 */
package com.dalvetix.wifispeedtest.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Swipe-to-close container: its content follows a horizontal drag, and a drag over a third of the
 * width ends in onSildingFinish (to the left) or onSildingBack (to the right), each only where
 * enabled. A shorter drag springs back.
 */
public class SildingFinishLayout extends LinearLayout {
    public interface OnSildingFinishListener {
        void onSildingFinish();

        void onSildingBack();
    }

    private final int touchSlop;
    private boolean enableLeft;
    private boolean enableRight;
    private OnSildingFinishListener listener;
    private float downX;
    private float downY;

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableLeftSildeEvent(boolean enable) {
        enableLeft = enable;
    }

    public void setEnableRightSildeEvent(boolean enable) {
        enableRight = enable;
    }

    public void setOnSildingFinishListener(OnSildingFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - downX;
            // Taking over needs all three: past the scaled slop, more across than down, and an
            // enabled direction. Returning true cancels the child's touch and routes the rest of
            // the gesture here.
            return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY) && allowed(dx);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // -dx moves the content with the finger: dx = +120 gives scrollTo(-120), 120 px to
                // the right; a disabled direction holds it at 0.
                scrollTo(allowed(dx) ? (int) -dx : 0, 0);
                return true;
            case MotionEvent.ACTION_UP:
                scrollTo(0, 0);
                // Content snaps back first. At width 1080 the bar is 360 px: dx = -400 finishes,
                // dx = +400 goes back, dx = -300 does nothing.
                if (listener != null && allowed(dx) && Math.abs(dx) > getWidth() / 3f) {
                    if (dx < 0) {
                        listener.onSildingFinish();
                    } else {
                        listener.onSildingBack();
                    }
                }
                return true;
            default:
                scrollTo(0, 0);
                return super.onTouchEvent(event);
        }
    }

    private boolean allowed(float dx) {
        return dx < 0 ? enableLeft : enableRight;
    }
}
