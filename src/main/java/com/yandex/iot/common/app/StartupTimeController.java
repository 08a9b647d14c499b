/*
 * Takes a paired base time from a wall clock and a monotonic clock when constructed. It also keeps
 * a performance recorder, a coroutine scope, an event list and an offload flag for later use.
 */
package com.yandex.iot.common.app;

import com.yandex.iot.common.clock.Clock;
import com.yandex.iot.common.coroutine.SdkCoroutineScope;
import com.yandex.iot.pulse.performance.PulseRecorderImpl;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StartupTimeController {

    public final long baseMonotonicTime;
    public final long baseWallTime;

    public final PulseRecorderImpl pulseRecorder;

    public final SdkCoroutineScope coroutineScope;

    public ArrayList events = new ArrayList<>();

    /**
     * Starts false; being atomic, it can be read and changed from several threads.
     */
    public final AtomicBoolean isOffloaded = new AtomicBoolean(false);

    public StartupTimeController(Clock wallClock,
                                 Clock monotonicClock,
                                 PulseRecorderImpl pulseRecorder,
                                 SdkCoroutineScope coroutineScope) {
        this.pulseRecorder = pulseRecorder;
        this.coroutineScope = coroutineScope;

        long wallTime1 = wallClock.getCurrentTimeMillis();
        long monotonicTime = monotonicClock.getCurrentTimeMillis();
        // The wall clock is read before and after the monotonic read, and the two readings are
        // averaged, which places the wall value at the middle of the monotonic sample; reads of
        // 1000 and 1004 give 1002.
        long wallTime2 = (wallClock.getCurrentTimeMillis() + wallTime1) / 2;

        this.baseMonotonicTime = monotonicTime;
        this.baseWallTime = wallTime2;
    }
}
