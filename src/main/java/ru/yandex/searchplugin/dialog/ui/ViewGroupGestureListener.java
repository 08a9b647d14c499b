/*
 * Turns gestures on a view group into movement input for an intercept controller. onDown resets
 * the controller's flags, lets the VerticalRecyclerView's parents intercept touches again and
 * zeroes two accumulators. onScroll adds each scroll delta to those accumulators and passes the
 * running totals to move. onFling passes raw velocities to the same move, and every callback
 * returns false.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.yandex.alice.views.VerticalRecyclerView;
import com.yandex.attachments.common.state.StateMachine$State$Builder;

public final class ViewGroupGestureListener implements GestureDetector.OnGestureListener {

    public final StateMachine$State$Builder mInterceptController;

    public ViewGroupGestureListener(StateMachine$State$Builder interceptController) {
        this.mInterceptController = interceptController;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        motionEvent.getX();
        motionEvent.getY();
        StateMachine$State$Builder interceptController = this.mInterceptController;
        // This reset has to happen on each new touch. Otherwise totals from the previous gesture
        // would carry into the next one.
        interceptController.mShowSystemUi = false;
        interceptController.mIsPlay = false;
        ((VerticalRecyclerView) interceptController.mStateName).requestDisallowInterceptTouchEvent(false);
        interceptController.mProgressAlpha = 0.0f;
        interceptController.mViewerUiAlpha = 0.0f;
        return false;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        // Fling velocities go to move directly and are not added to the accumulated totals.
        this.mInterceptController.move(velocityX, velocityY);
        return false;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        StateMachine$State$Builder interceptController = this.mInterceptController;
        // The two fields act as running sums of scroll distance since onDown. For example, deltas
        // of (5, -3) and then (4, -2) reach move as (5, -3) and then (9, -5).
        float totalX = interceptController.mProgressAlpha + distanceX;
        interceptController.mProgressAlpha = totalX;
        float totalY = interceptController.mViewerUiAlpha + distanceY;
        interceptController.mViewerUiAlpha = totalY;
        interceptController.move(totalX, totalY);
        return false;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }
}
