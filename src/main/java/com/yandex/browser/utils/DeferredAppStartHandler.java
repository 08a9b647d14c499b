/*
 * Bundles an Application, a BrowserLoadingController, an IdleTaskScheduler and two component
 * providers stored as the power-saving controller and feature adapter. The constructor only
 * assigns them to final fields, so each dependency is fixed for the life of the object and nothing
 * here starts or schedules any work.
 */
package com.yandex.browser.utils;

import android.app.Application;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.loader.BrowserLoadingController;

public final class DeferredAppStartHandler {
    public final Application mContext;
    public final BrowserLoadingController mBrowserLoadingController;
    public final IdleTaskScheduler mIdleTaskScheduler;
    /**
     * Both power-saving fields have the same provider type, so which one is the controller and
     * which the adapter is decided purely by constructor argument order.
     */
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mPowerSavingModeController;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mPowerSavingModeFeatureAdapter;

    public DeferredAppStartHandler(Application mContext, BrowserLoadingController mBrowserLoadingController, IdleTaskScheduler mIdleTaskScheduler, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mPowerSavingModeController, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mPowerSavingModeFeatureAdapter) {
        this.mContext = mContext;
        this.mBrowserLoadingController = mBrowserLoadingController;
        this.mIdleTaskScheduler = mIdleTaskScheduler;
        this.mPowerSavingModeController = mPowerSavingModeController;
        this.mPowerSavingModeFeatureAdapter = mPowerSavingModeFeatureAdapter;
    }
}
