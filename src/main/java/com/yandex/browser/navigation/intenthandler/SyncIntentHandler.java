/*
 * Ties a "startsync" navigation listener to the activity's lifetime. The constructor subscribes to
 * activity callbacks and registers a SessionLoggerHelper under that key. onActivityDestroy removes
 * the listener by the same key.
 */
package com.yandex.browser.navigation.intenthandler;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.android.log.SessionLoggerHelper;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.tabs.navigation.IntentNavigationHandler;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class SyncIntentHandler implements ActivityCreate, ActivityDestroy {

    public final IntentNavigationHandler mIntentNavigationHandler;

    public SyncIntentHandler(IntentNavigationHandler intentNavigationHandler, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mIntentNavigationHandler = intentNavigationHandler;
        activityCallbackDispatcher.addListener(this);
        // This key must match the string removed in onActivityDestroy, or the listener stays
        // registered.
        intentNavigationHandler.addNavigationListener("startsync", new SessionLoggerHelper(23));
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroy() {
        this.mIntentNavigationHandler.removeNavigationListener("startsync");
    }
}
