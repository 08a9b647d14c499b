/*
 * Immutable holder for one date in three forms: epoch seconds, a date string and a UTC date
 * string, and toString returns the UTC form.
 */
package com.yandex.experiments.filter.grammar.terminal.parser;

public final class FilterDate {

    public final String date;
    public final Long epochSeconds;
    public final String utcDate;

    public FilterDate(long epochSeconds, String date, String utcDate) {
        this.epochSeconds = epochSeconds;
        this.date = date;
        this.utcDate = utcDate;
    }

    @Override
    public String toString() {
        return utcDate;
    }
}
