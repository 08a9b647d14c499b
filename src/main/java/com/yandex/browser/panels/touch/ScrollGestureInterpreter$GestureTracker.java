/*
 * Mutable per-gesture state that ScrollGestureInterpreter resets on ACTION_DOWN and updates on
 * each ACTION_MOVE before passing it to the scroll consumer. It holds movement totals, the last
 * delta, the last raw position, the slop and axis flags, and a velocity tracker.
 */
package com.yandex.browser.panels.touch;

import android.graphics.PointF;
import android.view.VelocityTracker;

public final class ScrollGestureInterpreter$GestureTracker {
    public final ScrollGestureInterpreter interpreter;

    public final PointF mTotalMove;

    public final PointF mLastMoveDiff;

    public float mLastX;

    public float mLastY;

    public boolean mTouchSlopBreached;

    public boolean mHorizontalScrollDetected;

    public boolean mVerticalScrollDetected;

    public final PointF mVelocity;

    public VelocityTracker mVelocityTracker;

    public ScrollGestureInterpreter$GestureTracker(ScrollGestureInterpreter interpreter) {
        this.interpreter = interpreter;
        mTotalMove = new PointF();
        mLastMoveDiff = new PointF();
        mVelocity = new PointF();
    }
}
