/*
 * Static factories that turn feature config into update configurations and supply the update
 * manager object. The two configuration factories read the same four params from different
 * features. Each maps the enum's ordinal to a code of 1 or 2 and converts hour params to
 * milliseconds before building an immutable configuration. appUpdateManager creates a tracker at
 * most once, keeps it in the static ImagesLogger.appUpdateTracker shared by all callers, and
 * returns the result of zza_3 on its observers.
 */
package com.yandex.browser.update.di;

import android.app.Application;
import android.content.Context;

import androidx.credentials.CredentialManagerImpl;

import com.google.android.play.core.appupdate.internal.zzaf;
import com.google.android.play.core.appupdate.zzg;
import com.yandex.alice.io.TtsTracker;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ForceSpotterOff;
import com.yandex.browser.config.InAppUpdateFeatureGoogle$UpdateType;
import com.yandex.browser.config.InAppUpdateFeatureRuStore$UpdateType;
import com.yandex.browser.update.controller.google.GoogleInAppUpdateConfiguration;
import com.yandex.browser.update.controller.rustore.RuStoreInAppUpdateConfiguration;
import com.yandex.images.ImagesLogger;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

public interface LibBroInAppUpdateModule {

    /**
     * Reads the IN_APP_UPDATE_GOOGLE feature; if update_type is not set, FLEXIBLE is used, which
     * gives code 1.
     */
    static GoogleInAppUpdateConfiguration inAppUpdateConfigurationGoogle() {
        ForceSpotterOff configCore = Features.IN_APP_UPDATE_GOOGLE;
        int updateType;
        // the configuration stores the update type as its ordinal plus one
        switch (((InAppUpdateFeatureGoogle$UpdateType) ConfigCore.getEnumFromStringEnumParam_eHnfSfg(configCore,
                "update_type", InAppUpdateFeatureGoogle$UpdateType.FLEXIBLE,
                InAppUpdateFeatureGoogle$UpdateType.values())).ordinal()) {
            case 0:
                updateType = 1;
                break;
            case 1:
                updateType = 2;
                break;
            default:
                // Any ordinal other than 0 or 1 fails here instead of producing an unknown code.
                throw new NoWhenBranchMatchedException();
        }

        // Params are in hours and default to 0: fail_timeout = 24 gives 24 * 3,600,000 =
        // 86,400,000 ms, and an absent param gives 0 ms.
        long fromLastFailTimeoutMillis = TimeUnit.HOURS.toMillis(
                ConfigCore.getParam_kN8jCws(configCore, "fail_timeout", 0));
        long fromLastUpdateDelayMillis = TimeUnit.HOURS.toMillis(
                ConfigCore.getParam_kN8jCws(configCore, "update_timeout", 0));
        long fromPopUpShowTimeoutMillis = TimeUnit.HOURS.toMillis(
                ConfigCore.getParam_kN8jCws(configCore, "pop_up_show_timeout", 0));

        return new GoogleInAppUpdateConfiguration(fromLastFailTimeoutMillis, fromLastUpdateDelayMillis,
                                                   fromPopUpShowTimeoutMillis, updateType);
    }

    /**
     * Same steps as the Google factory, but it reads the IN_APP_UPDATE_RUSTORE feature and builds
     * a RuStoreInAppUpdateConfiguration, whose update type code feeds its hashCode and toString.
     */
    static RuStoreInAppUpdateConfiguration inAppUpdateConfigurationRuStore() {
        ForceSpotterOff configCore = Features.IN_APP_UPDATE_RUSTORE;
        int updateType;
        // the configuration stores the update type as its ordinal plus one
        switch (((InAppUpdateFeatureRuStore$UpdateType) ConfigCore.getEnumFromStringEnumParam_eHnfSfg(configCore,
                "update_type", InAppUpdateFeatureRuStore$UpdateType.FLEXIBLE,
                InAppUpdateFeatureRuStore$UpdateType.values())).ordinal()) {
            case 0:
                updateType = 1;
                break;
            case 1:
                updateType = 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        long fromLastFailTimeoutMillis = TimeUnit.HOURS.toMillis(
                ConfigCore.getParam_kN8jCws(configCore, "fail_timeout", 0));
        long fromLastUpdateDelayMillis = TimeUnit.HOURS.toMillis(
                ConfigCore.getParam_kN8jCws(configCore, "update_timeout", 0));
        long fromPopUpShowTimeoutMillis = TimeUnit.HOURS.toMillis(
                ConfigCore.getParam_kN8jCws(configCore, "pop_up_show_timeout", 0));

        return new RuStoreInAppUpdateConfiguration(fromLastFailTimeoutMillis, fromLastUpdateDelayMillis,
                fromPopUpShowTimeoutMillis, updateType);
    }

    /**
     * The lock on ImagesLogger.class makes the null check and the assignment one step, so
     * concurrent first calls cannot create two trackers.
     */
    static zzg appUpdateManager(Application application) {
        TtsTracker tracker;
        // lazily creates the shared tracker once per process
        synchronized (ImagesLogger.class) {
            if (ImagesLogger.appUpdateTracker == null) {
                // Prefers the application context and falls back to the Application itself when
                // getApplicationContext returns null.
                Context applicationContext = application.getApplicationContext();
                ImagesLogger.appUpdateTracker = new TtsTracker(new CredentialManagerImpl(
                        applicationContext != null ? applicationContext : application, false));
            }
            tracker = ImagesLogger.appUpdateTracker;
        }
        // Runs outside the lock on the captured reference; each call casts the tracker's observers
        // to zzaf and returns what zza_3 yields, cast to zzg.
        return (zzg) ((zzaf) tracker.observers).zza_3();
    }
}
