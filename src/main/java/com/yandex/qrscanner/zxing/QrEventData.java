/*
 * Copies a ZXing CalendarParsedResult into an immutable event view at construction. Later reads
 * use the final fields and never go back to the parsed result.
 */
package com.yandex.qrscanner.zxing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.client.result.CalendarParsedResult;
import com.yandex.qrscanner.model.QrDataModel$Event;

import java.util.Arrays;
import java.util.List;

public final class QrEventData implements QrDataModel$Event {

    public final String summary;
    public final String organizer;
    public final long startTimestamp;
    public final long endTimestamp;
    public final boolean isStartAllDay;
    public final String location;
    public final List<String> attendees;
    public final String description;

    /**
     * Summary and description fall back to an empty string when absent, while organizer and
     * location keep null. Callers therefore need to null-check only those two.
     */
    public QrEventData(@NonNull final CalendarParsedResult eventData) {
        summary = eventData
            .getSummary() == null ? "" : eventData.getSummary();
        organizer = eventData.getOrganizer();
        // Timestamps and the all-day flag are copied as returned, with no conversion.
        startTimestamp = eventData.getStartTimestamp();
        endTimestamp = eventData.getEndTimestamp();
        isStartAllDay = eventData.isStartAllDay();
        location = eventData.getLocation();
        // Arrays.asList gives a fixed-size list backed by the attendee array, so add or remove
        // throws. An absent array stays null rather than becoming an empty list.
        attendees = eventData.getAttendees() != null ? Arrays.asList(eventData.getAttendees()) : null;
        description = eventData.getDescription() == null ? "" : eventData.getDescription();
    }

    @Nullable
    @Override
    public String getSummary() {
        return summary;
    }

    @Nullable
    @Override
    public String getOrganizer() {
        return organizer;
    }

    @Override
    public long getStartTimestamp() {
        return startTimestamp;
    }

    @Override
    public long getEndTimestamp() {
        return endTimestamp;
    }

    @Override
    public boolean isStartAllDay() {
        return isStartAllDay;
    }

    @Nullable
    @Override
    public String getLocation() {
        return location;
    }

    @Nullable
    @Override
    public List<String> getAttendees() {
        return attendees;
    }

    @Nullable
    @Override
    public String getDescription() {
        return description;
    }
}
