/*
 * Scanned calendar event. Text fields and attendees may be null, but the timestamps and the
 * all-day flag are primitives and always have a value.
 */
package com.yandex.qrscanner.model;

import androidx.annotation.Nullable;

import java.util.List;

public interface QrDataModel$Event extends QrDataModel$GenericData {
   @Nullable
   String getOrganizer();

   @Nullable
   String getSummary();

   @Nullable
   String getLocation();

   @Nullable
   List getAttendees();

   long getEndTimestamp();

   long getStartTimestamp();

   boolean isStartAllDay();
}
