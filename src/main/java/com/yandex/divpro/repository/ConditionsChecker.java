/*
 * Decides from screen data and stored timestamps whether a screen may be shown now. isActual
 * checks a screen's start and expiry dates and its allowed time intervals, and
 * getIntervalBetweenShowingPassed checks the gap since the last on-start show against preferences
 * held by the repository.
 */
package com.yandex.divpro.repository;

import com.yandex.divpro.model.AllowedTimeInterval;
import com.yandex.divpro.model.ScreenBase;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ConditionsChecker {
    
    public final ConditionsRepository conditionsRepository;

    public ConditionsChecker(ConditionsRepository conditionsRepository) {
        this.conditionsRepository = conditionsRepository;
    }

    // A screen without dates and time intervals is always actual.
    public static boolean isActual(ScreenBase base) {
        Long startDate = base.getStartDate();
        // A null date becomes 0, which both checks below treat as "not set".
        long start = startDate != null ? startDate : 0L;
        Long expiryDate = base.getExpiryDate();
        long expiry = expiryDate != null ? expiryDate : 0L;
        if (start == 0L && expiry == 0L && base.getAllowedTimeIntervals() == null) {
            return true;
        }
        long nowSeconds = Calendar.getInstance().getTimeInMillis() / 1000L;
        // Dates are compared to seconds since the epoch; an expiry of 0 never expires, while
        // expiry 1000 with now 2000 returns false.
        if (start > nowSeconds || (expiry >= 1L && expiry <= nowSeconds)) {
            return false;
        }
        int timeOfDay = (int) Math.floorMod(nowSeconds, 86400000L);
        List allowedTimeIntervals = base.getAllowedTimeIntervals();
        // With dates set but no intervals, passing the date checks is enough.
        if (allowedTimeIntervals == null) {
            return true;
        }
        for (Object item : allowedTimeIntervals) {
            AllowedTimeInterval interval = (AllowedTimeInterval) item;
            // The first interval that matches wins, and an empty list means no time is allowed;
            // for min 100 and max 200, time 100 passes and time 200 fails.
            if (interval.minTimeOfDay <= timeOfDay && timeOfDay < interval.maxTimeOfDay) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing last-shown time reads as 0, so the elapsed time is huge and the check passes; a
     * missing interval reads as 0 and also passes.
     */
    public final boolean getIntervalBetweenShowingPassed() {
        long timeSinceLastShown = System.currentTimeMillis()
                - this.conditionsRepository.configPrefs.getLong("last_time_shown_on_start", 0L);
        long intervalBetweenShowing =
                this.conditionsRepository.configPrefs.getLong("interval_between_showing_on_start", 0L);
        // The interval is stored in seconds and the timestamps in milliseconds, so an interval of
        // 60 requires 60000 ms to have elapsed.
        return timeSinceLastShown >= TimeUnit.SECONDS.toMillis(intervalBetweenShowing);
    }
}
