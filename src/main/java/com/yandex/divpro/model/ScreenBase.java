package com.yandex.divpro.model;

import java.util.List;

/**
 * Start and expiry dates are nullable. The conditions check treats null as 0, meaning unbounded.
 */
public interface ScreenBase {

    String getId();

    ViewerSpecificData getViewerSpecific();

    long getShowCount();

    Long getPriority();

    Long getStartDate();

    Long getExpiryDate();

    /**
     * Null means no time-of-day restriction. Non-null entries must be AllowedTimeInterval, since
     * the conditions check casts each one.
     */
    List getAllowedTimeIntervals();

    ScreenLogUrls getLogUrls();

    boolean getIgnoreIntervalBetweenShowing();

}
