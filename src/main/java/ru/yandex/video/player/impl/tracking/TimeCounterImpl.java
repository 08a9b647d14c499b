/*
 * Measures accumulated running time on the elapsed-realtime clock by adding each start-to-stop
 * interval to counter. Every method synchronizes on the instance.
 */
package ru.yandex.video.player.impl.tracking;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

import melvirix.parser.Parser;

public final class TimeCounterImpl {
    public long counter;
    /**
     * Only start sets this and only reset clears it; stop leaves it unchanged.
     */
    public final AtomicBoolean firstResumeFlag = new AtomicBoolean(false);
    public boolean paused = true;
    public long lastResumeTime;

    /**
     * The parser argument is not used.
     */
    public TimeCounterImpl(Parser parser) {
    }

    public synchronized long getTime() {
        long currentTime;
        // While running, the open interval is added without being closed; for example, counter
        // 3000 with a resume 500 ms ago gives 3500.
        currentTime = this.paused ? this.counter : this.counter + (SystemClock.elapsedRealtime() - this.lastResumeTime);
        return currentTime;
    }

    public synchronized void reset() {
        this.firstResumeFlag.set(false);
        this.paused = true;
        this.counter = 0L;
        this.lastResumeTime = 0L;
    }

    public synchronized void start() {
        this.firstResumeFlag.set(true);
        // Repeated start calls keep the first resume time, so an open interval is not restarted.
        if (this.paused) {
            this.lastResumeTime = SystemClock.elapsedRealtime();
            this.paused = false;
        }
    }

    public synchronized void stop() {
        if (!this.paused) {
            this.counter += SystemClock.elapsedRealtime() - this.lastResumeTime;
            this.paused = true;
        }
    }
}
