/*
 * Routes a single server-config update callback to one of eight handlers, picked by the integer
 * given at construction, so one class can observe config keys for many unrelated owners. Each
 * branch casts the stored target to the type it expects, so the number and object given to the
 * constructor must match, or the first update fails with a ClassCastException. Several branches
 * hand the JSON to an executor or posted task. The metrics-filter branch instead parses the JSON
 * inline, stores the result on its manager, marks it ready and notifies that manager's observers.
 */
package com.yandex.browser.net;

import androidx.camera.video.Recorder$$ExternalSyntheticLambda5;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.dashboard.aliases.DashboardAliasConfigManager;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.foldable.FoldableDevicesServerConfig;
import com.yandex.browser.history.TopSitesRunnable;
import com.yandex.browser.report.metrica.MetricaReportingConfigsManager;
import com.yandex.browser.report.metrica.MetricaReportingConfigsManager$Observer;
import com.yandex.browser.server_configs.ServerConfigsManager$Observer;
import com.yandex.pay.base.api.YPay;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.base.task.PostTask;
import org.json.JSONArray;
import org.json.JSONObject;

import ru.yandex.searchplugin.morda.MordaModule$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.smartcamera.screenshotshare.ScreenshotShareConfig;
import ru.yandex.searchplugin.smartcamera.screenshotshare.SmartCameraScreenshotShareConfigObserver;
import ru.yandex.searchplugin.smartcamera.serverconfig.PromoServerConfig;
import ru.yandex.searchplugin.smartcamera.serverconfig.SmartCameraServerConfig;

public final class ConfigUpdateObserver implements ServerConfigsManager$Observer {
    /**
     * Selects the branch in onConfigUpdate. Values 0 to 6 have their own case, and any other value
     * falls to the SmartCameraServerConfig branch.
     */
    public final int classId;
    /**
     * Owner object handed to the selected branch; its runtime type must match what that branch
     * casts it to.
     */
    public final Object target;

    public ConfigUpdateObserver(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void onConfigUpdate(String key, JSONObject config) {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                CustomRootCertsConfig customRootCertsConfig = (CustomRootCertsConfig) obj;
                // The config is passed to the posted store task as it is, with no null check in
                // this branch.
                PostTask.postTask(new CustomRootCertsConfig$StoreCertsRunnable(customRootCertsConfig, config), 1);
                break;
            case 1:
                DashboardAliasConfigManager dashboardAliasConfigManager = (DashboardAliasConfigManager) obj;
                // A null config skips both updates, so the existing alias patterns stay as they
                // were.
                if (config != null) {
                    // The same config object is read under two keys, one per provider.
                    dashboardAliasConfigManager.updateProviderByKeyFromServerConfig("alias_patterns", config);
                    dashboardAliasConfigManager.updateProviderByKeyFromServerConfig("services_alias_patterns", config);
                }
                break;
            case 2:
                MapiClientImpl mapiClientImpl = (MapiClientImpl) obj;
                // Null and present configs take different paths: null goes to a UI-thread runnable
                // built with the client and -1, while a present config goes to a posted task
                // together with the client.
                if (config == null) {
                    YPay.runOnUiThread(new Recorder$$ExternalSyntheticLambda5(mapiClientImpl, -1, 14), 7);
                } else {
                    PostTask.postTask(new TopSitesRunnable(17, (Object) config, (Object) mapiClientImpl), 2);
                }
                break;
            case 3:
                FoldableDevicesServerConfig foldableDevicesServerConfig = (FoldableDevicesServerConfig) obj;
                if (config != null) {
                    // Only a present config is queued on the foldable config's executor; null is
                    // ignored.
                    foldableDevicesServerConfig.taskExecutor.execute(new DnsFallbackServerConfig$$ExternalSyntheticLambda0(config));
                }
                break;
            case 4:
                MetricaReportingConfigsManager metricaReportingConfigsManager = (MetricaReportingConfigsManager) obj;
                // Only this key is handled; an update for any other key changes no state and
                // notifies no observers.
                if (key.equals("outdated_versions_events_filter")) {
                    // A null config resets the filter to both sets null and zero days, then still
                    // falls through to mark the config ready and notify observers.
                    if (config == null) {
                        metricaReportingConfigsManager.whitelistedEvents = null;
                        metricaReportingConfigsManager.whitelistedVersions = null;
                        metricaReportingConfigsManager.expirationTimeInDays = 0L;
                    } else {
                        // optJSONArray returns null when the key is missing or is not an array,
                        // which leaves events null and later forces a full reset.
                        JSONArray jSONArrayOptJSONArray = config.optJSONArray("whitelisted_events");
                        HashSet events;
                        if (jSONArrayOptJSONArray == null) {
                            events = null;
                        } else {
                            int length = jSONArrayOptJSONArray.length();
                            String[] strArr3 = new String[length];
                            for (int i2 = 0; i2 < length; i2++) {
                                String strOptString = jSONArrayOptJSONArray.optString(i2);
                                DBUtilApp.assertsAreIgnored();
                                strArr3[i2] = strOptString;
                            }
                            // Example: ["a","b","a"] becomes the set {a, b}, since duplicates
                            // collapse in the HashSet.
                            events = CollectionsKt.toHashSet(ArraysKt.filterNotNull(strArr3));
                        }
                        metricaReportingConfigsManager.whitelistedEvents = events;
                        JSONArray jSONArrayOptJSONArray2 = config.optJSONArray("whitelisted_versions");
                        HashSet versions;
                        if (jSONArrayOptJSONArray2 == null) {
                            versions = null;
                        } else {
                            int length2 = jSONArrayOptJSONArray2.length();
                            String[] strArr4 = new String[length2];
                            for (int i3 = 0; i3 < length2; i3++) {
                                String strOptString2 = jSONArrayOptJSONArray2.optString(i3);
                                DBUtilApp.assertsAreIgnored();
                                strArr4[i3] = strOptString2;
                            }
                            versions = CollectionsKt.toHashSet(ArraysKt.filterNotNull(strArr4));
                        }
                        metricaReportingConfigsManager.whitelistedVersions = versions;
                        // A missing or non-numeric expiration_days reads as 0.
                        metricaReportingConfigsManager.expirationTimeInDays = config.optLong("expiration_days", 0L);
                        // Both lists are required. If either is missing, the whole filter is reset
                        // and this break leaves the switch before _configReady is set, so no
                        // observer is told and the ready flag keeps its earlier value.
                        if (metricaReportingConfigsManager.whitelistedEvents == null || metricaReportingConfigsManager.whitelistedVersions == null) {
                            metricaReportingConfigsManager.whitelistedEvents = null;
                            metricaReportingConfigsManager.whitelistedVersions = null;
                            metricaReportingConfigsManager.expirationTimeInDays = 0L;
                            break;
                        }
                    }
                    // Reached for a null config or a complete one. Observers receive the three
                    // values just stored: null sets and 0 days in the reset case.
                    metricaReportingConfigsManager._configReady = true;
                    // The iterator is cast to the Chromium ObserverList iterator, so observers
                    // must be an ObserverList.
                    Iterator iterator = metricaReportingConfigsManager.observers.iterator();
                    while (true) {
                        ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) iterator;
                        if (observerListIterator.hasNext()) {
                            ((MetricaReportingConfigsManager$Observer) observerListIterator.next()).newConfigAvailable(
                                    metricaReportingConfigsManager.whitelistedEvents,
                                    metricaReportingConfigsManager.whitelistedVersions,
                                    metricaReportingConfigsManager.expirationTimeInDays);
                        } else {
                            break;
                        }
                    }
                }
                break;
            case 5:
                ((ScreenshotShareConfig) ((SmartCameraScreenshotShareConfigObserver) obj).screenshotShareConfig.get()).pendingConfigJson.set(config);
                break;
            case 6:
                PromoServerConfig promoServerConfig = (PromoServerConfig) obj;
                // The empty block waits until no other thread holds initLock, then releases it
                // before the work is scheduled.
                synchronized (promoServerConfig.initLock) {
                }
                // The config, possibly null, is handed to the promo config's executor.
                promoServerConfig.taskExecutor.execute(new MordaModule$$ExternalSyntheticLambda1(18, promoServerConfig, config));
                break;
            default:
                final SmartCameraServerConfig smartCameraServerConfig = (SmartCameraServerConfig) obj;
                // A null parse result skips both the in-place seeding of modes and the executor
                // task.
                final LinkedHashMap linkedHashMap = smartCameraServerConfig.parseConfig(config);
                if (linkedHashMap != null) {
                    // Only the first successful parse fills modes synchronously. Later updates
                    // reach the executor task only, and they do not touch modes from this method.
                    if (!smartCameraServerConfig.initialized) {
                        smartCameraServerConfig.initialized = true;
                        smartCameraServerConfig.modes.clear();
                        smartCameraServerConfig.modes.putAll(linkedHashMap);
                    }
                    smartCameraServerConfig.taskExecutor.execute(new MordaModule$$ExternalSyntheticLambda1(19, smartCameraServerConfig, config));
                }
                break;
        }
    }
}
