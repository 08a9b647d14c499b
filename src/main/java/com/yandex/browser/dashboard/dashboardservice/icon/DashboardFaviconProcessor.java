/*
 * Contract for turning a favicon bitmap, background color and factor into FavIconData;
 * implementations that ignore the size only need the three-argument method.
 */
package com.yandex.browser.dashboard.dashboardservice.icon;

import android.graphics.Bitmap;

public interface DashboardFaviconProcessor {
    FavIconData processFavicon(Bitmap bitmap, int bgColor, float factor);

    // The favicon size is ignored by default.
    default FavIconData processFavicon(Bitmap bitmap, int faviconSize, int bgColor, float factor) {
        return processFavicon(bitmap, bgColor, factor);
    }
}
