/*
 * Registers a notes-refresher observer for silent pushes on the alice_reminders topic of the
 * shared push manager, once init runs; the observer is built with the application and the value 1.
 */
package com.yandex.browser.push.silent.observers;

import android.app.Application;

import com.yandex.browser.push.silent.SilentPushManager;

public final class AliceRemindersRefresher implements SilentPushSubscriber {

    public final SilentPushManager silentPushManager;
    public final AliceNotesRefresherObserver observer;

    public AliceRemindersRefresher(final Application context, final SilentPushManager silentPushManager) {
        this.silentPushManager = silentPushManager;
        // The observer is created here, but it gets pushes only after init has registered it.
        this.observer = new AliceNotesRefresherObserver(context, 1);
    }

    @Override
    public void init() {
        silentPushManager.addObserver("alice_reminders", observer);
    }
}
