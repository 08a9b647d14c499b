/*
 * Tracks Mobile Ads SDK initialization and pushes consent, age and logging settings into the SDK's
 * static configuration. A new instance starts in the Idle state with an uncompleted deferred. Each
 * time setupMobileAdsConfig runs, it reads permissions, the country code and feature params and
 * applies them through the MobileAds setters.
 */
package com.yandex.browser.ads;

import android.app.Application;

import androidx.core.os.BundleCompatApp;

import com.yandex.android.permissions.PermissionHelper;
import com.yandex.browser.ads.logging.MobileAdsHistogramReporter;
import com.yandex.browser.base.utils.Regions;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import com.yandex.browser.morda.modes.MordaModesReporter;
import com.yandex.mobile.ads.common.MobileAds;

import java.util.HashSet;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class MobileAdsInitializer {
    public final Application application;
    public final MobileAdsHistogramReporter histogramReporter;
    public MobileAdsInitializer$InitializationState initializationState;
    public final CompletableDeferred initializationDeferred;
    public final MordaModesReporter mobileAdsErrorReporter;

    public MobileAdsInitializer(Application application, MordaModesReporter mordaModesReporter, MobileAdsHistogramReporter mobileAdsHistogramReporter) {
        this.application = application;
        this.mobileAdsErrorReporter = mordaModesReporter;
        this.histogramReporter = mobileAdsHistogramReporter;
        this.initializationState = MobileAdsInitializer$InitializationState$Idle.INSTANCE;
        // Passing a null parent job gives a deferred that no parent's cancellation can complete.
        this.initializationDeferred = CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);
    }

    public final void setupMobileAdsConfig() {
        // Location consent is granted only when every foreground location permission is held.
        MobileAds.setLocationConsent(BundleCompatApp.hasAllPermissions(this.application, PermissionHelper.LOCATION_FOREGROUND));
        String countryCode = ConfigCore.getCountryCode();
        HashSet hashSet = Regions.GROUP_KUBR;
        // Age restriction is on only for the country code US, in any letter case; a null code
        // gives false.
        MobileAds.setAgeRestrictedUser("US".equalsIgnoreCase(countryCode));
        NightMode mode = Features.MOBILE_ADS_SDK;
        // Both switches default to false when the feature has no such param.
        MobileAds.enableLogging(ConfigCore.getParam_gJ3kvFI(mode, "enable_logging", false));
        MobileAds.enableDebugErrorIndicator(ConfigCore.getParam_gJ3kvFI(mode, "enable_debug_error_indicator", false));
    }
}
