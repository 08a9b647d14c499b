package com.yandex.browser.reminders.sync;

import android.app.Application;

import java.io.Closeable;

import ru.yandex.searchplugin.dialog.AliceLib;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl;

/**
 * Only stores the Application passed in. It has no other state.
 */
public final class RemindersSynchronizeAuthenticationEventHandlerFactory {

    public final Application application;

    public RemindersSynchronizeAuthenticationEventHandlerFactory(Application application) {
        this.application = application;
    }

    /**
     * The reminders event handler of the Alice reminders component, as SyncRemindersSettingStrategy
     * takes the applier from it; called on first use, so Alice is built only then.
     */
    public final Closeable createEventHandler() {
        Yatagan$AliceApplicationComponent applicationComponent =
                AliceLib.getInstance(this.application).getApplicationComponent();
        return new Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl(applicationComponent)
                .cacheRemindersEventHandlerImpl();
    }
}
