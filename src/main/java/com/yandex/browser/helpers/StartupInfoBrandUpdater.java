/*
 * Keeps brand data in sync with startup info and the user country for the main activity. The
 * constructor registers the object with the activity callback dispatcher. Once native code is
 * ready, it subscribes to startup info results and country changes, applies any startup info
 * already available, and refreshes the brand package. The country observer is removed when the
 * activity is destroyed.
 */
package com.yandex.browser.helpers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.branding.AppBrandPackageBridge;
import com.yandex.browser.startup.StartupInfo;
import com.yandex.browser.startup.StartupInfoProvider;
import com.yandex.clid.BrandIdHolder;
import com.yandex.clid.MetricaClidProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.report.ReportManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.chromium.chrome.browser.yandex.UserCountryService;

public final class StartupInfoBrandUpdater implements ActivityCreateWithNative, ActivityDestroy {
    public final Activity mActivity;
    public final AppBrandPackageBridge mBrandPackageBridge;
    public final BrandIdHolder mBrandIdHolder;
    /**
     * Observer variant 0, which refreshes the brand package when the country change callback
     * receives false.
     */
    public final StartupInfoBrandUpdater$CountryObserver mCountryChangeObserver = new StartupInfoBrandUpdater$CountryObserver(this, 0);
    public final StartupInfoProvider mStartupInfoProvider;
    public final MetricaClidProvider mClidProvider;

    public StartupInfoBrandUpdater(YandexBrowserMainActivity mainActivity, AppBrandPackageBridge appBrandPackageBridge, StartupInfoProvider startupInfoProvider, MetricaClidProvider metricaClidProvider, BrandIdHolder brandIdHolder, ActivityCallbackDispatcher callbackDispatcher) {
        this.mActivity = mainActivity;
        this.mBrandPackageBridge = appBrandPackageBridge;
        this.mStartupInfoProvider = startupInfoProvider;
        this.mClidProvider = metricaClidProvider;
        this.mBrandIdHolder = brandIdHolder;
        callbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
        StartupInfoProvider startupInfoProvider = this.mStartupInfoProvider;
        startupInfoProvider.mObservers.addObserver(this);
        // mResult may be null. In that case the clid update is skipped and only the brand package
        // refresh runs.
        StartupInfo startupInfo = startupInfoProvider.mResult;
        UserCountryService.addObserver(this.mCountryChangeObserver);
        if (startupInfo != null) {
            updateClids(startupInfo);
        }
        this.mBrandPackageBridge.updateBrandPackage();
    }

    @Override
    public final void onActivityDestroy() {
        UserCountryService.removeObserver(this.mCountryChangeObserver);
    }

    /**
     * Stores a non-empty brand id from startup info into the holder and into its shared
     * preferences under brand_id. It then always logs the current clids as a startup event on the
     * main reporter. Returns true only when a brand id was stored. A null or empty id leaves the
     * holder unchanged, but the event is still logged.
     */
    public final boolean updateClids(StartupInfo startupInfo) {
        String brandId = startupInfo.mBrandId;
        BrandIdHolder brandIdHolder = this.mBrandIdHolder;
        boolean z;
        if (brandId != null && brandId.length() != 0) {
            SharedPreferences preferences = brandIdHolder.getSharedPreferences();
            brandIdHolder.setBrandId(brandId);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("brand_id", brandIdHolder.getBrandId());
            // apply() writes to disk asynchronously, but the holder field above is already updated
            // in memory.
            editor.apply();
            z = true;
        } else {
            z = false;
        }
        Set entries = this.mClidProvider.getCurrentClids().entrySet();
        // Copies the clid entries into a plain string map, sized to the entry count, which becomes
        // the event's parameters.
        HashMap hashMap = new HashMap(entries.size());
        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            hashMap.put((String) entry.getKey(), (String) entry.getValue());
        }
        ReportManager.getReporter("main").logEvent("startup", hashMap);
        return z;
    }
}
