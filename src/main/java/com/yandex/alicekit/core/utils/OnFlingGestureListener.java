/*
 * Turns horizontal flings into two abstract swipe callbacks for subclasses. onDown returns true,
 * reporting the down event as handled. onFling then checks direction and speed. Presses are
 * ignored, and taps and scrolls return false unless a subclass overrides them.
 */
package com.yandex.alicekit.core.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class OnFlingGestureListener implements GestureDetector.OnGestureListener {

    @Override
    public final boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Without a starting event no distance can be measured, so the fling is not handled.
        if (e1 != null) {
            float distanceY = e2.getY() - e1.getY();
            // only mostly horizontal flings count as swipes
            if (!(Math.abs(e2.getX() - e1.getX()) < Math.abs(distanceY))) {
                // Velocity is in pixels per second. A fling with velocityX 800 calls onLeftSwipe,
                // one with -800 calls onRightSwipe, and one with 300 in either direction returns
                // false.
                if (velocityX > 500) {
                    onLeftSwipe();
                    return true;
                }
                if (velocityX < -500) {
                    onRightSwipe();
                    return true;
                }
            }
        }
        return false;
    }

    public abstract void onLeftSwipe();

    public abstract void onRightSwipe();
}
