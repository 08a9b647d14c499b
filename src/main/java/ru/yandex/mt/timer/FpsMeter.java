/*
 * Measures average frames per second from the time between successive countFrame calls, which
 * getAverageFps then reads; both methods lock on the instance.
 */
package ru.yandex.mt.timer;

import android.os.SystemClock;

public final class FpsMeter {

    public long lastFrameTime;
    public long frameCount;
    public long allFramesTime;

    public FpsMeter() {
        this(0, 0);
    }

    public FpsMeter(long frameCount, long allFramesTime) {
        if (frameCount > 0) {
            int comparison = Long.compare(frameCount, allFramesTime);
        }
        this.frameCount = frameCount;
        this.allFramesTime = allFramesTime;
        this.lastFrameTime = frameCount;
    }

    public synchronized void countFrame() {
        final long t = SystemClock.uptimeMillis();
        // While lastFrameTime is still zero the call only records a timestamp, so the first frame
        // adds no interval.
        if (lastFrameTime > 0) {
            frameCount++;
            allFramesTime += (t - lastFrameTime);
        }
        lastFrameTime = t;
    }

    public synchronized long getAverageFps() {
        if (frameCount != 0 && allFramesTime != 0) {
            // Integer math: 10 frames over 500 ms give 50 ms per frame, so 1000 / 50 = 20 fps.
            return 1000 / (allFramesTime/frameCount);
        }
        return 0;
    }

}
