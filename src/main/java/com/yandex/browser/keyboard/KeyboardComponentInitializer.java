/*
 * Defers keyboard work until the deferred browser start.
 */
package com.yandex.browser.keyboard;

import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.offline.OfflinePageSaver$4;

public final class KeyboardComponentInitializer implements DeferredActivityStart {
    public final YandexKeyboard yandexKeyboard;

    public KeyboardComponentInitializer(YandexKeyboard yandexKeyboard) {
        this.yandexKeyboard = yandexKeyboard;
    }

    @Override
    public final void onDeferredBrowserStart() {
        YandexKeyboard keyboard = this.yandexKeyboard;
        // Queues an OfflinePageSaver$4 built from the keyboard and the value 16 on the keyboard's
        // idle task scheduler, passing 5000L as the second argument.
        keyboard.idleTaskScheduler.addTask(new OfflinePageSaver$4(keyboard, 16), 5000L);
    }
}
