/*
 * Defines the closed set of actions for this package's screen logic as one sealed interface, so a
 * `when` over Action can be exhaustive without an else branch. Child-feature actions are wrapped
 * rather than merged: DivPro nests DivProFeature.Action, so that feature's own reducer stays
 * usable unchanged.
 */
package com.yandex.smartcam.screen.controller.tca

import com.yandex.smartcam.screen.navigation.ExternalNavigation
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode

sealed interface Action {
    data class Init(val withNavigation: Boolean, val skipOnboardings: Boolean, val skipSplashScreen: Boolean, val openedFrom: String) : Action
    data class ModeChange(val mode: SmartCameraScreenMode) : Action
    data class Navigate(val externalNavigation: ExternalNavigation) : Action
    /**
     * ImageReceived and ModeImageReceived carry the same SearchImage payload, and only the case
     * type tells them apart.
     */
    data class ImageReceived(val searchImage: SearchImage) : Action
    data class ModeImageReceived(val searchImage: SearchImage) : Action
    data class CameraPermission(val action: CameraPermissionAction) : Action
    data class Onboarding(val action: `OnboardingAction$Completed`) : Action
    data object Resume : Action
    data class SplashScreen(val action : `SplashScreenAction$Completed`) : Action
    data class EducationOnboarding(val action : `EducationOnboardingAction$Completed`): Action
    data class DivPro(val action: DivProFeature.Action) : Action
}
