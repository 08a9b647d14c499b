/*
 * Holds one host's dashboard fields, plus two bitmasks that record for each field bit whether the
 * field was assigned and whether it now holds a non-null value.
 */
package com.yandex.browser.dashboard.dashboardservice.common;

import android.graphics.Bitmap;

public final class DashboardInfoBundleImpl$HostData {
    public Bitmap _appleTouchIcon;
    public Integer _bgColor;
    public Integer _charBgColor;
    public Bitmap _cleanLogo;
    public Long _dataValidTime;
    public Bitmap _favIcon;
    public Integer _favIconColor;
    public Integer _faviconBgColor;
    public Bitmap _faviconLogo;
    public String _id;
    public Bitmap _mainLogo;
    public Bitmap _squareLogo;
    public Bitmap _subLogo;
    public String _title;
    public String _titleForFavicon;
    public String _titleMobile;
    public int fieldAssignFieldFlags;
    public int nonNullFieldFlags;

    /**
     * Marks bits i as assigned, then sets or clears them as non-null according to obj. For
     * example, nonNull 6 with i 4 and obj null gives 2.
     */
    public final void processFlags(int i, Object obj) {
        this.fieldAssignFieldFlags = i | this.fieldAssignFieldFlags;
        this.nonNullFieldFlags = obj == null ? this.nonNullFieldFlags & (~i) : this.nonNullFieldFlags | i;
    }
}
