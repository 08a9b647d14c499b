/*
 * Seeds default values for the search-in-notifications and dashboard-in-notifications preferences
 * from notification feature flags. prepare runs the search step unless that notification is
 * explicitly disabled. It then stores a true default for the dashboard preference when that
 * feature parameter is forced on. The search step reads SearchLibDetector's result and may log a
 * conflict event, and the default it stores depends on that result.
 */
package com.yandex.browser.notifications.common;

import com.yandex.browser.config.Features;
import com.yandex.browser.config.NotificationFeaturesHelper;
import com.yandex.browser.notifications.search.SearchLibDetector;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.report.SearchNotificationReportManager;
import com.yandex.report.ReportManager;

import yads.ln;

public final class NotificationPreferenceSetter {
    public final PreferencesManager mPreferencesManager;
    public final NotificationFeaturesHelper mNotificationFeaturesHelper;
    public final SearchLibDetector mSearchLibDetector;
    public final SearchNotificationReportManager mSearchNotificationReportManager;

    public NotificationPreferenceSetter(PreferencesManager preferencesManager,
                                        NotificationFeaturesHelper notificationFeaturesHelper,
                                        SearchLibDetector searchLibDetector,
                                        SearchNotificationReportManager searchNotificationReportManager) {
        mPreferencesManager = preferencesManager;
        mNotificationFeaturesHelper = notificationFeaturesHelper;
        mSearchLibDetector = searchLibDetector;
        mSearchNotificationReportManager = searchNotificationReportManager;
    }

    public final void prepare() {
        boolean exp = NotificationFeaturesHelper.isDisabledInNotifications("search_notification");
        if (!exp) {
            // Passes type 0, so any conflict event logged from here gives the reason "searchlib
            // was first".
            prepareSearchNotExplicitlyDisabled(0);
        }
        if (NotificationFeaturesHelper.isForcedWithParam(Features.NOTIFICATIONS, "dashboard_notification", "enabled")) {
            PreferenceHolder dashboardInNotifications = mPreferencesManager.getDashboardInNotifications(mNotificationFeaturesHelper);
            // Stores Boolean.TRUE as the default under the dashboard preference's own key, through
            // that preference's setting strategy.
            dashboardInNotifications.mSettingStrategy.storeDefault(Boolean.TRUE, dashboardInNotifications.key);
        }
    }

    /**
     * Returns the detector's b flag when the search parameter is forced on and the preference has
     * no stored value yet; otherwise it returns false and writes nothing. type only picks the
     * reason text: 2 gives "searchlib was second", and any other value gives "searchlib was
     * first".
     */
    public final boolean prepareSearchNotExplicitlyDisabled(int type) {
        boolean conflict = NotificationFeaturesHelper.isForcedWithParam(Features.NOTIFICATIONS, "search_notification", "enabled");
        // The exists check leaves a value that is already stored untouched, so this only seeds a
        // default where none is present.
        if (conflict && !mPreferencesManager.mSearchInNotifications.exists()) {
            ln p = this.mSearchLibDetector.appWithSearchLibDetected();
            boolean block = p.b;
            boolean enabled = p.a;

            // The event is logged only when both flags are true; any other combination still
            // stores the default below.
            if (block && enabled) {
                ReportManager.getReporter("main")
                        .logEvent("search notification searchlib conflict", "reason",
                                type == 2 ? "searchlib was second" : "searchlib was first");
            }
            PreferenceHolder searchInNotifications = mPreferencesManager.mSearchInNotifications;
            // The default is the inverse of the detector's a flag: true stores a default of false,
            // and false stores true.
            Boolean defaultValue = !enabled;
            searchInNotifications.mSettingStrategy.storeDefault(defaultValue, searchInNotifications.key);
            return block;
        }
        return false;
    }
}
