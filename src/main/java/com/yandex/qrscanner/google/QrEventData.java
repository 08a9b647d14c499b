/*
 * Flattens a barcode's calendar event into fixed fields at construction. Missing parts get
 * defaults: summary and description become empty strings, organizer and location stay null, and
 * each missing start or end time becomes -1.
 */
package com.yandex.qrscanner.google;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.yandex.qrscanner.model.QrDataModel$Event;

import java.util.Calendar;
import java.util.List;

public final class QrEventData implements QrDataModel$Event {
  public final String description;

  public final long endTimestamp;

  public final boolean isStartAllDay;

  public final String location;

  public final String organizer;

  public final long startTimestamp;

  public final String summary;

  public QrEventData(Barcode barcode) {
    Barcode.CalendarEvent calendarEvent = barcode.getCalendarEvent();
    String str2;
    if (calendarEvent != null) {
      str2 = calendarEvent.getSummary();
    } else {
      str2 = null;
    }
    if (str2 == null) {
      str2 = "";
    }
    this.summary = str2;
    if (calendarEvent != null) {
      str2 = calendarEvent.getOrganizer();
    } else {
      str2 = null;
    }
    this.organizer = str2;
    Barcode.CalendarDateTime dateTime;
    if (calendarEvent != null) {
      dateTime = calendarEvent.getStart();
    } else {
      dateTime = null;
    }
    this.startTimestamp = QrEventData.getTimestamp(dateTime);
    if (calendarEvent != null) {
      dateTime = calendarEvent.getEnd();
    } else {
      dateTime = null;
    }
    this.endTimestamp = QrEventData.getTimestamp(dateTime);
    // Start is read again here, so a null event gives false; dateTime cannot be reused because it
    // now holds the end.
    Barcode.CalendarDateTime start = calendarEvent != null ? calendarEvent.getStart() : null;
    // A start hour of -1 marks an all-day event
    this.isStartAllDay = start != null && start.getHours() == -1;
    if (calendarEvent != null) {
      str2 = calendarEvent.getLocation();
    } else {
      str2 = null;
    }
    this.location = str2;
    str2 = barcode.getDisplayValue();
    // The barcode's display value fills description, not the event's own description.
    this.description = str2 != null ? str2 : "";
  }

  /**
   * Returns -1 for a missing time. Otherwise the fields are set on a Calendar in the default time
   * zone, and that zone's offset at the resulting instant is added, so the result is the
   * wall-clock time read as UTC. For example, with fields at 12:00 in a zone at UTC+3,
   * getTimeInMillis gives 09:00 UTC, and adding three hours gives 12:00 UTC.
   */
  public static long getTimestamp(Barcode.CalendarDateTime dateTime) {
    if (dateTime == null) {
      return -1L;
    }
    Calendar calendar = Calendar.getInstance();
    calendar.set(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay(), dateTime.getHours(), dateTime.getMinutes(),
        dateTime.getSeconds());
    return calendar.getTimeInMillis() + calendar.getTimeZone().getOffset(calendar.getTimeInMillis());
  }

  public final List<String> getAttendees() {
    return null;
  }

  public final String getDescription() {
    return this.description;
  }

  public final long getEndTimestamp() {
    return this.endTimestamp;
  }

  public final String getLocation() {
    return this.location;
  }

  public final String getOrganizer() {
    return this.organizer;
  }

  public final long getStartTimestamp() {
    return this.startTimestamp;
  }

  public final String getSummary() {
    return this.summary;
  }

  public final boolean isStartAllDay() {
    return this.isStartAllDay;
  }
}
