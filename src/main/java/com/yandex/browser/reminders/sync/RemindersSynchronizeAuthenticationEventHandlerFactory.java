package com.yandex.browser.reminders.sync;

import android.app.Application;

/**
 * Only stores the Application passed in. It has no other state.
 */
public final class RemindersSynchronizeAuthenticationEventHandlerFactory {

    public final Application application;

    public RemindersSynchronizeAuthenticationEventHandlerFactory(Application application) {
        this.application = application;
    }
}
