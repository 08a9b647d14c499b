package com.yandex.browser.root;

import android.app.Application;

import com.yandex.browser.di.Yatagan$WhoCallsProcessStartComponent;

/**
 * Start-up holder of the caller-id process: its start component is built from the application on
 * first use, once.
 */
public final class WhoCallsProcessInitializationDelegate {
    public final Application application;
    private Yatagan$WhoCallsProcessStartComponent processStartComponent;

    public WhoCallsProcessInitializationDelegate(Application application) {
        this.application = application;
    }

    public synchronized Yatagan$WhoCallsProcessStartComponent getProcessStartComponent() {
        if (processStartComponent == null) {
            processStartComponent = new Yatagan$WhoCallsProcessStartComponent(application);
        }
        return processStartComponent;
    }
}
