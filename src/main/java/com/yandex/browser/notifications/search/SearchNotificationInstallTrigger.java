/*
 * Starts the search notification launcher when a package changes, but only if the
 * "search_notification" feature is not disabled in notifications and the preference setter's
 * prepareSearchNotExplicitlyDisabled(2) check returns true. Both collaborators are held as Lazy
 * and fetched with get() only on that path, so neither is obtained when the feature is disabled.
 */
package com.yandex.browser.notifications.search;

import com.yandex.browser.config.NotificationFeaturesHelper;
import com.yandex.browser.notifications.common.NotificationPreferenceSetter;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.yatagan.Lazy;

public final class SearchNotificationInstallTrigger {
    public final Lazy mNotificationPreferenceSetter;
    public final NotificationFeaturesHelper mNotificationFeaturesHelper;
    public final PreferencesManager mPreferencesManager;
    public final Lazy mSearchNotificationLauncher;

    public SearchNotificationInstallTrigger(PreferencesManager preferencesManager,
                                            Lazy notificationPreferenceSetter,
                                            Lazy searchNotificationLauncher,
                                            NotificationFeaturesHelper notificationFeaturesHelper) {
        mPreferencesManager = preferencesManager;
        mNotificationPreferenceSetter = notificationPreferenceSetter;
        mSearchNotificationLauncher = searchNotificationLauncher;
        mNotificationFeaturesHelper = notificationFeaturesHelper;
    }

    /**
     * Returns early, without ever obtaining the launcher, when the preference check is false. Once
     * the launcher has started, its mStarted guard turns repeated package changes into no-ops.
     */
    public final void onPackageChanged() {
        this.mNotificationFeaturesHelper.getClass();
        if (!NotificationFeaturesHelper.isDisabledInNotifications("search_notification")) {
            NotificationPreferenceSetter notificationPreferenceSetter = (NotificationPreferenceSetter) this.mNotificationPreferenceSetter.get();
            if (!notificationPreferenceSetter.prepareSearchNotExplicitlyDisabled(2)) {
                return;
            }
            ((SearchNotificationLauncher) this.mSearchNotificationLauncher.get()).start();
        }
    }
}
