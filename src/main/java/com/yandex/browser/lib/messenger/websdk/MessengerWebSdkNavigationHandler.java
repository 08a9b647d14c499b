/*
 * Holds the MessengerLauncher it is given as a final field and has no other behaviour.
 */
package com.yandex.browser.lib.messenger.websdk;

import com.yandex.browser.lib.messenger.MessengerLauncher;

public final class MessengerWebSdkNavigationHandler {
    public final MessengerLauncher messengerLauncher;

    public MessengerWebSdkNavigationHandler(MessengerLauncher messengerLauncher) {
        this.messengerLauncher = messengerLauncher;
    }
}
