/*
 * Holds the clock, the ping callback and the timing fields for a keepalive check. The constructor
 * only stores the two functions and sets both times to -1.
 */
package com.yandex.iot.media.control.glagol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

public final class GlagolKeepaliveWatcher {
    public final Function0<Long> clock;
    public Job keepaliveJob;
    /**
     * volatile makes writes visible to other threads without locking; lastPingTime lacks this.
     */
    public volatile long lastActivityTime;
    public long lastPingTime;
    public final Function0<Unit> onPingRequired;

    public GlagolKeepaliveWatcher(Function0<Long> clock, Function0<Unit> onPingRequired) {
        this.clock = clock;
        this.onPingRequired = onPingRequired;
        this.lastActivityTime = -1;
        this.lastPingTime = -1;
    }
}
