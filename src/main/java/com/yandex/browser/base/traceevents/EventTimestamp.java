/*
 * Immutable pair of an uptime reading and an elapsed-realtime reading, with value equality,
 * matching hashing and a readable string form. The value -1 marks a missing reading, as in EMPTY
 * and safeGetUptime.
 */
package com.yandex.browser.base.traceevents;

public final class EventTimestamp {
    /**
     * Sentinel with both readings at -1; any other instance built from (-1, -1) is equal to it.
     */
    public static final EventTimestamp EMPTY = new EventTimestamp(-1, -1);
    public final long uptimeMillis;
    public final long elapsedRealtime;

    public EventTimestamp(long uptimeMillis, long elapsedRealtime) {
        this.uptimeMillis = uptimeMillis;
        this.elapsedRealtime = elapsedRealtime;
    }

    /**
     * Returns -1 for null, the same uptime that EMPTY carries, so callers need no separate null
     * check.
     */
    public static final long safeGetUptime(EventTimestamp timestamp) {
        if (timestamp != null) {
            return timestamp.uptimeMillis;
        }
        return -1L;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventTimestamp)) {
            return false;
        }
        EventTimestamp timestamp = (EventTimestamp) other;
        if (this.uptimeMillis == timestamp.uptimeMillis && this.elapsedRealtime == timestamp.elapsedRealtime) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uptime hash times 31 plus elapsed hash, so swapping the two readings usually changes the
        // hash.
        return Long.hashCode(this.elapsedRealtime) + (Long.hashCode(this.uptimeMillis) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EventTimestamp(uptimeMillis=");
        stringBuilder.append(this.uptimeMillis);
        stringBuilder.append(", elapsedRealtime=");
        stringBuilder.append(this.elapsedRealtime);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
