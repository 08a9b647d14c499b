/*
 * Holds three identifier strings and uses them in processOverlayWindowMove as the names that go
 * with the saved overlay position values.
 */
package com.yandex.xplat.payment.sdk;

import android.view.WindowManager;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

public final class InitializationParams {
    public final String psuid;
    public final String tsid;
    public final String appid;

    public InitializationParams(String psuid, String tsid, String appid) {
        this.psuid = psuid;
        this.tsid = tsid;
        this.appid = appid;
    }

    /**
     * Works out the centre of the floating view from its top-left corner plus half its size. For
     * example, x 100 and width 50 give a centre X of 125. The method then hands centre X with
     * psuid, centre Y with tsid and the direction flag with appid to CommonPreferences.
     */
    public void processOverlayWindowMove(WindowManager.LayoutParams floatingView, int newScreenX, int oldScreenX) {
        int currentCenterX = floatingView.x + (floatingView.width / 2);
        int currentCenterY = floatingView.y + (floatingView.height / 2);
        // The flag is true when the old screen X is at least the new one, so equal values also
        // count as true.
        boolean orientationLandscape = oldScreenX >= newScreenX;
        CommonPreferences.setInt(currentCenterX, this.psuid);
        CommonPreferences.setInt(currentCenterY, this.tsid);
        CommonPreferences.setBoolean(this.appid, orientationLandscape);
    }
}
