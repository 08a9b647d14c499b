/*
 * Per-host dashboard cache entry: logos, icons, colours, titles, an id and a validity time, each
 * null until set. getAllRelatedFlags reports the whole host field group.
 */
package com.yandex.browser.dashboard.dashboardservice;

import android.graphics.Bitmap;

import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoFields;

public final class DashboardInfoMemCache$HostDataHolder extends DashboardInfoMemCache$DataHolder {
    public Bitmap mAppleTouchIcon;
    public Integer mBgColor;
    public Integer mCharBgColor;
    public Bitmap mCleanLogo;
    public Long mDataValidTime;
    public Bitmap mFavIcon;
    public Integer mFavIconColor;
    public Integer mFaviconBgColor;
    public Bitmap mFaviconLogo;
    public String mId;
    public Bitmap mMainLogo;
    public Bitmap mSquareLogo;
    public Bitmap mSubLogo;
    public String mTitle;
    public String mTitleForFavicon;
    public String mTitleMobile;

    @Override
    public final int getAllRelatedFlags() {
        return DashboardInfoFields.FIELD_GROUP_HOST_ALL;
    }
}
