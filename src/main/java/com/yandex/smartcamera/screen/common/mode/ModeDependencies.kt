package com.yandex.smartcamera.screen.common.mode

import com.yandex.smartcam.camera.CameraFacing
import com.yandex.smartcam.menu.MenuControllerImpl
import com.yandex.smartcam.screen.CameraUiFacadeImplV2
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider
import com.yandex.smartcam.screen.SmartCameraScreenControlsProviderImpl
import com.yandex.smartcam.screen.feedback.ModeFeedbackControllerImpl
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
import com.yandex.smartcam.screen.navigation.NavigationModeSwitcher
import ru.yandex.searchplugin.smartcamera.screen.CameraDeactivator

/**
 * What the screen hands a camera mode in ExtendedCameraModeController.initialize: the shared
 * screen parts the mode draws into and drives. initialCameraFacing is set only for the first mode
 * or a re-initialization of the same mode, and only when the screen was opened with one.
 */
class ModeDependencies(
    @JvmField val viewfinderController: SmartCameraViewfinderController,
    @JvmField val menuController: MenuControllerImpl,
    @JvmField val screenParamsProvider: () -> DefaultSmartCameraScreenParamsProvider,
    @JvmField val cameraControlsProvider: SmartCameraScreenControlsProviderImpl,
    @JvmField val cameraUiFacade: CameraUiFacadeImplV2,
    @JvmField val modeSwitcher: NavigationModeSwitcher,
    @JvmField val modeFeedbackController: ModeFeedbackControllerImpl,
    @JvmField val cameraDeactivator: CameraDeactivator,
    @JvmField val initialCameraFacing: CameraFacing?,
)
