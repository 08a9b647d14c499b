/*
 * Registers with the activity callback dispatcher on construction. It then adds one component
 * callback to the application on activity create and removes it on activity destroy. The callback
 * is constructed from this object and the value 2.
 */
package com.yandex.browser.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import org.chromium.ui.gfx.ViewConfigurationHelper$1;

/**
 * Keeps the configuration component callbacks registered while the activity exists.
 */
public final class ForceActivityConfigurationUpdater implements ActivityCreate, ActivityDestroy {

    public final Application application;
    public final YandexBrowserMainActivity activity;

    /**
     * A single instance is kept so that unregistering removes exactly the object that was
     * registered.
     */
    public final ViewConfigurationHelper$1 callback;

    public ForceActivityConfigurationUpdater(final Application application,
                                             final YandexBrowserMainActivity activity,
                                             final ActivityCallbackDispatcher dispatcher) {
        this.application = application;
        this.activity = activity;
        callback = new ViewConfigurationHelper$1(this, 2);
        // Create and destroy events reach this object only after this listener registration.
        dispatcher.addListener(this);
    }

    @Override
    public void onActivityCreate(final Intent intent, final Bundle savedInstanceState) {
        application.registerComponentCallbacks(callback);
    }

    @Override
    public void onActivityDestroy() {
        application.unregisterComponentCallbacks(callback);
    }
}
