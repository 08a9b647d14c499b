/*
 * Builds the screen's reducer chain and holds the collaborators that the effect classes reach
 * through it. addModeChangeReducer wraps a reducer in five layers, innermost first: mode, camera
 * permission, controls, div-pro state and UI state. Each layer sees the state after all inner
 * layers ran, so a UI change made by the permission layer reaches both the controls and the
 * outermost layer, while one made by the div-pro layer reaches only the outermost. The onboarding
 * checks decide what the UI shows next, and remapMode rewrites an image's mode before handling.
 */
package com.yandex.smartcam.screen.controller.tca

import com.yandex.smartcam.screen.featuresfeed.`FeaturesFeedOpenSource$Menu`
import com.yandex.smartcam.screen.navigation.`NavigationTarget$FeaturesFeed`
import com.yandex.smartcam.screen.navigation.`NavigationTarget$Mode`
import androidx.room.isGranted


import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider
import com.yandex.smartcam.screen.SmartCameraCameraPermissionController
import com.yandex.smartcam.screen.SmartCameraScreenLogger
import com.yandex.smartcam.screen.controller.StartHistogramReporter
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedOpenSource
import com.yandex.smartcam.screen.gallery.ImageReceiveControllerWrapper
import com.yandex.smartcam.screen.mode.SmartCameraScreenInitialModeProviderImpl
import com.yandex.smartcam.screen.mode.SmartCameraScreenModeHandler
import com.yandex.smartcam.screen.mode.switcher.ModeSwitcherViewModel
import com.yandex.smartcam.screen.navigation.ExternalNavigation
import com.yandex.smartcam.screen.navigation.ModeName
import com.yandex.smartcam.screen.navigation.ModeRemapper
import com.yandex.smartcam.screen.navigation.NavigationTarget
import com.yandex.smartcam.screen.navigation.Navigator
import com.yandex.smartcamera.multiplatform.arch.Reducer
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.multiplatform.arch.withEffect
import com.yandex.smartcamera.multiplatform.arch.withNoEffect
import com.yandex.smartcamera.onboarding.OnboardingController
import com.yandex.smartcamera.promo.impl.view.PromoViewControllerImpl
import com.yandex.smartcamera.screen.common.splashscreen.SplashScreenController

import dagger.Lazy

import javax.inject.Inject


/**
 * Dependencies are public vals because effects and the wrapper layers read them directly.
 * navigator and imageReceiveController are dagger Lazy, so their instances are created on the
 * first get(), which here happens only inside effects. onboardingController may be null, and then
 * the welcome onboarding is never offered.
 */
internal class TcaControllerReducer @Inject constructor(
    val navigator: Lazy<Navigator>,
    val smartCameraSplashScreenController: SplashScreenController,
    val cameraPermissionController: SmartCameraCameraPermissionController,
    val logger: SmartCameraScreenLogger,
    val promoViewController: PromoViewControllerImpl,
    val imageReceiveController: Lazy<ImageReceiveControllerWrapper>,
    val onboardingController: OnboardingController?,
    val educationOnboardingController: OnboardingController,
    val modeHandler: SmartCameraScreenModeHandler,
    val startHistogramReporter: StartHistogramReporter,
    val screenParamsProvider: DefaultSmartCameraScreenParamsProvider,
    val initialModeProvider: SmartCameraScreenInitialModeProviderImpl,
    val modeSwitcher: ModeSwitcherViewModel,
    val divProFeature: DivProFeature,
    val modeRemapper: ModeRemapper,
) {

    /**
     * Checks the feature flag, the two shown-flags in the state and then the skip flag. With
     * skipOnboardings set it records the onboarding as shown in the controller and returns false,
     * so asking has a lasting effect. Otherwise all three must hold: the controller still needs
     * it, the screen did not start with navigation, and the initial mode wants onboarding. For
     * example, needShow true but startWithNavigation true gives false.
     */
    fun canShowEducationOnboarding(
        state: State,
        skipOnboardings: Boolean,
        startWithNavigation: Boolean,
    ): Boolean {
        if (!screenParamsProvider.educationOnboardingEnabled) return false
        if (state.educationOnboardingWasShown) return false
        if (state.customFullscreenWasShown) return false
        return if (skipOnboardings) {
            educationOnboardingController.storeShown()
            false
        } else {
            educationOnboardingController.needShow &&
                !startWithNavigation &&
                initialModeProvider.initialMode.needOnboarding
        }
    }

    /**
     * Same rules as the overload above, but the skip and start-with-navigation flags come from the
     * state. The permission layer calls this overload with the state after the inner reducers ran.
     */
    fun canShowEducationOnboarding(state: State): Boolean {
        if (!screenParamsProvider.educationOnboardingEnabled) return false
        if (state.educationOnboardingWasShown) return false
        if (state.customFullscreenWasShown) return false
        return if (state.skipOnboardings) {
            educationOnboardingController.storeShown()
            false
        } else {
            educationOnboardingController.needShow &&
                !state.startWithNavigation &&
                initialModeProvider.initialMode.needOnboarding
        }
    }

    /**
     * With no onboarding controller this returns false without recording anything. Otherwise
     * skipping records the welcome onboarding as shown and returns false, and showing needs the
     * same three conditions as the education check, without looking at any shown-flag in the
     * state.
     */
    fun canShowOnboarding(skipOnboardings: Boolean, startWithNavigation: Boolean): Boolean {
        val onboardingController =
            onboardingController ?: return false

        return if (skipOnboardings) {
            onboardingController.storeShown()
            false
        } else {
            onboardingController.needShow &&
                !startWithNavigation &&
                initialModeProvider.initialMode.needOnboarding
        }
    }

    /**
     * Only an image with a mode and no params is rewritten, and any image with params is returned
     * as is. The mode goes through modeRemapper, and a V2 name with a tab yields params
     * {tabId=tab}; otherwise params stay empty. For example, mode m remapped to V2 name n with tab
     * t gives mode n and params {tabId=t}. If remapping yields null, the copy's mode becomes null.
     */
    fun remapMode(image: SearchImage): SearchImage =
        if (image.mode != null && image.params.isEmpty()) {
            val remapMode = image.mode?.let { mode -> modeRemapper.remapMode(mode) }
            val tabName = (remapMode as? ModeName.ModeNameV2)?.tabName
            val params = if (tabName != null) {
                mapOf("tabId" to tabName)
            } else {
                emptyMap()
            }

            image.copy(mode = remapMode?.name, params = params)
        } else {
            image
        }

    // Each wrapper runs the inner reducer and reacts only when its watched part of the state has changed,
    // merging its own effect into the inner one.
    fun addModeChangeReducer(reducer: Reducer<State, Action>): Reducer<State, Action> {
        // Innermost layer: when the current mode differs before and after the inner reducer, the
        // mode-dependent control flags are recomputed from the new mode. The camera flags and the
        // gallery and multimodal visibility keep their values. A null mode falls back to gallery
        // enabled, multimodal disabled, and logo, menu and toolbar shadow shown.
        val modeReducer = Reducer<State, Action> { state, action ->
            val previousMode = state.currentMode
            val result = reducer.reduce(state, action)
            val newState = result.state
            val effect = result.effect
            if (previousMode == newState.currentMode) {
                Result(newState, effect)
            } else {
                // The pending mode image is read before the copy clears it, so the effect still
                // hands it to the mode handler after the state no longer holds it.
                val pendingModeSearchImage = newState.pendingModeSearchImage
                val controlsState = newState.controlsState
                val currentMode = newState.currentMode
                val changeResult = newState.copy(
                    controlsState = ControlsState(
                        /* cameraControlsVisible = */ controlsState.cameraControlsVisible,
                        /* cameraControlsEnabled = */ controlsState.cameraControlsEnabled,
                        /* galleryEnabled = */ currentMode?.supportsGallery ?: true,
                        /* galleryVisible = */ controlsState.galleryVisible,
                        /* multimodalVisible = */ controlsState.multimodalVisible,
                        /* multimodalEnabled = */ currentMode?.supportsMultimodal ?: false,
                        /* showLogo = */ currentMode?.showLogo ?: true,
                        /* showMenu = */ currentMode?.showMenu ?: true,
                        /* showToolbarShadow = */ currentMode?.showToolbarShadow ?: true,
                    ),
                    pendingModeSearchImage = null,
                ).withEffect<State, Action> {
                    if (pendingModeSearchImage != null) {
                        modeHandler.onImageReceived(pendingModeSearchImage)
                    }
                }
                effect.merge(changeResult.effect)
                Result(changeResult.state, effect)
            }
        }

        // Acts when the camera permission state changes. Only a change to a Result while the UI is
        // Main or the permission request moves the UI to Main, with the granted flag and a fresh
        // education-onboarding check. That check may itself record the onboarding as shown when
        // skipping is set. Any other change passes through unchanged.
        val permissionReducer = Reducer<State, Action> { state, action ->
            val previousPermissionState = state.cameraPermissionState
            val result = modeReducer.reduce(state, action)
            val newState = result.state
            val effect = result.effect
            if (previousPermissionState == newState.cameraPermissionState) {
                Result(newState, effect)
            } else {
                val cameraPermissionState = newState.cameraPermissionState
                val changeResult = if (cameraPermissionState is `CameraPermissionState$Result`) {
                    val uiState = newState.uiState
                    if (uiState is Main || uiState is CameraPermissionRequest) {
                        newState.copy(
                            uiState = Main(
                                cameraPermissionState.isGranted,
                                canShowEducationOnboarding(newState),
                            ),
                        ).withNoEffect<State, Action>()
                    } else {
                        newState.withNoEffect<State, Action>()
                    }
                } else {
                    newState.withNoEffect<State, Action>()
                }
                effect.merge(changeResult.effect)
                Result(changeResult.state, effect)
            }
        }

        // Recomputes every control flag whenever the UI state differs from the incoming one,
        // including a change to Main made by the permission layer below.
        val controlsReducer = Reducer<State, Action> { state, action ->
            val previousUiState = state.uiState
            val result = permissionReducer.reduce(state, action)
            val newState = result.state
            val effect = result.effect
            if (previousUiState == newState.uiState) {
                Result(newState, effect)
            } else {
                val currentMode = newState.currentMode
                // The when is an expression, so it covers every UI state. In Main and
                // EducationOnboarding the camera controls are enabled only with granted
                // permission, and the other flags follow the current mode with the same fallbacks
                // as the mode layer.
                val controlsState = when (newState.uiState) {
                    // Before the main screen, everything is hidden and disabled.
                    Initial, Onboarding, SplashScreen -> ControlsState(
                        /* cameraControlsVisible = */ false,
                        /* cameraControlsEnabled = */ false,
                        /* galleryEnabled = */ false,
                        /* galleryVisible = */ false,
                        /* multimodalVisible = */ false,
                        /* multimodalEnabled = */ false,
                        /* showLogo = */ false,
                        /* showMenu = */ false,
                        /* showToolbarShadow = */ false,
                    )

                    // While permission is being asked for, the camera controls are shown and
                    // enabled and the gallery is off. Multimodal may be visible per the screen
                    // params, but it stays disabled.
                    CameraPermissionRequest -> ControlsState(
                        /* cameraControlsVisible = */ true,
                        /* cameraControlsEnabled = */ true,
                        /* galleryEnabled = */ false,
                        /* galleryVisible = */ false,
                        /* multimodalVisible = */ screenParamsProvider.multimodalEnabled,
                        /* multimodalEnabled = */ false,
                        /* showLogo = */ true,
                        /* showMenu = */ currentMode?.showMenu ?: true,
                        /* showToolbarShadow = */ true,
                    )

                    is Main, EducationOnboarding -> ControlsState(
                        /* cameraControlsVisible = */ true,
                        /* cameraControlsEnabled = */ newState.cameraPermissionState.isGranted,
                        /* galleryEnabled = */ currentMode?.supportsGallery ?: true,
                        /* galleryVisible = */ true,
                        /* multimodalVisible = */ screenParamsProvider.multimodalEnabled,
                        /* multimodalEnabled = */ currentMode?.supportsMultimodal ?: false,
                        /* showLogo = */ currentMode?.showLogo ?: true,
                        /* showMenu = */ currentMode?.showMenu ?: true,
                        /* showToolbarShadow = */ currentMode?.showToolbarShadow ?: true,
                    )
                }
                val changeResult = newState.copy(controlsState = controlsState).withNoEffect<State, Action>()
                effect.merge(changeResult.effect)
                Result(changeResult.state, effect)
            }
        }

        // When the div-pro state changes to Idle, the UI goes to Main(true, false) if the
        // controller reports camera permission, and to the permission request if not; other
        // changes pass through. Because this layer wraps the controls layer, controls are not
        // recomputed for the UI change it makes.
        val divProReducer = Reducer<State, Action> { state, action ->
            val previousDivProState = state.divProState
            val result = controlsReducer.reduce(state, action)
            val newState = result.state
            val effect = result.effect
            if (previousDivProState == newState.divProState) {
                Result(newState, effect)
            } else {
                val changeResult = if (newState.divProState == DivProFeature.State.Idle) {
                    newState.copy(
                        uiState = if (cameraPermissionController.cameraPermission.hasPermission())
                            Main(true, false) else CameraPermissionRequest,
                    ).withNoEffect<State, Action>()
                } else {
                    newState.withNoEffect<State, Action>()
                }
                effect.merge(changeResult.effect)
                Result(changeResult.state, effect)
            }
        }

        // Outermost layer: compares the UI state reached after all inner layers with the incoming
        // one, and attaches the entry work for the new UI state.
        return Reducer<State, Action> { state, action ->
            val previousUiState = state.uiState
            val result = divProReducer.reduce(state, action)
            val newState = result.state
            val effect = result.effect
            val uiState = newState.uiState
            if (previousUiState == uiState) {
                Result(newState, effect)
            } else {
                val changeResult = when (uiState) {
                    Initial, SplashScreen -> newState.withNoEffect<State, Action>()

                    // Marks the welcome onboarding as shown and reports the show event with type
                    // welcome.
                    Onboarding -> newState.copy(onboardingWasShown = true).withEffect<State, Action> {
                        logger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_ONBOARDING_SHOW") {
                            mapOf("type" to "welcome")
                        }
                    }

                    // Setting educationOnboardingWasShown makes canShowEducationOnboarding return
                    // false for this state from then on.
                    EducationOnboarding -> newState.copy(educationOnboardingWasShown = true).withEffect<State, Action> {
                        logger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_ONBOARDING_SHOW") {
                            mapOf("type" to "education")
                        }
                    }

                    // Emits a permission request action into the collector, passing false as is.
                    CameraPermissionRequest -> newState.withEffect<State, Action> {
                        emit(Action.CameraPermission(`CameraPermissionAction$RequestPermission`(false)))
                    }

                    is Main -> {
                        val pendingSearchImage = newState.pendingSearchImage
                        val pendingModeSearchImage = newState.pendingModeSearchImage
                        val cameraPermissionState = newState.cameraPermissionState
                        // If no permission result is stored yet, one is built from the
                        // controller's current permission, so reaching Main always leaves a Result
                        // in the state.
                        val cameraPermissionResult =
                            cameraPermissionState as? `CameraPermissionState$Result`
                                ?: `CameraPermissionState$Result`(
                                    cameraPermissionController.cameraPermission.hasPermission(),
                                )
                        val pendingNavigation = newState.pendingNavigation

                        // Pending search image and navigation are cleared from the state, while
                        // the effect still uses the values read above.
                        newState.copy(
                            cameraPermissionState = cameraPermissionResult,
                            pendingSearchImage = null,
                            pendingNavigation = null,
                        ).withEffect<State, Action> {
                            // Hands over what was received before the main screen was shown
                            pendingSearchImage?.let { imageReceiveController.get().onImageReceived(it) }
                            pendingModeSearchImage?.let { modeHandler.onImageReceived(it) }
                            // Pending navigation is mapped to the same targets as
                            // NavigationEffect, and other kinds are dropped.
                            when (pendingNavigation) {
                                is ExternalNavigation.FeaturesFeed -> navigator.get().navigate(
                                    `NavigationTarget$FeaturesFeed`(`FeaturesFeedOpenSource$Menu`(pendingNavigation.from)),
                                )

                                is ExternalNavigation.Mode -> navigator.get().navigate(
                                    `NavigationTarget$Mode`(pendingNavigation.modeId),
                                )

                                else -> Unit
                            }
                        }
                    }
                }
                // As in every layer, this layer's effect is merged into the inner effect, which is
                // returned with this layer's state.
                effect.merge(changeResult.effect)
                Result(changeResult.state, effect)
            }
        }
    }
}
