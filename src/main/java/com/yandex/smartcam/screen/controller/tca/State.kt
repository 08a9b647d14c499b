package com.yandex.smartcam.screen.controller.tca

import com.yandex.smartcam.screen.navigation.ExternalNavigation
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode

/**
 * Screen state compared by value as a data class; only startWithNavigation (false),
 * fullscreenLoaderEnabled (true) and onboardingWasShown (false) have defaults, so every other field
 * must be passed.
 */
data class State(
    val uiState: UiState,
    val cameraPermissionState: CameraPermissionState,
    val controlsState: ControlsState,
    val startWithNavigation: Boolean = false,
    val pendingSearchImage: SearchImage?,
    val pendingModeSearchImage: SearchImage?,
    val currentMode: SmartCameraScreenMode?,
    val pendingNavigation: ExternalNavigation?,
    val customFullscreenWasShown: Boolean,
    val educationOnboardingWasShown: Boolean,
    val fullscreenLoaderEnabled: Boolean = true,
    val skipOnboardings: Boolean,
    val divProState: DivProFeature.State,
    val onboardingWasShown: Boolean = false,
)
