/*
 * Turns touch events into scroll state for a consumer. ACTION_DOWN resets the shared
 * GestureTracker and starts a fresh VelocityTracker. Each ACTION_MOVE adds the move to the totals,
 * checks the touch slop, and locks the gesture to one axis once. It then returns whatever the
 * consumer's onScroll returns. Every other action returns false and leaves the state untouched.
 */
package com.yandex.browser.panels.touch;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.yandex.browser.startup.XmlStartupInfoParser;

public final class ScrollGestureInterpreter implements TouchConsumer {
    public static final XmlStartupInfoParser GESTURE_LISTENER = new XmlStartupInfoParser();

    public final ScrollGestureInterpreter$GestureTracker mGestureTracker = new ScrollGestureInterpreter$GestureTracker(this);
    public final int mTouchSlop;
    public final ScrollGestureInterpreter$ScrollGestureConsumer mEvents;

    public ScrollGestureInterpreter(int touchSlop,
                                    ScrollGestureInterpreter$ScrollGestureConsumer events) {
        mTouchSlop = touchSlop;
        mEvents = events;
    }

    @Override
    public boolean consumeTouchEvent(MotionEvent ev) {
        PointF totalMove = mGestureTracker.mTotalMove;
        PointF lastMoveDiff = mGestureTracker.mLastMoveDiff;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Totals, the last position and all flags are cleared here, so no state carries
                // over from the previous gesture.
                lastMoveDiff.set(0f, 0f);
                totalMove.set(0f, 0f);
                mGestureTracker.mLastX = ev.getRawX();
                mGestureTracker.mLastY = ev.getRawY();
                mGestureTracker.mTouchSlopBreached = false;
                mGestureTracker.mHorizontalScrollDetected = false;
                mGestureTracker.mVerticalScrollDetected = false;
                VelocityTracker velocityTracker = mGestureTracker.mVelocityTracker;

                // A recycled tracker must not be used again, so the field is cleared before a new
                // one is obtained.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    mGestureTracker.mVelocityTracker = null;
                }
                if (mGestureTracker.mVelocityTracker == null) {
                    mGestureTracker.mVelocityTracker = VelocityTracker.obtain();
                }
                mGestureTracker.mVelocityTracker.addMovement(ev);
                break;
            // Action value 1 is ACTION_UP; it falls through with the other unhandled actions and
            // returns false.
            case 1:
            default:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is previous minus current in screen coordinates, so moving right or
                // down gives negative values. Example: mLastX 100 and rawX 130 give diff.x -30.
                lastMoveDiff.set(
                        mGestureTracker.mLastX - ev.getRawX(),
                        mGestureTracker.mLastY - ev.getRawY()
                );
                totalMove.x += lastMoveDiff.x;
                totalMove.y += lastMoveDiff.y;
                mGestureTracker.mLastY = ev.getRawY();
                mGestureTracker.mLastX = ev.getRawX();
                // Covers a move that arrives with no prior ACTION_DOWN, when no tracker exists
                // yet.
                if (mGestureTracker.mVelocityTracker == null) {
                    mGestureTracker.mVelocityTracker = VelocityTracker.obtain();
                }
                mGestureTracker.mVelocityTracker.addMovement(ev);
                int touchSlop = mGestureTracker.interpreter.mTouchSlop;
                boolean touchSlopBreached = mGestureTracker.mTouchSlopBreached;
                boolean slopBreached = touchSlopBreached;
                // Once breached, the slop stays breached until the next DOWN. The comparison is
                // strict per axis: with slop 8, totals (5, -9) breach through |y| = 9, while (8,
                // 8) do not.
                if (!touchSlopBreached) {
                    boolean breachedNow = Math.abs(totalMove.y) > touchSlop || Math.abs(totalMove.x) > touchSlop;
                    mGestureTracker.mTouchSlopBreached = breachedNow;
                    slopBreached = breachedNow;
                }
                if (slopBreached) {
                    boolean horizontalScrollDetected = mGestureTracker.mHorizontalScrollDetected;
                    if (!horizontalScrollDetected) {
                        boolean verticalScrollDetected = mGestureTracker.mVerticalScrollDetected;
                        if (!verticalScrollDetected) {
                            // The axis is chosen only once per gesture. Equal magnitudes set
                            // neither flag, so the check repeats on later moves. Example: totals
                            // (-12, 4) mark the gesture horizontal.
                            if (Math.abs(totalMove.x) > Math.abs(totalMove.y)) {
                                mGestureTracker.mHorizontalScrollDetected = true;
                            } else if (Math.abs(totalMove.y) > Math.abs(totalMove.x)) {
                                mGestureTracker.mVerticalScrollDetected = true;
                            }
                        }
                    }
                }
                // The consumer is called on every move, even before the slop is breached or an
                // axis is chosen.
                return mEvents.onScroll(mGestureTracker);
        }
        return false;
    }
}
