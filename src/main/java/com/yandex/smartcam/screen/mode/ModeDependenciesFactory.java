/*
 * Gathers the camera screen's collaborators into one immutable holder: the viewfinder controller,
 * camera UI facade, menu controller, controls provider, screen dependencies, mode feedback
 * controller, navigation mode switcher and default screen params provider. The constructor only
 * copies each argument into its matching final field, with no null checks or derived state, so
 * readers get back exactly the references that were passed in.
 */
package com.yandex.smartcam.screen.mode;

import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.screen.CameraUiFacadeImplV2;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.SmartCameraScreenControlsProviderImpl;
import com.yandex.smartcam.screen.feedback.ModeFeedbackControllerImpl;
import com.yandex.smartcam.screen.navigation.NavigationModeSwitcher;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

public final class ModeDependenciesFactory {
    public final CameraUiFacadeImplV2 cameraUiFacade;
    public final SmartCameraScreenControlsProviderImpl cameraControlsProvider;
    public final SmartCameraScreenDependencies dependencies;
    public final ModeFeedbackControllerImpl modeFeedbackController;
    public final NavigationModeSwitcher modeSwitcher;
    public final MenuControllerImpl menuController;
    public final DefaultSmartCameraScreenParamsProvider screenParamsProvider;
    public final ScreenViewfinderControllerImpl viewFinderControllerScreen;

    /**
     * Every parameter has a distinct type, so passing arguments in the wrong order fails to
     * compile instead of silently swapping collaborators.
     */
    public ModeDependenciesFactory(ScreenViewfinderControllerImpl screenViewfinderControllerImpl, CameraUiFacadeImplV2 cameraUiFacadeImplV2, MenuControllerImpl menuControllerImpl, SmartCameraScreenControlsProviderImpl smartCameraScreenControlsProviderImpl, SmartCameraScreenDependencies dependencies, ModeFeedbackControllerImpl modeFeedbackControllerImpl, NavigationModeSwitcher navigationModeSwitcher, DefaultSmartCameraScreenParamsProvider defaultSmartCameraScreenParamsProvider) {
        this.viewFinderControllerScreen = screenViewfinderControllerImpl;
        this.cameraUiFacade = cameraUiFacadeImplV2;
        this.menuController = menuControllerImpl;
        this.cameraControlsProvider = smartCameraScreenControlsProviderImpl;
        this.dependencies = dependencies;
        this.modeFeedbackController = modeFeedbackControllerImpl;
        this.modeSwitcher = navigationModeSwitcher;
        this.screenParamsProvider = defaultSmartCameraScreenParamsProvider;
    }
}
