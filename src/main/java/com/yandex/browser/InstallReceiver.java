/*
 * Receives package broadcasts and passes add, remove and replace events to the install triggers
 * registered with the install-receiver controller. On each broadcast it marks components as used.
 * It drops intents that have no action or no URI data. It also drops intents that carry the
 * replacing flag, unless the action itself is a replace. It then logs the receiver launch and gets
 * the controller from the main root component, whose observer list holds the triggers. A trigger
 * reacts only while the search notification feature is forced on and no search-in-notifications
 * preference exists yet.
 */
package com.yandex.browser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galraro.slab.SlabHooks;
import com.yandex.app.report.SearchAppLaunchReporter;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NotificationFeaturesHelper;
import com.yandex.browser.notifications.search.SearchNotificationInstallTrigger;
import com.yandex.browser.root.MainRoot;

public class InstallReceiver extends BroadcastReceiver {
    public static final int $r8$clinit;
    public final SearchAppLaunchReporter mLaunchReporter;

    static {
        $r8$clinit = 0;
    }

    /**
     * Caches the shared launch reporter, which every broadcast this receiver handles then uses.
     */
    public InstallReceiver() {
        SlabHooks.get();
        this.mLaunchReporter = SearchAppLaunchReporter.INSTANCE;
    }

    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        if (intent != null) {
            String action = intent.getAction();
            // PACKAGE_REPLACED always passes. Other actions are skipped when they carry the
            // REPLACING extra, so the PACKAGE_REMOVED and PACKAGE_ADDED that Android sends during
            // an app update do not fire triggers besides the replace event.
            if (action != null && ("android.intent.action.PACKAGE_REPLACED".equals(action) || !intent.hasExtra("android.intent.extra.REPLACING"))) {
                Uri data = intent.getData();
                if (data != null) {
                    this.mLaunchReporter.logAppLaunchBroadcastReceiverStatus(context, "com.yandex.browser.InstallReceiver");
                    Yatagan$YazekaAppMainApplicationComponent yatagan$YazekaAppMainApplicationComponent = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
                    InstallReceiver$InstallReceiverController installReceiverController = yatagan$YazekaAppMainApplicationComponent.getInstallReceiverController();
                    data.getSchemeSpecificPart();
                    // Every observer is cast to a search notification trigger, so an observer of
                    // any other type would throw ClassCastException here.
                    for (Object observer : installReceiverController.mListenerArray) {
                        SearchNotificationInstallTrigger searchNotificationInstallTrigger = (SearchNotificationInstallTrigger) observer;
                        searchNotificationInstallTrigger.mNotificationFeaturesHelper.getClass();
                        if (NotificationFeaturesHelper.isForcedWithParam(Features.NOTIFICATIONS, "search_notification", "enabled") && !searchNotificationInstallTrigger.mPreferencesManager.mSearchInNotifications.exists()) {
                            // All three package actions lead to the same onPackageChanged call;
                            // any other action does nothing.
                            switch (action) {
                                case "android.intent.action.PACKAGE_REPLACED":
                                    searchNotificationInstallTrigger.onPackageChanged();
                                    break;
                                case "android.intent.action.PACKAGE_REMOVED":
                                    searchNotificationInstallTrigger.onPackageChanged();
                                    break;
                                case "android.intent.action.PACKAGE_ADDED":
                                    searchNotificationInstallTrigger.onPackageChanged();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }
}
