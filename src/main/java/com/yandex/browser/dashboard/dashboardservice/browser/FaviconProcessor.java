/*
 * Turns a favicon bitmap into FavIconData through a native call that takes a corner radius, a user
 * color and a text-color threshold. The three-argument overload uses a corner radius of 0.
 * createFavIconData builds the data directly and asserts a non-null bitmap and a non-zero main
 * color.
 */
package com.yandex.browser.dashboard.dashboardservice.browser;

import J.N;

import android.graphics.Bitmap;

import com.yandex.browser.dashboard.dashboardservice.icon.DashboardFaviconProcessor;
import com.yandex.browser.dashboard.dashboardservice.icon.FavIconData;

import org.chromium.base.Log;
import org.chromium.base.ThreadUtils;

public final class FaviconProcessor implements DashboardFaviconProcessor {
    @Override
    public FavIconData processFavicon(Bitmap icon, int userColor, float customTextColorThreshold) {
        return processFavicon(icon, 0, userColor, customTextColorThreshold);
    }

    @Override
    public FavIconData processFavicon(Bitmap icon, int cornerRadius, int userColor, float customTextColorThreshold) {
        // Native processing must run off the UI thread, and this assertion reports any call made
        // on it.
        Log.assertFalse("Must be called not on UI thread", ThreadUtils.runningOnUiThread());
        return (FavIconData) N.MevRb0CM(icon, cornerRadius, userColor, customTextColorThreshold);
    }

    public static FavIconData createFavIconData(Bitmap bitmap, int mainColor) {
        Log.assertNotNull(bitmap, "FavIcon is null");
        Log.assertTrue("FavIcon color is 0", mainColor != 0);
        return new FavIconData(mainColor, bitmap);
    }
}
