/*
 * Sends the browser's analytics to AppMetrica: events, errors, user info and app environment
 * values. Event methods first ask MetricaEventsFilter whether the name may be logged. Accepted
 * events are sent and, when a MetricaEventsSizeCounter is present, queued on its buffer for
 * background measuring; rejected map events only have their params handed to BLACKLIST_LOGGER.
 * Environment values are written only in the main process, where configureEnvironment rebuilds the
 * whole environment from experiments, install data and remembered persistent values, and
 * setEnvironmentValue adds single keys. onApplicationCrash attaches device, memory, settings and
 * preference state and flushes the size histograms.
 */
package com.yandex.browser.report.metrica;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.webkit.WebViewFeatureApp;

import com.yandex.android.appanalytics.UserInfo;
import com.yandex.android.common.logger.Log;
import com.yandex.browser.BrowserProcessType;
import com.yandex.browser.config.Config;
import com.yandex.browser.debug.overlay.api.domain.repository.DebugOverlayRepository;
import com.yandex.browser.experiments.AppDataProvider;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.report.Environment;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.browser.utils.PackageUtils;
import com.yandex.divpro.ShowSource;
import com.yandex.experiments.ExperimentsManager;
import com.yandex.pay.base.api.YPay;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaYandex;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import org.chromium.content.browser.GpuDataManagerBridge;
import org.chromium.content.browser.GpuDataManagerBridge$GpuInfo;

public final class MetricaReporting {

    /**
     * Receives the params of events that pass MetricaEventsFilter, while BLACKLIST_LOGGER receives
     * those of rejected events.
     */
    public static final CommonInitPreferences LOGGER = new CommonInitPreferences();
    public static final MainRoot$3 BLACKLIST_LOGGER = new MainRoot$3();

    public final ExperimentsManager mExperimentsManager;
    public final Lazy mPreferencesManager;
    public final FabPopupLayout mMetricaAdapter;
    public final MetricaEventsFilter mMetricaEventsFilter;
    /**
     * May be null; every use checks it first, so without it events are sent but not measured.
     */
    public final MetricaEventsSizeCounter mMetricaEventsSizeCounter;
    /**
     * Chooses which form logError reports errors in.
     */
    public final boolean mGroupErrorsByErrorId;
    public final DebugOverlayRepository mDebugOverlayRepository;

    public HashSet mEventWhitelist = new HashSet();

    /**
     * Values whose keys are in Environment.PERSISTENT_KEYS, kept so that configureEnvironment can
     * put them back after it clears the app environment.
     */
    public final HashMap mPersistentEnvironmentValues = new HashMap();

    public MetricaReporting(final FabPopupLayout metricaAdapter,
                            final MetricaEventsFilter metricaEventsFilter,
                            final ExperimentsManager experimentsManager,
                            final Lazy preferencesManager,
                            final MetricaEventsSizeCounter metricaEventsSizeCounter,
                            final boolean groupErrorsByErrorId, final DebugOverlayRepository debugOverlayRepository) {
        mDebugOverlayRepository = debugOverlayRepository;
        mMetricaAdapter = metricaAdapter;
        mExperimentsManager = experimentsManager;
        mPreferencesManager = preferencesManager;
        mMetricaEventsSizeCounter = metricaEventsSizeCounter;
        mMetricaEventsFilter = metricaEventsFilter;
        mGroupErrorsByErrorId = groupErrorsByErrorId;
    }

    public final void configureEnvironment(final Context context) {
        // Only the main browser process writes the app environment; other processes leave it
        // untouched.
        if (BrowserProcessType.getBrowserProcessType() == "MAIN") {
            final HashMap values = mExperimentsManager.getExperimentValuesToLog(1);
            final PackageUtils packageUtils = PackageUtils.sInstance;
            final AppDataProvider appDataProvider = AppDataProvider.sInstance;
            values.put("first launch TS", String.valueOf(packageUtils.mFirstInstallTime));
            values.put("last update TS", String.valueOf(packageUtils.mLastUpdateTime));
            final String uuid = appDataProvider.mUuid;
            TextUtils.isEmpty(uuid);
            values.put("uid", uuid);
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, and any other value, including
            // undefined, is reported as landscape.
            values.put("orientation", context.getResources().getConfiguration().orientation == 1 ?
                    "portrait" : "landscape");

            Config.isBrowser();
            values.put("browser_core_version",
                    context.getString(R.string.bro_product_version));

            // Added last, so a persistent value replaces an experiment or built-in value with the
            // same key.
            values.putAll(mPersistentEnvironmentValues);

            // Clearing first drops keys left by any earlier call, so afterwards only this map's
            // keys remain.
            AppMetricaYandex.clearAppEnvironment();
            for (Object key : values.keySet()) {
                AppMetricaYandex.putAppEnvironmentValue(
                        (String) key, (String) values.get(key));
            }
        }
    }

    /**
     * Shared path for map events. The filter decides by name: accepted events have their params
     * logged via LOGGER, are sent by sendEvent and then queued for size counting, while rejected
     * ones only reach BLACKLIST_LOGGER and are never sent.
     */
    public final void logEventBase(final String name, final Map map, final Runnable sendEvent) {
        if (mMetricaEventsFilter.shouldLogEvent(name)) {
            logParamsInternal(LOGGER, map);
            sendEvent.run();
            if (mMetricaEventsSizeCounter != null) {
                mMetricaEventsSizeCounter.eventsBuffer.add(new Pair(name, map));
                // Called on every event, but only a UI-thread call with no chain running starts
                // background measuring.
                mMetricaEventsSizeCounter.tryStartEventProcessing();
            }
        } else {
            logParamsInternal(BLACKLIST_LOGGER, map);
        }
    }

    public final void setEnvironmentValue(final String name, final String value) {
        if (BrowserProcessType.getBrowserProcessType() == "MAIN") {
            AppMetricaYandex.putAppEnvironmentValue(name, value);
            // Persistent keys are remembered so that a later configureEnvironment, which clears
            // the environment, restores them.
            if (Environment.PERSISTENT_KEYS.contains(name)) {
                mPersistentEnvironmentValues.put(name, value);
            }
        }
    }

    public final void setUserInfo(final UserInfo userInfo) {
        Objects.toString(userInfo);
        // A null userInfo is passed on as null; otherwise only the id is copied, with options and
        // type left null.
        io.appmetrica.analytics.UserInfo metricaUserInfo = null;
        if (userInfo != null) {
            metricaUserInfo = new io.appmetrica.analytics.UserInfo();
            metricaUserInfo.setUserId(userInfo.getId());
            metricaUserInfo.setOptions(null);
            metricaUserInfo.setType(null);
        }
        AppMetricaYandex.setUserInfo(metricaUserInfo);
        Objects.toString(userInfo);
    }

    public final void trackUserInfo(final UserInfo userInfo) {
        Objects.toString(userInfo);
        io.appmetrica.analytics.UserInfo metricaUserInfo = null;
        if (userInfo != null) {
            metricaUserInfo = new io.appmetrica.analytics.UserInfo();
            metricaUserInfo.setUserId(userInfo.getId());
            metricaUserInfo.setOptions(null);
            metricaUserInfo.setType(null);
        }
        // Same conversion as setUserInfo, but reported as a user-info event rather than set as the
        // current user.
        AppMetricaYandex.reportUserInfoEvent(metricaUserInfo);
        Objects.toString(userInfo);
    }

    public final void logEventWithJson(final String name, final String json) {
        // Rejected events return here without reaching either logger, unlike in logEventBase.
        if (!mMetricaEventsFilter.shouldLogEvent(name)) {
            return;
        }
        AppMetrica.reportEvent(name, json);
        if (mMetricaEventsSizeCounter != null) {
            // The String payload makes processEvent count the name bytes plus the JSON bytes.
            mMetricaEventsSizeCounter.eventsBuffer.add(new Pair(name, json));
            mMetricaEventsSizeCounter.tryStartEventProcessing();
        }
    }

    public final void logError(final String type, final String message, final Throwable throwable) {
        Throwable throwable1;
        String s;
        // When grouping by id, type and message go through as given. Otherwise both become "type
        // message", so "net" and "timeout" give "net timeout", and a missing throwable is replaced
        // by a new Exception so the report carries a stack trace.
        if (mGroupErrorsByErrorId) {
            AppMetrica.reportError(type, message, throwable);
        } else {
            throwable1 = throwable;
            if (throwable == null) {
                throwable1 = new Exception();
            }
            s = type + " " + message;
            AppMetrica.reportError(s, s, throwable1);
        }
    }

    public final void logEvent(final String name, final Map map) {
        // The Runnable defers sending until logEventBase has checked the filter.
        logEventBase(name, map, new Runnable() {
            @Override
            public void run() {
                AppMetrica.reportEvent(name, map);
            }
        });
    }

    // Logs an event with params grouped under the key provided by the first param
    public final void logGroupedEvent(final String groupKey, final Map map) {
        // The filter is checked against the fixed name "infobar", not groupKey, so every grouped
        // event is allowed or blocked together.
        if (!mMetricaEventsFilter.shouldLogEvent("infobar")) {
            logParamsInternal(BLACKLIST_LOGGER, map);
            return;
        }
        logParamsInternal(LOGGER, map);
        // Size counting sees this one-entry map: for groupKey "a" and a HashMap {x=1},
        // processEvent counts "infobar" (7) + "a" (1) + "{x=1}" (5) = 13 bytes.
        Map groupedParams = Collections.singletonMap(groupKey, map);
        AppMetrica.reportEvent("infobar", groupedParams);
        if (mMetricaEventsSizeCounter != null) {
            mMetricaEventsSizeCounter.eventsBuffer.add(new Pair("infobar", groupedParams));
            mMetricaEventsSizeCounter.tryStartEventProcessing();
        }
    }

    public final void onApplicationCrash(final Context context) {
        try {
            // The GPU bridge calls native code; an UnsatisfiedLinkError, thrown when the native
            // method is not linked, is ignored so the rest of the crash data is still recorded.
            if (GpuDataManagerBridge.isEssentialGpuInfoAvailable()) {
                final GpuDataManagerBridge$GpuInfo gpuInfo = GpuDataManagerBridge.getGpuInfo();
                if (gpuInfo != null) {
                    AppMetricaYandex.putAppEnvironmentValue("GPU Renderer", gpuInfo.renderer);
                    AppMetricaYandex.putAppEnvironmentValue("GPU Vendor", gpuInfo.vendor);
                    AppMetricaYandex.putAppEnvironmentValue("GPU Version", gpuInfo.version);
                }
            }
        } catch (final UnsatisfiedLinkError ignore) {
        }

        if (mMetricaEventsSizeCounter != null) {
            // Flushes the buffered event count and size to histograms at crash time, draining the
            // buffer on this thread.
            mMetricaEventsSizeCounter.recordHistograms();
        }

        AppMetricaYandex.putAppEnvironmentValue("CPU", Build.HARDWARE);
        AppMetricaYandex.putAppEnvironmentValue("Board", Build.BOARD);
        // Used memory is the JVM heap currently allocated minus its free part, in bytes.
        AppMetricaYandex.putAppEnvironmentValue("Used memory", String.valueOf(Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()));
        AppMetricaYandex.putAppEnvironmentValue("Free memory", String.valueOf(Runtime.getRuntime().freeMemory()));
        AppMetricaYandex.putAppEnvironmentValue("Device orientation", context.getResources().getConfiguration().orientation == 1 ? "portrait" : "landscape");
        AppMetricaYandex.putAppEnvironmentValue("Internet connected", String.valueOf(WebViewFeatureApp.isNetworkAvailable(context)));
        AppMetricaYandex.putAppEnvironmentValue("Battery", ShowSource.getBatteryDescription(context));

        final ContentResolver resolver = context.getContentResolver();
        // -1 is the default returned when a setting is absent, which keeps "missing" distinct from
        // 0.
        AppMetricaYandex.putAppEnvironmentValue(
                "development_settings_enabled", String.valueOf(Settings.Global.getInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, -1)));
        AppMetricaYandex.putAppEnvironmentValue(
                "adb_enabled", String.valueOf(Settings.Global.getInt(resolver, Settings.Global.ADB_ENABLED, -1)));
        AppMetricaYandex.putAppEnvironmentValue(
                "always_finish_activities", String.valueOf(Settings.Global.getInt(resolver, Settings.Global.ALWAYS_FINISH_ACTIVITIES, -1)));
        AppMetricaYandex.putAppEnvironmentValue(
                "animator_duration_scale", String.valueOf(Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, -1)));
        AppMetricaYandex.putAppEnvironmentValue(
                "transition_animation_scale", String.valueOf(Settings.Global.getFloat(resolver, Settings.Global.TRANSITION_ANIMATION_SCALE, -1)));
        AppMetricaYandex.putAppEnvironmentValue(
                "window_animation_scale", String.valueOf(Settings.Global.getFloat(resolver, Settings.Global.WINDOW_ANIMATION_SCALE, -1)));
        // getString can return null, which String.valueOf turns into the text "null".
        AppMetricaYandex.putAppEnvironmentValue(
                "debug_app", String.valueOf(Settings.Global.getString(resolver, Settings.Global.DEBUG_APP)));
        AppMetricaYandex.putAppEnvironmentValue(
                "wait_for_debugger", String.valueOf(Settings.Global.getFloat(resolver, Settings.Global.WAIT_FOR_DEBUGGER, -1)));
        AppMetricaYandex.putAppEnvironmentValue(
                "install_non_market_apps", String.valueOf(Settings.Secure.getFloat(resolver, Settings.Secure.INSTALL_NON_MARKET_APPS, -1)));
        AppMetricaYandex.putAppEnvironmentValue(
                "stay_on_while_plugged_in", String.valueOf(Settings.Global.getFloat(resolver, Settings.Global.STAY_ON_WHILE_PLUGGED_IN, -1)));
        AppMetricaYandex.putAppEnvironmentValue(
                "mock_location", String.valueOf(Settings.Secure.getInt(resolver, Settings.Secure.ALLOW_MOCK_LOCATION, -1)));
        // Preferences are dumped only on the UI thread and only when a manager was provided.
        if (com.yandex.images.utils.ThreadUtils.isOnUiThread() && mPreferencesManager != null) {
            for (Object item : (PreferencesManager) mPreferencesManager.get()) {
                PreferenceHolder holder = (PreferenceHolder) item;
                String value;
                // A holder whose value cannot be read records the exception message instead, so
                // one failure does not stop the others.
                try {
                    value = String.valueOf(holder.retrieve());
                } catch (UnsatisfiedLinkError | IllegalStateException e) {
                    value = e.getMessage();
                }
                AppMetricaYandex.putAppEnvironmentValue(holder.key, value);
            }
        }
    }

    /**
     * A null map returns at once, so events without params can be passed straight through.
     */
    public static void logParamsInternal(MetricaReporting$Logger logger, Map map) {
        if (map == null) {
            return;
        }
        if (Log.isEnabled()) {
            for (Object key : map.keySet()) {
                Objects.toString(map.get(key));
            }
        }
    }
}
