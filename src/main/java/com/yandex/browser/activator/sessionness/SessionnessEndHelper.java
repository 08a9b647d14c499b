/*
 * Tells whether the time window after the stored session end time has passed. hasSessionEnded
 * picks a duration in minutes from feature flags and preferences, then getEndPeriod adds that
 * duration to the saved "session_end_time" timestamp.
 */
package com.yandex.browser.activator.sessionness;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Features;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class SessionnessEndHelper {

    /**
     * Returns null when no end time was saved, which the stored default of 0 marks. Otherwise the
     * Date is the instant sessionEndTimestamp + duration milliseconds.
     */
    public static Date getEndPeriod(long duration) {
        long sessionEndTimestamp = CommonPreferences.getLong(
                "session_end_time",
                0);
        if (sessionEndTimestamp == 0) {
            return null;
        }
        String savedTimeZone = CommonPreferences.getStringOrEmpty("session_end_time_time_zone");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone(savedTimeZone));
        calendar.setTimeInMillis(sessionEndTimestamp + duration);
        return calendar.getTime();
    }

    public static boolean hasSessionEnded() {
        int sessionDurationMinutes;
        // With the feature off the duration is 60 minutes. A session that ended in web with web
        // duration enabled uses "tab_session_duration"; every other case uses "session_duration".
        if (!Features.SESSION_DURATION.isEnabled()) {
            sessionDurationMinutes = 60;
        } else if (Features.SESSION_DURATION.isWebSessionDurationEnabled()
                && CommonPreferences.getBoolean("session_ended_in_web", false)) {
            sessionDurationMinutes = Features.SESSION_DURATION.isWebSessionDurationEnabled()
                    ? Features.SESSION_DURATION.getIntParam("tab_session_duration")
                    : 30;
        } else {
            sessionDurationMinutes = Features.SESSION_DURATION.isEnabled() ? Features.SESSION_DURATION.getIntParam("session_duration") : 30;
        }

        // An enabled preference override replaces the feature-derived minutes, falling back to
        // them when no minutes value is stored.
        boolean sessionnessDurationEnabled = CommonPreferences.getBoolean("sessionness_duration_enabled", false);
        int sessionnessDurationMinutes = sessionnessDurationEnabled
                ? CommonPreferences.getInt("sessionness_duration_minutes", sessionDurationMinutes)
                : sessionDurationMinutes;
        Date sessionEndPeriod = getEndPeriod(
                TimeUnit.MINUTES.toMillis(sessionnessDurationMinutes));
        // For example, with 60 minutes the window is 3,600,000 ms, so the result becomes true once
        // the current time is after stored end + 3,600,000. With no stored end time the result is
        // false.
        return sessionEndPeriod != null && Calendar.getInstance().getTime().after(sessionEndPeriod);
    }
}
