/*
 * Ties a navigation listener for the "setdefault" key to the activity's lifetime. The listener is
 * added when this object is built and removed when the activity is destroyed.
 */
package com.yandex.browser.setdefault.popup;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.android.log.SessionLoggerHelper;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.tabs.navigation.IntentNavigationHandler;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class IntentNavigationChecker implements ActivityCreate, ActivityDestroy {
    public final IntentNavigationHandler mNavigationHandler;

    public IntentNavigationChecker(IntentNavigationHandler intentNavigationHandler, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mNavigationHandler = intentNavigationHandler;
        // Registration happens in the constructor, not in onActivityCreate, so the listener is
        // active as soon as this object exists.
        intentNavigationHandler.addNavigationListener("setdefault", new SessionLoggerHelper(23));
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroy() {
        // Removal uses the same key string as the add in the constructor, so the two must change
        // together.
        this.mNavigationHandler.removeNavigationListener("setdefault");
    }
}
