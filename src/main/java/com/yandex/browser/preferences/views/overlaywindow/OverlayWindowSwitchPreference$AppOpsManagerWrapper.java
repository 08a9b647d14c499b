/*
 * Holds the AppOpsManager system service for a context, plus one static listener shared by every
 * wrapper in the process.
 */
package com.yandex.browser.preferences.views.overlaywindow;

import android.app.AppOpsManager;
import android.content.Context;

public final class OverlayWindowSwitchPreference$AppOpsManagerWrapper {
    /**
     * Created once at class load, so start and stop watching calls from all preferences use this
     * same object.
     */
    public static final OverlayWindowSwitchPreference$AppOpsManagerWrapper$OnOpChangedListener sOnOpChangedListener = new OverlayWindowSwitchPreference$AppOpsManagerWrapper$OnOpChangedListener();
    public final AppOpsManager mAppOpsMgr;

    public OverlayWindowSwitchPreference$AppOpsManagerWrapper(Context context) {
        this.mAppOpsMgr = (AppOpsManager) context.getSystemService("appops");
    }
}
