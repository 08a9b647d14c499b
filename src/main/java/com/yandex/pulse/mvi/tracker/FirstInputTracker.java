/*
 * Tracks the first input on a screen. trackDownEvent records the initial position of each pointer
 * by pointer id, together with the squared touch slop. dispatchFirstInput clears those positions
 * and sets mEventDispatched. It then waits one frame through a Choreographer callback, which posts
 * a delayed report on the main-thread handler with both timestamps and the label.
 */
package com.yandex.pulse.mvi.tracker;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Choreographer;

import com.yandex.pulse.mvi.MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda10;
import com.yandex.pulse.mvi.PerformanceTimestamp;
import com.yandex.pulse.mvi.ScreenTouch;

public final class FirstInputTracker {
    public final Handler mHandler;
    public final SparseArray mInitialPositions = new SparseArray();
    public final long mMetricSendDelayMillis;
    public final MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda10 mResultCallback;
    public int mTouchSlopSquare;
    public boolean mShouldTrack = true;
    public boolean mEventDispatched = false;

    public FirstInputTracker(MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda10 resultCallback, long metricSendDelayMillis) {
        // Bound to the main looper, so delayed reports run on the main thread whichever thread
        // calls post.
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mResultCallback = resultCallback;
        this.mMetricSendDelayMillis = metricSendDelayMillis;
    }

    public final void dispatchFirstInput(long eventTimeMillis, String label) {
        this.mInitialPositions.clear();
        PerformanceTimestamp performanceTimestamp = new PerformanceTimestamp(eventTimeMillis);
        this.mEventDispatched = true;
        // Choreographer.getInstance belongs to the calling thread, which must have a Looper.
        Choreographer.getInstance().postFrameCallback(new FirstInputTracker$$ExternalSyntheticLambda0(this, performanceTimestamp, label));
    }

    public final void trackDownEvent(ScreenTouch screenTouch) {
        int scaledTouchSlop = screenTouch.mScaledTouchSlop;
        // Stored squared, so a slop of 8 px gives 64.
        this.mTouchSlopSquare = scaledTouchSlop * scaledTouchSlop;
        // For ACTION_POINTER_DOWN the pointer index is packed into the action.
        int actionIndex = screenTouch.getActionMasked() == 5 ? (screenTouch.mAction & 0xff00) >> 8 : 0;
        // Example: action 0x0105 masks to 5, so the index is 1. Any other masked action uses index
        // 0.
        int pointerId = screenTouch.mPointerIds[actionIndex];
        PointF position = screenTouch.mPositions[actionIndex];
        // Copied so that later changes to the ScreenTouch's PointF cannot alter the stored start
        // position.
        PointF pointF = new PointF(position.x, position.y);
        // A second down event for the same pointer id replaces its earlier position.
        this.mInitialPositions.put(pointerId, pointF);
    }
}
