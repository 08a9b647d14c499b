package com.yandex.experiments.filter;

import com.yandex.experiments.filter.grammar.terminal.parser.FilterDate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Makes a FilterDate from epoch seconds: the ISO 8601 text in local time and in UTC, the UTC one
 * with its 'Z'.
 */
public final class FilterDateFactory {
    public final SimpleDateFormat mLocalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    public final SimpleDateFormat mUtcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    public FilterDateFactory() {
        mUtcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public FilterDate create(long seconds) {
        Date date = new Date(TimeUnit.SECONDS.toMillis(seconds));
        return new FilterDate(seconds, mLocalFormat.format(date), mUtcFormat.format(date) + 'Z');
    }
}
