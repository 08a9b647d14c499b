/*
 * Detects single taps from a stream of MotionEvents. ACTION_DOWN records position and time and
 * starts tracking, and moving beyond touchSlop on either axis stops tracking. ACTION_UP reports
 * its own coordinates to onTapDetected when tracking survived and the gesture lasted at most 300
 * ms. Up and cancel both clear the recorded state for the next gesture.
 */
package com.yandex.browser.panels.touch;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TapTouchConsumer implements TouchConsumer {
    public final Function2<Float, Float, Unit> onTapDetected;
    /**
     * Maximum allowed offset from the down position, checked separately on each axis in the same
     * units as MotionEvent coordinates.
     */
    public final int touchSlop;
    /**
     * Set on down and cleared by a move past the slop, by up or by cancel; once cleared by a move
     * it stays false for the rest of that gesture.
     */
    public boolean isTracking;
    public float downX;
    public float downY;
    public long downTime;

    public TapTouchConsumer(int touchSlop, Function2<Float, Float, Unit> onTapDetected) {
        this.touchSlop = touchSlop;
        this.onTapDetected = onTapDetected;
    }

    @Override
    public boolean consumeTouchEvent(MotionEvent ev) {

        // getAction() is not masked, so pointer-down and pointer-up actions of extra fingers reach
        // the default branch and are not consumed.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = ev.getX();
                this.downY = ev.getY();
                this.downTime = ev.getEventTime();
                this.isTracking = true;
                // Claiming every down is what lets this consumer see the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (this.isTracking) {
                    if (hasMovedTooFar(ev)) {
                        this.isTracking = false;
                    }
                }
                // After the slop is exceeded, later moves return false and are no longer claimed.
                return this.isTracking;
            case MotionEvent.ACTION_UP:
                boolean tracking = this.isTracking;
                boolean isTap = false;
                // A tap must end within 300 ms of the down event without leaving the touch slop.
                if (tracking) {
                    // With down at 1000 ms, an up at 1300 ms still qualifies, but one at 1301 ms
                    // does not.
                    if (ev.getEventTime() - downTime <= 300) {
                        // The up position is checked too, since a finger can end outside the slop
                        // without a move event having cleared tracking.
                        isTap = !hasMovedTooFar(ev);
                    }
                }

                if (isTap) {
                    onTapDetected.invoke(ev.getX(), ev.getY());
                }

                this.isTracking = false;
                this.downX = 0.0F;
                this.downY = 0.0F;
                this.downTime = 0L;
                return isTap;
            case MotionEvent.ACTION_CANCEL:
                boolean wasTracking = this.isTracking;
                this.isTracking = false;
                this.downX = 0.0F;
                this.downY = 0.0F;
                this.downTime = 0L;
                // Reports the cancel as consumed only when this consumer was tracking the gesture.
                return wasTracking;
            default:
                return false;
        }
    }

    public boolean hasMovedTooFar(MotionEvent event) {
        float deltaX = event.getX() - this.downX;
        float deltaY = event.getY() - this.downY;
        // Per-axis test rather than distance: with touchSlop 8, a delta of (6, 6) stays inside
        // even though its length is about 8.5.
        boolean result = Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop;
        return result;
    }
}
