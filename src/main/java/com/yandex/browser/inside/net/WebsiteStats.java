/*
 * Carries a site's last-visit time and its rating-shown day count. The shared emptyStats instance
 * has isEmpty set, which makes InsideRequestBuilder send neither value.
 */
package com.yandex.browser.inside.net;

public final class WebsiteStats {

    public static final WebsiteStats emptyStats;
    public final long mLastVisitTime;
    public final int mRatingShownDays;
    /**
     * Only the static initializer sets this, so instances built by the constructor report false.
     */
    public boolean isEmpty;

    static {
        // Sentinel values: no visit time and a count of -1.
        final WebsiteStats tempStats = new WebsiteStats(0, -1);
        tempStats.isEmpty = true;
        emptyStats = tempStats;
    }

    public WebsiteStats(final long lastVisitTime, final int ratingShownDays) {
        this.mLastVisitTime = lastVisitTime;
        this.mRatingShownDays = ratingShownDays;
    }
}
