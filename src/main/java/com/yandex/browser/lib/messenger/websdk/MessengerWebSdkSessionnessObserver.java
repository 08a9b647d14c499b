/*
 * Relays sessionness events to a replaceable callback.
 */
package com.yandex.browser.lib.messenger.websdk;

import com.yandex.browser.sessionness.SessionnessObserver;

import kotlin.jvm.functions.Function0;

public final class MessengerWebSdkSessionnessObserver implements SessionnessObserver {
    public Function0 callback;

    @Override
    public final void onSessionness() {
        // If no callback is set, the event is ignored.
        Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
