package com.yandex.browser.customtab;

import androidx.browser.customtabs.CustomTabsService;

import com.galraro.slab.SlabHooks;
import com.yandex.app.report.SearchAppLaunchReporter;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaApplication;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.root.MainRoot;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.TuplesKt;

public class CustomTabConnectionService extends CustomTabsService {

    public final SearchAppLaunchReporter mLaunchReporter;

    public final AtomicBoolean mWarmUpRequested;

    public BrowserLoadingController mBrowserLoadingController;

    public CustomTabConnections mCustomTabConnections;

    /**
     * Reporter and warm-up flag are set at construction, before onCreate; the flag starts false.
     */
    public CustomTabConnectionService() {
        SlabHooks.get();
        this.mLaunchReporter = SearchAppLaunchReporter.INSTANCE;
        this.mWarmUpRequested = new AtomicBoolean(false);
    }

    @Override
    public final void onCreate() {
        // Components are marked as used before super.onCreate runs.
        YazekaApplication.setComponentsUsed();
        super.onCreate();
        getApplicationContext();

        // The launch is tracked under "SERVICE_" followed by the full class name.
        String str = "SERVICE_".concat("com.yandex.browser.customtab.CustomTabConnectionService");
        TuplesKt.getApplicationStartComponent().cacheAppPerformanceStatsManagerImpl().trackBackgroundLaunchStatus(str);

        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        // Both fields come from the application component, so they stay null until onCreate has
        // run.
        this.mBrowserLoadingController = component.cacheBrowserLoadingController();
        this.mCustomTabConnections = component.cacheCustomTabConnections();
    }
}
