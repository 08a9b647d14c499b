package com.yandex.smartcam.screen.controller.tca

import androidx.room.isGranted
import coil.util.withEffect
import coil.util.withEffects
import coil.util.withNoEffect
import com.yandex.alice.io.`IOSdk$launch$1`
import com.yandex.smartcam.analytics.BaseLogsProviderExternalSyntheticLambda1
import com.yandex.smartcam.core.SearchImageFrom
import com.yandex.smartcam.screen.navigation.ExternalNavigation
import com.yandex.smartcamera.homework.HomeworkModeFacade15
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.`SwitchStore$3`
import com.yandex.smartcamera.onboarding.`OnboardingType$DivStories`
import com.yandex.smartcamera.promo.impl.OnStartCoroutine
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import yads.`bl0$$ExternalSyntheticLambda0`

/**
 * Bound reference to one of TcaControllerReducer's reducers (logAction, reduce and the onboarding,
 * education onboarding, splash screen and camera permission reducers), chosen by classId 18-23.
 */
class TcaControllerReducerReference(arity: Int, any: Any?, type: Class<*>, name: String, signature: String, flags: Int, @JvmField
    val classId: Int) :
    FunctionReferenceImpl(arity, any, type, name, signature, flags), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.classId) {
            18 -> {
                p1 as State
                p2 as Action
                // Returns the incoming state unchanged, whatever the action.
                withNoEffect(p1)
            }
            19 -> {
                // Top-level reducer. Each action returns the next state, optionally with an
                // effect. Any action it does not recognise returns null.
                val state = p1 as State
                val action = p2 as Action
                val uiState = state.uiState
                val controller = receiver as TcaControllerReducer
                val promoViewController = controller.promoViewController
                val cameraPermissionController = controller.cameraPermissionController
                if (action is Action.Init) {
                    val logger = controller.logger
                    val skipSplashScreen = action.skipSplashScreen
                    val skipOnboardings = action.skipOnboardings
                    val withNavigation = action.withNavigation
                    val openedFrom = action.openedFrom
                    val logsProvider = logger.logsProvider
                    logsProvider.reportEvent(
                        "IMAGE_SEARCH_SMARTCAMERA_START",
                        BaseLogsProviderExternalSyntheticLambda1(openedFrom, 13) as Analytics.ParamsBuilder.() -> Unit
                    )
                    val divStoriesOnboarding =
                        controller.screenParamsProvider.onboardingType is `OnboardingType$DivStories`
                    // With DivStories onboarding and no splash skip, the state stays SplashScreen
                    // and the choice of screen moves to the splash-completed reducer (id 22).
                    // Otherwise the order is onboarding, then education onboarding, then
                    // permission request or Main. The splash is kept only when it is still needed
                    // and not skipped.
                    var newUiState: UiState = SplashScreen
                    if (!divStoriesOnboarding || skipSplashScreen) {
                        if (controller.canShowOnboarding(skipOnboardings, withNavigation)) {
                            newUiState = Onboarding
                        } else if (controller.canShowEducationOnboarding(state, skipOnboardings, withNavigation)) {
                            newUiState = EducationOnboarding
                        } else if (!controller.smartCameraSplashScreenController.needSplashScreen || skipSplashScreen) {
                            // Navigation starts go straight to Main even without camera
                            // permission. Only a plain start asks for permission first.
                            newUiState = if (!cameraPermissionController.cameraPermission.hasPermission() && !withNavigation) {
                                CameraPermissionRequest
                            } else {
                                Main(
                                    cameraPermissionController.cameraPermission.hasPermission(),
                                    controller.canShowEducationOnboarding(state, skipOnboardings, withNavigation)
                                )
                            }
                        }
                    }
                    // Init never records a denial. Without permission the state is Initial, and
                    // the Resume handling in id 23 later turns it into a Result.
                    val cameraPermissionState = if (cameraPermissionController.cameraPermission.hasPermission()) {
                        `CameraPermissionState$Result`(true)
                    } else {
                        `CameraPermissionState$Initial`.INSTANCE
                    }
                    val promoEngine = promoViewController.promoEngine
                    // Each Init launches a new promo-engine start job on the engine's own scope.
                    // That job is not tied to this reducer's effect.
                    promoEngine.coroutineScope.launch(
                        block = OnStartCoroutine(promoEngine, 0) as suspend CoroutineScope.() -> Unit
                    )
                    promoEngine.promoDisplayDispatcher.promoObservers.add(promoEngine.automaticPromoController)
                    withNoEffect(state.copy(
                        uiState = newUiState,
                        cameraPermissionState = cameraPermissionState,
                        startWithNavigation = action.withNavigation,
                        skipOnboardings = action.skipOnboardings))
                } else if (action is Action.ImageReceived) {
                    // The image is remapped before the share check, so the check sees the remapped
                    // source.
                    val image = controller.remapMode(action.searchImage)
                    // Shared images allow automatic promos before the image is routed anywhere.
                    if (image.from == SearchImageFrom.SHARE) {
                        promoViewController.promoEngine.automaticPromoController.setShowPromoAllowed()
                    }
                    // Outside Main the image is only parked in pendingSearchImage, with no effect,
                    // for later use.
                    if (uiState is Main) {
                        withEffect(state, `TcaControllerReducer$reduce$1`(controller, image, null, 0))
                    } else {
                        withNoEffect(state.copy(pendingSearchImage = image))
                    }
                } else if (action is Action.ModeImageReceived) {
                    val searchImage = action.searchImage
                    val image = controller.remapMode(searchImage)
                    // Outside Main the image is parked. In Main, a mode-less image and an image
                    // for the already active mode are handled without changing state. An image for
                    // a different mode is stored in pendingModeSearchImage and handled by its own
                    // effect.
                    if (uiState !is Main) {
                        withNoEffect(state.copy(pendingModeSearchImage = image))
                    } else if (searchImage.mode == null) {
                        withEffect(state, `TcaControllerReducer$reduce$1`(controller, image, null, 2))
                    } else {
                        val currentActiveMode = controller.modeSwitcher.getCurrentActiveMode()
                        if (currentActiveMode?.id == image.mode) {
                            withEffect(state, `TcaControllerReducer$reduce$1`(controller, image, null, 3))
                        } else {
                            withEffect(
                                state.copy(pendingModeSearchImage = image),
                                `TcaControllerReducer$reduce$1`(controller, image, null, 4)
                            )
                        }
                    }
                } else if (action is Action.Navigate) {
                    val externalNavigation = action.externalNavigation
                    // Kept in the state only when the fullscreen cannot be opened right away.
                    var pendingFullscreen: ExternalNavigation.DivProFullscreen? = null
                    // The when expression is exhaustive for the listed destinations. Any other
                    // destination returns null from invoke before the state is copied.
                    val effect = when (externalNavigation) {
                        is ExternalNavigation.FeaturesFeed -> Effect(flow(
                            `TcaControllerReducer$reduce$effect$1`(controller, externalNavigation, null, 0)
                                as suspend FlowCollector<Any?>.() -> Unit
                        ))
                        is ExternalNavigation.Mode -> Effect(flow(
                            `TcaControllerReducer$reduce$effect$1`(controller, externalNavigation, null, 1)
                                as suspend FlowCollector<Any?>.() -> Unit
                        ))
                        is ExternalNavigation.Multimodal -> Effect(flow(
                            `TcaControllerReducer$reduce$6`(controller, null, 4)
                                as suspend FlowCollector<Any?>.() -> Unit
                        ))
                        is ExternalNavigation.DivProFullscreen -> if (uiState is Main) {
                            Effect(flow<Any?> {
                                HomeworkModeFacade15(7, null, externalNavigation).invoke(this)
                            })
                        } else {
                            pendingFullscreen = externalNavigation
                            // The navigation is not run outside Main. It is only recorded in the
                            // state, with an effect that emits nothing.
                            Effect(emptyFlow<Any?>())
                        }
                        else -> {
                            `bl0$$ExternalSyntheticLambda0`.m()
                            return null
                        }
                    }
                    // pendingNavigation is overwritten on every navigation. A
                    // navigation to any other destination clears a fullscreen left pending
                    // earlier.
                    withEffects(state.copy(pendingNavigation = pendingFullscreen), effect)
                } else if (action == Action.Resume) {
                    // Resume leaves the state unchanged and only schedules an effect.
                    withEffect(state, `IOSdk$launch$1`(2, null, 19))
                } else if (action is Action.CameraPermission || action is Action.SplashScreen
                    || action is Action.Onboarding || action is Action.EducationOnboarding
                    || action is Action.DivPro) {
                    // Sub-screen actions are ignored here and return the same state with no
                    // effect.
                    withNoEffect(state)
                } else if (action is Action.ModeChange) {
                    withEffect(
                        state.copy(currentMode = action.mode),
                        `TcaControllerReducer$reduce$6`(controller, null, 0)
                    )
                } else {
                    `bl0$$ExternalSyntheticLambda0`.m()
                    null
                }
            }
            20 -> {
                p1 as State
                p2 as `OnboardingAction$Completed`
                val controller = receiver as TcaControllerReducer
                val completionAction = p2.completionAction
                // The completion action's ordinal is mapped through the switch table. Only mapped
                // value 1 is handled, and every other completion returns null.
                when (`TcaControllerReducer$WhenMappings`.`$EnumSwitchMapping$0`[completionAction.ordinal]) {
                    1 -> {
                        // Permission is read live at completion. Main(true, false) is chosen when
                        // it is granted, and the permission request screen otherwise.
                        withEffect(p1.copy(
                            uiState = if (controller.cameraPermissionController.cameraPermission.hasPermission()) {
                                Main(true, false)
                            } else {
                                CameraPermissionRequest
                            }),
                            `TcaControllerReducer$reduce$6`(controller, null, 3))
                    }
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        null
                    }
                }
            }
            21 -> {
                p1 as State
                p2 as `EducationOnboardingAction$Completed`
                val controller = receiver as TcaControllerReducer
                // Only the Completed action is handled; any other value returns null.
                if (p2 == `EducationOnboardingAction$Completed`.INSTANCE) {
                    withEffect(p1.copy(
                        uiState = if (controller.cameraPermissionController.cameraPermission.hasPermission()) {
                            Main(true, false)
                        } else {
                            CameraPermissionRequest
                        }),
                        `TcaControllerReducer$reduce$6`(controller, null, 2))
                } else {
                    `bl0$$ExternalSyntheticLambda0`.m()
                    null
                }
            }
            22 -> {
                p1 as State
                p2 as `SplashScreenAction$Completed`
                // Unlike Init, this reads permission from the stored cameraPermissionState, not
                // from a live check. An Initial state counts as not granted.
                val navigation = p1.startWithNavigation
                val cameraPermissionState = p1.cameraPermissionState
                val controller = receiver as TcaControllerReducer
                if (p2 == `SplashScreenAction$Completed`.INSTANCE) {
                    val divStoriesOnboarding =
                        controller.screenParamsProvider.onboardingType is `OnboardingType$DivStories`
                    // The permission request screen is the fallback when nothing else qualifies.
                    // DivStories onboarding adds an onboarding check first; after that, both
                    // branches prefer Main (when permission is granted or the start came with
                    // navigation) over education onboarding.
                    var uiState: UiState = CameraPermissionRequest
                    if (divStoriesOnboarding) {
                        if (controller.canShowOnboarding(p1.skipOnboardings, navigation)) {
                            uiState = Onboarding
                        } else if (isGranted(cameraPermissionState) || navigation) {
                            uiState = Main(isGranted(cameraPermissionState), controller.canShowEducationOnboarding(p1))
                        } else if (controller.canShowEducationOnboarding(p1)) {
                            uiState = EducationOnboarding
                        }
                    } else if (isGranted(cameraPermissionState) || navigation) {
                        uiState = Main(isGranted(cameraPermissionState), controller.canShowEducationOnboarding(p1))
                    } else if (controller.canShowEducationOnboarding(p1)) {
                        uiState = EducationOnboarding
                    }
                    withEffect(p1.copy(uiState = uiState), `TcaControllerReducer$reduce$6`(controller, null, 5))
                } else {
                    `bl0$$ExternalSyntheticLambda0`.m()
                    null
                }
            }
            23 -> {
                p1 as State
                p2 as CameraPermissionAction
                var cameraPermissionState = p1.cameraPermissionState
                val controller = receiver as TcaControllerReducer
                val cameraPermissionController = controller.cameraPermissionController
                val request = `CameraPermissionState$Request`.INSTANCE
                // On Resume, an Initial state is refreshed only while Main is on screen. Request
                // and Result states are always refreshed from the live permission. Any other state
                // returns null.
                if (p2 == `CameraPermissionAction$Resume`.INSTANCE) {
                    if (cameraPermissionState == `CameraPermissionState$Initial`.INSTANCE) {
                        if (p1.uiState is Main) {
                            cameraPermissionState =
                                `CameraPermissionState$Result`(cameraPermissionController.cameraPermission.hasPermission())
                        }
                    } else {
                        if (cameraPermissionState != request && cameraPermissionState !is `CameraPermissionState$Result`) {
                            `bl0$$ExternalSyntheticLambda0`.m()
                            return null
                        }
                        cameraPermissionState =
                            `CameraPermissionState$Result`(cameraPermissionController.cameraPermission.hasPermission())
                    }
                    return withNoEffect(p1.copy(cameraPermissionState = cameraPermissionState))
                }
                if (p2 is `CameraPermissionAction$RequestPermission`) {
                    // The state is set to Request before the permission effect runs, so the next
                    // Resume replaces it with the real result.
                    return withEffect(
                        p1.copy(cameraPermissionState = request),
                        `SwitchStore$3`(p2, controller, null, 5)
                    )
                }
                `bl0$$ExternalSyntheticLambda0`.m()
                null
            }
            // Kinds 3, 9-16, 24-28 and the default branch are cut: no file creates them, and their
            // classes (smoothScrollBy$1, AuthTrack, ReloginViewModel, DomikResult, AuthBySmsViewModel,
            // SbpViewModel, OpenTelemetryTracerImpl, Span, MetricsService, CameraFeature$stopPreview$1,
            else -> error("kind $classId: no file creates it")
        }
    }
}
