package com.yandex.browser.panels.touch;

/**
 * The last two positions of one axis that lie at least the detector's touch slop apart: lastY is
 * the newest, lastX the one before it, so lastY > lastX means the last motion went forward.
 */
public final class MotionsQueue {
    public final MotionVectorDetector mDetector;
    public float lastX;
    public float lastY;

    public MotionsQueue(MotionVectorDetector detector) {
        mDetector = detector;
    }

    /** Moves below the slop are jitter and leave the queue as it is. */
    public void addMotion(float position) {
        if (Math.abs(position - lastY) >= mDetector.mTouchSlop) {
            lastX = lastY;
            lastY = position;
        }
    }
}
