/*
 * A RecyclerView that, on every layout pass, slides each child up by 100 px and fades it in, with
 * a start delay that grows by 100 ms per position. It swallows all touches until the delay of the
 * last child has passed. The flag is never set back to false, so later layouts replay the
 * animation without blocking touches.
 */
package com.garratia.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AnimatedRecyclerview extends RecyclerView {

    private boolean mScrollable = false;

    public AnimatedRecyclerview(Context context) {
        this(context, null);
    }

    public AnimatedRecyclerview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedRecyclerview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        for (int i = 0; i < getChildCount(); i++) {

            View v = getChildAt(i);
            animate(v, i);

            // Scheduled only for the last child, at that child's start delay. For example, with 5
            // children, touches are allowed after 400 ms, before that child's 200 ms fade has
            // finished.
            if (i == getChildCount() - 1)
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScrollable = true;
                    }
                }, i * 100);
        }

    }

    private void animate(View v, final int i) {
        // Cancelling first stops an animation left running by an earlier layout pass before the
        // start values are reset.
        v.animate().cancel();
        v.setTranslationY(100);
        v.setAlpha(0);
        v.animate().alpha(1).translationY(0).setDuration(200).setStartDelay(i * 100);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the flag is false, the event is reported as consumed without reaching the children
        // or the scrolling code.
        return !mScrollable || super.dispatchTouchEvent(ev);
    }
}
