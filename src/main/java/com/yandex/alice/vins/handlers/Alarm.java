package com.yandex.alice.vins.handlers;

import java.util.List;

/**
 * An alarm read from an iCal payload: its weekdays (Calendar values, empty when it does not
 * repeat), its message (null when absent) and its start time.
 */
public final class Alarm {
    public final List<Integer> daysOfWeek;
    public final String message;
    public final long timeInMillis;

    public Alarm(List<Integer> daysOfWeek, String message, long timeInMillis) {
        this.daysOfWeek = daysOfWeek;
        this.message = message;
        this.timeInMillis = timeInMillis;
    }
}
