package ru.yandex.searchplugin.dialog.ui;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats the dialog's date separators: the full date that the time card holds, the day label,
 * the chat list's time and short date labels, and the localized words for today and yesterday.
 */
public final class DialogDateFormatter {

    public final DateFormat mFullDateFormat;
    public final DateFormat mDayFormat;
    // The chat list's labels use the system's own short formats (chosen: no file gives them).
    public final DateFormat mTimeFormat;
    public final DateFormat mShortDateFormat;
    public final DateFormat mShortDateWithTimeFormat;
    public final String mToday;
    public final String mYesterday;

    public DialogDateFormatter(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        mFullDateFormat = DateFormat.getDateInstance(DateFormat.FULL, locale);
        mDayFormat = new SimpleDateFormat(
                android.text.format.DateFormat.getBestDateTimePattern(locale, "dMMMM"), locale);
        mTimeFormat = android.text.format.DateFormat.getTimeFormat(context);
        mShortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale);
        mShortDateWithTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
        long now = System.currentTimeMillis();
        mToday = DateUtils.getRelativeTimeSpanString(now, now, DateUtils.DAY_IN_MILLIS).toString();
        mYesterday = DateUtils.getRelativeTimeSpanString(
                now - DateUtils.DAY_IN_MILLIS, now, DateUtils.DAY_IN_MILLIS).toString();
    }
}
