/*
 * Immutable timing and recurrence data for one crash report. Boxed fields are null where a handler
 * has no value for them. The handlers pass the report time minus the parsed "ptime" as
 * processCreationDate and the raw "ptime" as timeSinceProcessCreation.
 */
package com.yandex.browser.crashreports;

public final class CrashInfo {
    public final Long activityCreationDate;
    public final long crashDate;
    public final Boolean isEarly;
    public final Boolean isRecurrent;
    public final long processCreationDate;
    public final Integer recurrentCounter;
    public final Long timeSinceActivityCreation;
    public final Long timeSinceProcessCreation;

    public CrashInfo(Long activityCreationDate, long crashDate, Boolean isEarly, Boolean isRecurrent, long processCreationDate, Integer recurrentCounter, Long timeSinceActivityCreation, long timeSinceProcessCreation) {
        this.activityCreationDate = activityCreationDate;
        this.crashDate = crashDate;
        this.isEarly = isEarly;
        this.isRecurrent = isRecurrent;
        this.processCreationDate = processCreationDate;
        this.recurrentCounter = recurrentCounter;
        this.timeSinceActivityCreation = timeSinceActivityCreation;
        this.timeSinceProcessCreation = timeSinceProcessCreation;
    }
}
