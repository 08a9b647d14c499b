// Stand-in for the app store SDK's metrics internals (not served by Maven Central): an event's value.
package ru.rustore.sdk.metrics.internal;

public final class EventValue {
    public final String value;

    public EventValue(String value) {
        this.value = value;
    }
}
