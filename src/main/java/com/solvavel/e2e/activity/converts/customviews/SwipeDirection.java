package com.solvavel.e2e.activity.converts.customviews;

/**
 * Directions that user can use to swipe out of the screen
 */
public enum  SwipeDirection {
    all,
    left,
    right,
    /**
     * none means no direction allows swiping out of the screen.
     */
    none
}
