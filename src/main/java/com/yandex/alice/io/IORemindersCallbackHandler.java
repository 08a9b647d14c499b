/*
 * Holds the reminders adapter, the dialog logger and one response listener created with each
 * instance.
 */
package com.yandex.alice.io;

import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogLogger;

public final class IORemindersCallbackHandler {
    public final IOSdkRemindersAdapter ioSdkRemindersAdapter;
    public final DialogLogger logger;
    /**
     * The listener receives this before the constructor body assigns logger; it reads logger only
     * inside its error callback, not when it is created.
     */
    public final IORemindersCallbackHandler$responseListener$1 responseListener = new IORemindersCallbackHandler$responseListener$1(this);

    public IORemindersCallbackHandler(IOSdkRemindersAdapter ioSdkRemindersAdapter, AliceDialogLogger aliceDialogLogger) {
        this.ioSdkRemindersAdapter = ioSdkRemindersAdapter;
        this.logger = aliceDialogLogger;
    }
}
