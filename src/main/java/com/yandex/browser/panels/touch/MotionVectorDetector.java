/*
 * Feeds pointer positions into two MotionsQueue instances, one for x and one for y. On
 * ACTION_DOWN, both lastX and lastY of each queue are set to that queue's own coordinate. Up and
 * cancel are ignored.
 */
package com.yandex.browser.panels.touch;

import android.view.MotionEvent;

public final class MotionVectorDetector implements TouchObserver {

    public final int mTouchSlop;

    public final MotionsQueue mXMotionsQueue = new MotionsQueue(this);

    public final MotionsQueue mYMotionsQueue = new MotionsQueue(this);

    public MotionVectorDetector(int touchSlop) {
        mTouchSlop = touchSlop;
    }

    @Override
    public void onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        MotionsQueue xMotionsQueue = mXMotionsQueue;
        MotionsQueue yMotionsQueue = mYMotionsQueue;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                xMotionsQueue.lastX = ev.getX();
                xMotionsQueue.lastY = ev.getX();
                yMotionsQueue.lastX = ev.getY();
                yMotionsQueue.lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            // Any other raw action value, including moves and unmasked pointer actions, appends
            // the current coordinate to each queue.
            default:
                xMotionsQueue.addMotion(ev.getX());
                yMotionsQueue.addMotion(ev.getY());
        }
    }
}
