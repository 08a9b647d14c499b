/*
 * Stopwatch built on System.nanoTime and guarded by the instance lock. start and stop do nothing
 * when the timer is already in that state, while restart always resets the start. getElapsed reads
 * the live clock while running and the frozen stop time otherwise.
 */
package ru.yandex.mt.timer;

import java.util.concurrent.TimeUnit;

import ru.rustore.sdk.pushclient.app.b;

public final class Timer {

    public final b nanoTimeProvider = new b();

    public boolean started;
    public long startTime;
    public long stopTime;

    /**
     * The int argument is ignored.
     */
    public Timer(int unused) {
    }

    public final synchronized boolean isStarted() {
        return started;
    }

    public final synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        startTime = System.nanoTime();
    }

    public final synchronized void restart() {
        started = true;
        startTime = System.nanoTime();
        stopTime = 0;
    }

    public final synchronized void stop() {
        if (!started) {
            return;
        }
        started = false;
        stopTime = System.nanoTime();
    }

    public final synchronized long getElapsed(TimeUnit timeUnit) {
        // Before any start both times are zero, so the result is zero.
        final long now = started ? System.nanoTime() : stopTime;
        // convert truncates, so 1,500,000 ns read in MILLISECONDS gives 1.
        return timeUnit.convert(now - startTime, TimeUnit.NANOSECONDS);
    }

}
