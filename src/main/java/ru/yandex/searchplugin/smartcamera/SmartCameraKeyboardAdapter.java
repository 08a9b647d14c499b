/*
 * Adapts the browser keyboard controller to the smartcam KeyboardController interface and relays
 * its changes to registered observers. The adapter subscribes itself to the browser controller
 * only while at least one observer is registered: the first addObserver attaches it, and the
 * removal that empties the list detaches it.
 */
package ru.yandex.searchplugin.smartcamera;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.KeyboardController$IKeyboardListener;
import com.yandex.smartcam.KeyboardController;
import com.yandex.smartcam.KeyboardController$Observer;

import org.chromium.base.ObserverList;

public final class SmartCameraKeyboardAdapter implements KeyboardController, KeyboardController$IKeyboardListener {

    public final com.yandex.browser.base.KeyboardController keyboardController;
    public final ObserverList observers;

    public SmartCameraKeyboardAdapter(com.yandex.browser.base.KeyboardController keyboardController) {
        this.keyboardController = keyboardController;
        observers = new ObserverList();
    }

    @Override
    public final void addObserver(KeyboardController$Observer observer) {
        observers.assertSameThreadUsed();
        // Listen to the browser keyboard only while there are observers
        if (observers.mCount == 0) {
            ((BrowserKeyboardController) keyboardController).addListener(this);
        }
        // The count is checked before adding, so only the observer that takes it from zero to one
        // attaches the listener.
        observers.addObserver(observer);
    }

    @Override
    public final void onKeyboardChanged(int previousHeight, int currentHeight, boolean visible, boolean secondaryFlag) {
        for (KeyboardController$Observer observer : (Iterable<KeyboardController$Observer>) observers) {
            // Only the visibility flag is forwarded; both heights and the last flag are dropped.
            observer.onKeyboardChanged(visible);
        }
    }

    @Override
    public final void removeObserver(KeyboardController$Observer observer) {
        observers.removeObserver(observer);

        observers.assertSameThreadUsed();
        // The count is read after the removal, so the listener is detached exactly when the last
        // observer leaves.
        if (observers.mCount == 0) {
            ((BrowserKeyboardController) keyboardController).removeListener(this);
        }
    }

}
