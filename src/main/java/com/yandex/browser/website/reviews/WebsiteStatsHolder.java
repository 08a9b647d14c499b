/*
 * Wraps a WebsiteStats built from a start time in milliseconds and a reload count; createHolder is
 * a static factory that calls the constructor.
 */
package com.yandex.browser.website.reviews;

import androidx.annotation.NonNull;

import com.yandex.browser.inside.net.WebsiteStats;

public final class WebsiteStatsHolder {
    @NonNull
    public final WebsiteStats websiteStats;

    public WebsiteStatsHolder(long startedAtMillis, int reloadsCount) {
        websiteStats = new WebsiteStats(startedAtMillis, reloadsCount);
    }

    @NonNull
    public static WebsiteStatsHolder createHolder(long startedAtMillis, int reloadsCount) {
        return new WebsiteStatsHolder(startedAtMillis, reloadsCount);
    }
}
