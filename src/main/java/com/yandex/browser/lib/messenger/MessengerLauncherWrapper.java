/*
 * Subclass that adds nothing and only forwards the context provider to MessengerLauncher.
 */
package com.yandex.browser.lib.messenger;

import kotlin.jvm.functions.Function0;

public final class MessengerLauncherWrapper extends MessengerLauncher {
    public MessengerLauncherWrapper(Function0 function) {
        super(function);
    }
}
