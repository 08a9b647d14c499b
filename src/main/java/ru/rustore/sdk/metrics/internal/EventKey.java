/*
 * Value type that pairs an event name with a MetricsEvent, so it can serve as a map or set key.
 * equals requires the exact class and an equal name and event. hashCode is name*31 + event, so
 * equal keys always hash alike.
 */
package ru.rustore.sdk.metrics.internal;

import ru.rustore.sdk.metrics.MetricsEvent;

public final class EventKey {
    public final String name;
    public final MetricsEvent event;

    public EventKey(String name, MetricsEvent event) {
        this.name = name;
        this.event = event;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument yields a null class, which never equals EventKey.class, so null returns
        // false without a cast.
        if (!EventKey.class.equals(other != null ? other.getClass() : null)) {
            return false;
        }
        EventKey eventKey = (EventKey) other;
        if (!this.name.equals(eventKey.name)) {
            return false;
        }
        return this.event.equals(eventKey.event);
    }

    @Override
    public final int hashCode() {
        return (this.name.hashCode() * 31) + this.event.hashCode();
    }
}
