package ru.yandex.searchplugin.smartcamera.screen

import com.yandex.music.view.ControllerInitializer
import com.yandex.smartcamera.screen.common.mode.ExtendedCameraModeController
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode
import javax.inject.Provider

/**
 * The controller is built from the provider on first read of controller and then kept. The result
 * must be an ExtendedCameraModeController, or the cast in the getter fails.
 */
class ModeControllerHolder(val mode: SmartCameraScreenMode, provider: Provider<Any?>) {
    private val controllerDelegate = lazy(ControllerInitializer(provider, 4))
    val controller: ExtendedCameraModeController
        get() = controllerDelegate.value as ExtendedCameraModeController
}
