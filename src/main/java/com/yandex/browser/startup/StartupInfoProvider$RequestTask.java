package com.yandex.browser.startup;

import android.text.TextUtils;

import androidx.webkit.WebViewFeatureApp;

import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.clid.MetricaClidProvider;
import com.yandex.yazeka.R;

import just.adapter.JustAdapterDelegate;

import org.chromium.base.Log;

/**
 * Sends the startup request when its conditions hold, else schedules another try. Moved, body
 * unchanged, out of com.yandex.browser.popup.ResetTaskRunnable (kind 24).
 */
public final class StartupInfoProvider$RequestTask implements Runnable {
    public final StartupInfoProvider target;

    public StartupInfoProvider$RequestTask(StartupInfoProvider target) {
        this.target = target;
    }

    @Override
    public void run() {
        StartupInfoProvider infoProvider = this.target;
        JustAdapterDelegate startupInfoFetcher = infoProvider.mStartupInfoFetcher;
        // A request needs network, a non-empty device id and uuid, and clids ready. A
        // non-null override wins over the provider value.
        if (WebViewFeatureApp.isNetworkAvailable(infoProvider.mActivity)) {
            WebView requestData = (WebView) startupInfoFetcher.itemAdapterManager;
            String deviceIdOverride = DaggerKt.getDeviceIdOverride();
            if (!TextUtils.isEmpty(deviceIdOverride == null
                    ? ((DeviceIdProvider) requestData.factory).getDeviceId() : deviceIdOverride)) {
                String uuidOverride = DaggerKt.getUUIDOverride();
                if (!TextUtils.isEmpty(uuidOverride == null
                        ? ((UuidProvider) requestData.activityCallbackDispatcher).getUuid()
                        : uuidOverride)) {
                    MetricaClidProvider metricaClidProvider = (MetricaClidProvider) requestData.delegate;
                    metricaClidProvider.getCurrentClids();
                    if (metricaClidProvider.readyForStartupRequest) {
                        // Cleared before the request is built.
                        startupInfoFetcher.applyPlugins = false;
                        WebView requestFactory = (WebView) startupInfoFetcher.itemAdapterManager;
                        StartupInfoFetcher$1 callback = new StartupInfoFetcher$1(startupInfoFetcher, infoProvider);
                        DisplayInfo displayInfo = (DisplayInfo) requestFactory.container;
                        // Off the UI thread this returns without sending a request and
                        // without calling scheduleRequest.
                        if (!com.yandex.images.utils.ThreadUtils.isOnUiThread()) {
                            return;
                        }
                        String startupOverride = CommonPreferences.getStringOrEmpty("startup_override");
                        // A non-empty "startup_override" preference replaces the resource
                        // URL.
                        String startupUrl = TextUtils.isEmpty(startupOverride)
                                ? Log.sApplicationContext.getString(R.string.bro_common_serp_startup_url)
                                : startupOverride;
                        String deviceIdOverride1 = DaggerKt.getDeviceIdOverride();
                        String deviceId = deviceIdOverride1 == null
                                ? ((DeviceIdProvider) requestFactory.factory).getDeviceId()
                                : deviceIdOverride1;
                        String uuidOverride1 = DaggerKt.getUUIDOverride();
                        String uuid = uuidOverride1 == null
                                ? ((UuidProvider) requestFactory.activityCallbackDispatcher).getUuid()
                                : uuidOverride1;
                        int width = displayInfo.getWidth();
                        int height = displayInfo.getHeight();
                        int densityDpi = displayInfo.getDisplayMetrics().densityDpi;
                        float density = displayInfo.getDisplayMetrics().density;
                        // The request runs on the parallel executor, and callback receives
                        // the result.
                        new StartupRequestFactory$1(requestFactory, startupUrl, deviceId, uuid, width, height,
                                densityDpi, density, callback)
                                .executeOnExecutor(YaExecutor.PARALLEL_EXECUTOR, new Void[0]);
                        return;
                    }
                }
            }
        }

        // Any unmet condition above leads here to try again later.
        infoProvider.scheduleRequest();
    }
}
