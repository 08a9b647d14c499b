/*
 * Keeps the new-tab-page facade and creates two helper objects bound to this holder: a
 * DispatchingNtpStateListener (mode 2), exposed as a field, and a StorageProvider2 (mode 4),
 * registered with the activity callback dispatcher during construction. observerAdded starts false
 * and is not changed here.
 */
package com.yandex.browser.push.inapp.ui;

import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.browser.prefetch.DispatchingNtpStateListener;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.sovetnik.StorageProvider2;
import com.yandex.ioc.ActivityCallbackDispatcher;

public final class InAppPushNtpStateListenerHolder {
    public final DispatchingNtpStateListener ntpStateListener;
    public final TabPageFacade tabPageFacade;
    public boolean observerAdded;

    public InAppPushNtpStateListenerHolder(
            SearchAppTabPageFacade searchAppTabPageFacade,
            CommonInitPreferences preferencesManager,
            ActivityCallbackDispatcher activityCallbackDispatcher) {
        tabPageFacade = searchAppTabPageFacade;
        ntpStateListener = new DispatchingNtpStateListener(this, 2);
        StorageProvider2 storageProvider2 = new StorageProvider2(this, 4);
        activityCallbackDispatcher.addListener(storageProvider2);
    }
}
