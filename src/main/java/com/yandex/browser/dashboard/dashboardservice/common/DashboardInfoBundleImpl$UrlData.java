/*
 * Holds one URL's favicon data and target URL, with the same pair of assigned and non-null
 * bitmasks and the same processFlags rule as the host record.
 */
package com.yandex.browser.dashboard.dashboardservice.common;

import android.graphics.Bitmap;

import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl;

public final class DashboardInfoBundleImpl$UrlData {
    public Bitmap _favIcon;
    public Integer _favIconColor;
    public Integer _faviconBgColor;
    public UnifiedUrl _targetUrl;
    public int fieldAssignFieldFlags;
    public int nonNullFieldFlags;

    public final void processFlags(int i, Object obj) {
        this.fieldAssignFieldFlags = i | this.fieldAssignFieldFlags;
        this.nonNullFieldFlags = obj == null ? this.nonNullFieldFlags & (~i) : this.nonNullFieldFlags | i;
    }
}
