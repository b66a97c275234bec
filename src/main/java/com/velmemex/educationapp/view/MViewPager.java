/*
 * ViewPager that records the touch x of the last ACTION_DOWN and of the latest ACTION_MOVE before
 * passing each event on unchanged, so other code can read the swipe start and current position
 * through the getters.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MViewPager extends ViewPager {

    private float lastx=0;
    private float curx=0;

    public MViewPager(Context context) {
        super(context);
    }

    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getLastx() {
        return lastx;
    }

    public float getCurx() {
        return curx;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction() is compared without masking, so only the primary pointer's down and move
        // update the fields. A down at 300 followed by a move to 120 gives curx - lastx = -180, a
        // drag to the left.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastx = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                curx = ev.getX();
                break;
            default:
                break;
        }
        // Both values stay in place after the gesture ends and are overwritten only by the next
        // down or move.
        return super.dispatchTouchEvent(ev);
    }
}
