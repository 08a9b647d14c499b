/*
 * Value type for one metrics entry: name, type, key, an optional value and its MetricsEvent.
 * equals compares every field and hashCode mixes the same fields with factor 31 in the order name,
 * type, key, value, event, so equal records hash alike.
 */
package ru.rustore.sdk.metrics.internal;

import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import java.util.Objects;

import ru.rustore.sdk.metrics.MetricsEvent;

public final class EventRecord {
    public final MetricsEvent event;
    public final String key;
    public final String name;
    public final String type;
    public final String value;

    public EventRecord(String name, String type, String key, String value, MetricsEvent event) {
        this.name = name;
        this.type = type;
        this.key = key;
        this.value = value;
        this.event = event;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!EventRecord.class.equals(other != null ? other.getClass() : null)) {
            return false;
        }
        EventRecord eventRecord = (EventRecord) other;
        // name, type and key are dereferenced directly, so they must be non-null; only value may
        // be null.
        if (!this.name.equals(eventRecord.name) || !this.type.equals(eventRecord.type) || !this.key.equals(eventRecord.key)) {
            return false;
        }
        // Objects.equals treats two null values as equal and a null and a non-null value as
        // different.
        if (!Objects.equals(this.value, eventRecord.value)) {
            return false;
        }
        return this.event.equals(eventRecord.event);
    }

    @Override
    public final int hashCode() {
        int hashCode = Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(this.name.hashCode() * 31, 31, this.type), 31, this.key);
        // A null value adds 0 to the hash, which matches equals treating two null values as equal.
        EventValue wrappedValue = this.value != null ? new EventValue(this.value) : null;
        int combined = (hashCode + (wrappedValue != null ? wrappedValue.value.hashCode() : 0)) * 31;
        return this.event.hashCode() + combined;
    }
}
