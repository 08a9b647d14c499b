/*
 * Per-URL dashboard cache entry holding favicon data and a target URL; getAllRelatedFlags returns
 * the fixed value 15.
 */
package com.yandex.browser.dashboard.dashboardservice;

import android.graphics.Bitmap;

import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl;

public final class DashboardInfoMemCache$UrlDataHolder extends DashboardInfoMemCache$DataHolder {
    public Bitmap mFavIcon;
    public Integer mFavIconColor;
    public Integer mFaviconBgColor;
    public UnifiedUrl mTargetUrl;

    @Override
    public final int getAllRelatedFlags() {
        return 15;
    }
}
