/*
 * Holds the application and an observer list that starts with the given search notification
 * install trigger. The install receiver walks this list on every package broadcast that passes its
 * filters.
 */
package com.yandex.browser;

import android.app.Application;

import com.yandex.browser.notifications.search.SearchNotificationInstallTrigger;

import org.chromium.base.ObserverList;

public final class InstallReceiver$InstallReceiverController {
    public final ObserverList mListenerArray;
    public final Application mContext;

    public InstallReceiver$InstallReceiverController(Application application, SearchNotificationInstallTrigger searchNotificationInstallTrigger) {
        this.mListenerArray = new ObserverList();
        this.mContext = application;
        this.mListenerArray.addObserver(searchNotificationInstallTrigger);
    }
}
