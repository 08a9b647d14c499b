/*
 * Holds the application, a loading controller, an idle-task scheduler and two lazily resolved
 * providers, all stored once by the constructor in public final fields. The shown code has no
 * behaviour beyond keeping these references.
 */
package com.yandex.browser.utils;

import android.app.Application;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.loader.BrowserLoadingController;

public final class DeferredAppStartHandler {
    public final Application mContext;
    public final BrowserLoadingController mBrowserLoadingController;
    public final IdleTaskScheduler mIdleTaskScheduler;
    /**
     * Both providers are Lazy, so nothing is resolved when this object is constructed.
     */
    public final Lazy mPowerSavingModeController;
    public final Lazy mPowerSavingModeFeatureAdapter;

    public DeferredAppStartHandler(Application mContext, BrowserLoadingController mBrowserLoadingController, IdleTaskScheduler mIdleTaskScheduler, Lazy mPowerSavingModeController, Lazy mPowerSavingModeFeatureAdapter) {
        this.mContext = mContext;
        this.mBrowserLoadingController = mBrowserLoadingController;
        this.mIdleTaskScheduler = mIdleTaskScheduler;
        this.mPowerSavingModeController = mPowerSavingModeController;
        this.mPowerSavingModeFeatureAdapter = mPowerSavingModeFeatureAdapter;
    }
}
