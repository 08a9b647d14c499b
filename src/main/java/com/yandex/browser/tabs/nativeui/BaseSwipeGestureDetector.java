/*
 * Turns a stream of touch events into one horizontal swipe gesture at a time and reports it to a
 * listener. A down event accepted by isSatisfied records the start point, the start time and a
 * timeout. Move events then call tryStartSwipe until the motion is clearly horizontal and the
 * listener allows that direction; after that, each move reports progress as a fraction of the view
 * width together with a velocity. Up or cancel stops tracking through finishGesture. Subclasses
 * decide which touches qualify, how the direction is chosen, the timeout and the context value
 * passed to the listener.
 */
package com.yandex.browser.tabs.nativeui;

import android.content.Context;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.yandex.browser.render.RenderView;

public abstract class BaseSwipeGestureDetector {

    public final Context mContext;
    public final RenderView mView;
    public final BaseSwipeGestureDetector$Listener mListener;
    /**
     * NaN coordinates mean no touch is being tracked, so move and up events do nothing until a
     * qualifying down event arrives.
     */
    public final PointF mTouchPoint = new PointF(Float.NaN, Float.NaN);
    public long mTouchTime;
    public int mTimeout;
    public float mSwipeProgress;
    public float mSwipeVelocity;
    public boolean mIsLeft;
    public long mLastSwipeTime;
    public boolean mGestureStarted;

    public BaseSwipeGestureDetector(RenderView renderView, BaseSwipeGestureDetector$Listener listener) {
        mView = renderView;
        mContext = mView.getContext();
        mListener = listener;
    }

    public abstract boolean isLeft(PointF touchPoint, float touchX);

    public abstract boolean isSatisfied(MotionEvent event);

    public abstract int updateTimeout(MotionEvent event);

    public final void onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isSatisfied(event)) {
                    mTouchPoint.set(x, y);
                    mTouchTime = event.getEventTime();
                    mTimeout = updateTimeout(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mGestureStarted) {
                    // смещение учитывается только в направлении свайпа
                    if (mIsLeft) {
                        // Movement back past the start point is clamped, so it gives zero progress
                        // instead of negative progress.
                        x = Math.max(x, mTouchPoint.x);
                    } else {
                        x = Math.min(x, mTouchPoint.x);
                    }

                    // прогресс свайпа считается относительно ширины view
                    float viewWidth = mView.getWidth();
                    float totalDeltaX = (Math.abs(mTouchPoint.x - x));

                    float previousVelocity = mSwipeVelocity;
                    // Скорость перетаскивания считается от времени последнего обновления.
                    long currentTime = SystemClock.elapsedRealtime();
                    mSwipeVelocity = (totalDeltaX - mSwipeProgress) / (currentTime - mLastSwipeTime);
                    mSwipeProgress = totalDeltaX;
                    mLastSwipeTime = currentTime;

                    // For example, start x 100, current x 350 and width 1000 give totalDeltaX 250
                    // and progress 0.25. If 50 ms passed since the last update and the previous
                    // progress was 0, the velocity is 5 px per ms.
                    float swipeProgress = totalDeltaX / viewWidth;

                    float currentVelocity;
                    // The listener gets the velocity from the previous update when that value was
                    // non-zero, so the reported value lags one event behind. The fresh value is
                    // used only when the previous one was zero.
                    if (Math.abs(previousVelocity) > 1E-10F) {
                        currentVelocity = previousVelocity;
                    } else {
                        currentVelocity = mSwipeVelocity;
                    }

                    mListener.onSwipeProgress(swipeProgress, currentVelocity);
                } else {
                    if (!Float.isNaN(mTouchPoint.x)) {
                        tryStartSwipe(x, y, event.getEventTime(), event.getPointerCount());
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!Float.isNaN(mTouchPoint.x)) {
                    finishGesture();
                }
                break;
        }
    }

    public abstract int getContext();

    public final boolean tryStartSwipe(float x, float y, long eventTime, double pointerCount) {
        if (pointerCount > 1) return false;

        // The integer touch slop is halved before it becomes a float, so a slop of 15 becomes 7.
        final float slop = ViewConfiguration.get(mContext).getScaledTouchSlop() / 2;

        final float deltaX = Math.abs(mTouchPoint.x - x);
        final float deltaY = Math.abs(mTouchPoint.y - y);

        // Any motion beyond the slop that is more vertical than horizontal abandons the gesture.
        if ((deltaY > slop || deltaX > slop) && deltaY > deltaX) {
            finishGesture();
            return false;
        }

        // While horizontal motion is still under the slop, the detector keeps waiting until the
        // timeout from updateTimeout has passed since the down event, then abandons the gesture.
        if (deltaX < slop) {
            if (eventTime - mTouchTime > mTimeout) {
                finishGesture();
            }
            return false;
        }

        if (!mGestureStarted) {
            mIsLeft = isLeft(mTouchPoint, x);
        }

        // слушатель решает, разрешён ли свайп в этом направлении
        boolean gestureAllowed = mIsLeft ? mListener.onSwipeLeft(getContext())
                : mListener.onSwipeRight(getContext());

        if (!gestureAllowed) {
            finishGesture();
            return false;
        }

        // в данном месте начинается жест свайпа
        mSwipeProgress = 0;
        mSwipeVelocity = 0;
        mLastSwipeTime = SystemClock.elapsedRealtime();
        mGestureStarted = true;
        return true;
    }

    /**
     * onSwipeEnded fires only if a swipe had actually started, so touches rejected before starting
     * end without a callback.
     */
    public final void finishGesture() {
        boolean finished = mGestureStarted;
        mTouchPoint.set(Float.NaN, Float.NaN);
        mTouchTime = 0;
        mGestureStarted = false;
        if (finished) {
            mListener.onSwipeEnded(getContext());
        }
    }
}
