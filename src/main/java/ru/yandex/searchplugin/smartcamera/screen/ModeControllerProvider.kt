package ru.yandex.searchplugin.smartcamera.screen

import com.yandex.smartcamera.screen.common.mode.ExtendedCameraModeController
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode
import javax.inject.Provider

/**
 * The controller is built from the provider on first read of controller and then kept. The result
 * must be an ExtendedCameraModeController, or the cast in the getter fails.
 */
class ModeControllerProvider(val mode: SmartCameraScreenMode, provider: Provider<Any?>) {
    private val controllerDelegate = lazy { provider.get() }
    val controller: ExtendedCameraModeController
        get() = controllerDelegate.value as ExtendedCameraModeController
}
