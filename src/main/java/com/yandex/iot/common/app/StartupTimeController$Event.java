/*
 * Value object pairing an event name with a long time stamp; equality, hashing and the text form
 * all use both fields.
 */
package com.yandex.iot.common.app;

public final class StartupTimeController$Event {

    public final String name;

    public final long time;

    public StartupTimeController$Event(String name, long time) {
        this.name = name;
        this.time = time;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartupTimeController$Event)) {
            return false;
        }
        StartupTimeController$Event startupEvent = (StartupTimeController$Event) other;
        // Equal only when names match by equals and times match exactly; name must be non-null,
        // because equals and hashCode call methods on it.
        if (!name.equals(startupEvent.name) || time != startupEvent.time) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines 31 times the name hash with the time hash, which keeps hashCode consistent with
        // equals.
        return (31 * name.hashCode()) + Long.hashCode(time);
    }

    @Override
    public final String toString() {
        return "Event(name=" + name + ", time=" + time + ")";
    }
}
