/*
 * Supplies a NativeLibLoader whose synchronous load call does nothing.
 */
package ru.yandex.searchplugin.smartcamera;

import com.yandex.smartcam.tracking.NativeLibLoader;

public final class SmartCameraDetectionModeHolder$$ExternalSyntheticLambda1 implements NativeLibLoader {
    @Override
    public final void loadLibSync() {
    }
}
