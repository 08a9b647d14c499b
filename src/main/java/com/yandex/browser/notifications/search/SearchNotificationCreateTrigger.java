/*
 * Starts the search notification launcher once the browser's deferred start work runs, preparing
 * notification preferences first.
 */
package com.yandex.browser.notifications.search;

import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.notifications.common.NotificationPreferenceSetter;

public final class SearchNotificationCreateTrigger implements DeferredActivityStart {
    public final NotificationPreferenceSetter mPreferenceSetter;
    public final SearchNotificationLauncher mSearchNotificationLauncher;

    public SearchNotificationCreateTrigger(
            SearchNotificationLauncher searchNotificationLauncher,
            NotificationPreferenceSetter notificationPreferenceSetter) {

        mSearchNotificationLauncher = searchNotificationLauncher;
        mPreferenceSetter = notificationPreferenceSetter;
    }

    @Override
    public final void onDeferredBrowserStart() {
        // start() immediately reads the search-in-notifications preference through
        // updateNotification, so prepare() is called before it.
        mPreferenceSetter.prepare();

        SearchNotificationLauncher searchNotificationLauncher = this.mSearchNotificationLauncher;
        // The launcher's mStarted guard turns any further start() calls into no-ops.
        searchNotificationLauncher.start();
    }
}
