/*
 * Supplies a KeyboardController that accepts add and remove calls but keeps no observers, so
 * nothing is notified through it.
 */
package ru.yandex.searchplugin.smartcamera;

import com.yandex.smartcam.KeyboardController;
import com.yandex.smartcam.KeyboardController$Observer;

public final class SmartCameraDetectionModeHolder$createSmartCameraKeyboardController$1 implements KeyboardController {

    @Override
    public final void addObserver(KeyboardController$Observer observer) {
    }

    @Override
    public final void removeObserver(KeyboardController$Observer observer) {
    }
}
