package com.yandex.pay.core.network.polling;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import kotlin.time.Duration;


public final class PollingOptions {
    /**
     * Both fields hold kotlin Duration values in their raw long form: equal raw values are equal
     * durations, and RawDurations prints them.
     */
    public final long nextInterval;
    public final long timeout;

    public PollingOptions(long nextInterval, long timeout) {
        this.nextInterval = nextInterval;
        this.timeout = timeout;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PollingOptions)) {
            return false;
        }
        PollingOptions options = (PollingOptions) o;
        if (nextInterval != options.nextInterval) {
            return false;
        }
        if (timeout != options.timeout) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Duration.Companion companion = Duration.Companion;
        // Hashing the raw longs matches equals, which compares the same encoding.
        int nextHash = Long.hashCode(nextInterval) * 31;
        return Long.hashCode(timeout) + nextHash;
    }

    @Override
    public final String toString() {
        return ZoomStateImpl$$ExternalSyntheticOutline0.m_2("PollingOptions(nextInterval=",
                RawDurations.rawDurationText(nextInterval), ", timeout=", RawDurations.rawDurationText(timeout), ")");
    }
}
