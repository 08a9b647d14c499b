/*
 * Accumulates how long media plays while its tab is not really visible, and schedules a one-shot
 * report task on the idle scheduler for when the total reaches 300000 ms. Callers set
 * isMediaPlayed and isRealTabVisibility, then call updateRecordState, which opens or closes a
 * recording interval.
 */
package com.yandex.browser.videobackgrounds;

import android.os.SystemClock;

import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.root.MainRoot$5;

public final class BackgroundVideoStatistics {
    public final IdleTaskScheduler idleTaskScheduler;
    public boolean isMediaPlayed;
    public boolean isRealTabVisibility;
    public boolean isRecordStarted;
    public final MainRoot$5 reportTask;
    public long startTime;
    /**
     * Sum of closed intervals in SystemClock.uptimeMillis units; nothing here resets it.
     */
    public long cumulativeTime = 0;

    public BackgroundVideoStatistics(IdleTaskScheduler idleTaskScheduler, MainRoot$5 reportTask) {
        this.idleTaskScheduler = idleTaskScheduler;
        this.reportTask = reportTask;
    }

    public final void updateRecordState() {
        boolean mediaPlayed = this.isMediaPlayed;
        MainRoot$5 reportTask = this.reportTask;
        IdleTaskScheduler idleTaskScheduler = this.idleTaskScheduler;
        // Time is recorded only while media plays in a tab that is not really visible
        if (mediaPlayed && !this.isRealTabVisibility) {
            // Repeated calls while already recording change nothing, so startTime keeps the first
            // start.
            if (!this.isRecordStarted) {
                this.isRecordStarted = true;
                this.startTime = SystemClock.uptimeMillis();
                long recordedTime = this.cumulativeTime;
                // Report once five minutes of playback have accumulated
                if (recordedTime < 300000) {
                    // The delay is the remaining time, for example 120000 ms recorded gives 180000
                    // ms; at 300000 or more nothing is scheduled.
                    idleTaskScheduler.addTask(reportTask, 300000 - recordedTime);
                    return;
                }
                return;
            }
            return;
        }
        if (this.isRecordStarted) {
            this.isRecordStarted = false;
            // Closing the interval adds its length and cancels the pending report, so the report
            // fires only after unbroken playback covering the remainder.
            this.cumulativeTime = (SystemClock.uptimeMillis() - this.startTime) + this.cumulativeTime;
            idleTaskScheduler.removeTask(reportTask);
        }
    }
}
