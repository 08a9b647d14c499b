/*
 * Custom Tabs service that client apps bind to. onCreate fetches the loading controller and the
 * connection registry from the application component. warmup starts browser loading once, and
 * newSession and cleanUpSession add and remove each session's caller package in the registry. The
 * remaining Custom Tabs requests are refused. Session calls read mCustomTabConnections without a
 * null check, so onCreate must run before them.
 */
package com.yandex.browser.customtab;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsSessionToken;

import com.galraro.slab.SlabHooks;
import com.yandex.app.report.SearchAppLaunchReporter;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.root.MainRoot;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.TuplesAppKt;

public class CustomTabConnectionService extends CustomTabsService {

    public final SearchAppLaunchReporter mLaunchReporter;

    /**
     * Read from binder threads; it turns from false to true once for the service's lifetime, so
     * each instance starts loading at most once.
     */
    public final AtomicBoolean mWarmUpRequested;

    public BrowserLoadingController mBrowserLoadingController;

    public CustomTabConnections mCustomTabConnections;

    public CustomTabConnectionService() {
        SlabHooks.get();
        this.mLaunchReporter = SearchAppLaunchReporter.INSTANCE;
        this.mWarmUpRequested = new AtomicBoolean(false);
    }

    @Override
    public final void onCreate() {
        ComponentsUsage.setComponentsUsed();
        super.onCreate();
        getApplicationContext();

        // The tag is the prefix SERVICE_ joined to this class's full name.
        String str = "SERVICE_".concat("com.yandex.browser.customtab.CustomTabConnectionService");
        TuplesAppKt.getApplicationStartComponent().cacheAppPerformanceStatsManagerImpl().trackBackgroundLaunchStatus(str);

        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        // Both fields are null until here; the posted warmup runnable checks the controller for
        // null before using it.
        this.mBrowserLoadingController = component.cacheBrowserLoadingController();
        this.mCustomTabConnections = component.cacheCustomTabConnections();
    }

    /**
     * The first request starts the browser loading on the main thread; later ones only answer
     * true.
     */
    @Override
    protected final boolean warmup(long flags) {
        // compareAndSet lets exactly one of several concurrent calls win, so only that caller
        // posts the load.
        if (mWarmUpRequested.compareAndSet(false, true)) {
            // Binder calls arrive on worker threads, so the load is posted to the main looper
            // instead of running here.
            new Handler(Looper.getMainLooper()).post(() -> {
                BrowserLoadingController browserLoadingController = mBrowserLoadingController;
                if (browserLoadingController != null) {
                    browserLoadingController.startAsyncImpl(8, false);
                }
            });
        }
        // Returns true for repeated calls too, reporting warm-up as accepted.
        return true;
    }

    /**
     * Remembers the calling app's package for the session, read as the referrer when its tab
     * opens.
     */
    @Override
    protected final boolean newSession(CustomTabsSessionToken sessionToken) {
        // The calling uid is available only while handling the incoming binder call; a uid with no
        // known name yields null, and the session is refused.
        String callerPackage = getPackageManager().getNameForUid(Binder.getCallingUid());
        if (callerPackage == null) {
            return false;
        }
        mCustomTabConnections.mConnections.put(sessionToken, callerPackage);
        return true;
    }

    @Override
    protected final boolean cleanUpSession(CustomTabsSessionToken sessionToken) {
        // The entry is dropped before the base class runs its own cleanup.
        mCustomTabConnections.mConnections.remove(sessionToken);
        return super.cleanUpSession(sessionToken);
    }

    // What follows is not offered: each request is refused.
    @Override
    protected final boolean mayLaunchUrl(CustomTabsSessionToken sessionToken, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        return false;
    }

    @Override
    protected final Bundle extraCommand(String commandName, Bundle args) {
        // No extra command is recognised, so every command gets a null result.
        return null;
    }

    @Override
    protected final boolean updateVisuals(CustomTabsSessionToken sessionToken, Bundle bundle) {
        return false;
    }

    @Override
    protected final boolean requestPostMessageChannel(CustomTabsSessionToken sessionToken, Uri postMessageOrigin) {
        return false;
    }

    @Override
    protected final int postMessage(CustomTabsSessionToken sessionToken, String message, Bundle extras) {
        // Messages are refused with the disallowed result code, not a generic failure.
        return RESULT_FAILURE_DISALLOWED;
    }

    @Override
    protected final boolean validateRelationship(CustomTabsSessionToken sessionToken, int relation, Uri origin, Bundle extras) {
        return false;
    }

    @Override
    protected final boolean receiveFile(CustomTabsSessionToken sessionToken, Uri uri, int purpose, Bundle extras) {
        return false;
    }
}
