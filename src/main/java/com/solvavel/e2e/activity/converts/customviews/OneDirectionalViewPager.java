/*
 * Filters touch events before ViewPager handles them. The allowed direction decides, from the
 * finger's horizontal movement since it went down, whether a move event reaches the pager. With
 * "all" every event passes, and with "none" every event is refused.
 */
package com.solvavel.e2e.activity.converts.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that lets the user swipe only in the allowed direction: right allows moving on to the
 * next page (the finger moves leftwards), left allows going back to the previous page.
 */
public class OneDirectionalViewPager extends ViewPager {

    /**
     * X of the last ACTION_DOWN, the reference point for every later move event.
     */
    private float initialXValue;
    private SwipeDirection direction = SwipeDirection.all;

    public OneDirectionalViewPager(Context context) {
        super(context);
    }

    public OneDirectionalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (direction == SwipeDirection.all) return true;
        if (direction == SwipeDirection.none) return false;
        // The down event is always let through, so the start point is recorded and the pager can
        // begin a drag.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialXValue = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float diffX = event.getX() - initialXValue;
            // A positive difference means the finger moved rightwards. From x=100 to x=160 gives
            // 60, which "right" refuses; from 100 to 40 gives -60, which "left" refuses. Up and
            // cancel events always pass.
            if (diffX > 0 && direction == SwipeDirection.right) return false;
            if (diffX < 0 && direction == SwipeDirection.left) return false;
        }
        return true;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }
}
