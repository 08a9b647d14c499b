package com.yandex.browser.dashboard.dashboardservice;

import android.graphics.Bitmap;

import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl;

import yads.tq;

/**
 * Cached per-URL favicon data and target URL, any of which may be null. Only the favicon and its
 * color count toward the LRU size.
 */
public final class DashboardInfoMemCache$UrlDataHolder extends tq {
    public Bitmap mFavIcon;
    public Integer mFavIconColor;
    public Integer mFaviconBgColor;
    public UnifiedUrl mTargetUrl;

    @Override
    public final int getAllRelatedFlags() {
        return 15;
    }

    public DashboardInfoMemCache$UrlDataHolder(int i) {
        super(i);
    }
}
