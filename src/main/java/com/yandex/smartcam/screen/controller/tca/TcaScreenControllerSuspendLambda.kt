/*
 * Runs one of four state-observer bodies of TcaScreenController, picked by classId, each applying
 * an incoming value to the screen's controllers and views. invoke builds a fresh copy holding the
 * value in arg and runs its invokeSuspend at once. No branch suspends, so each finishes with Unit.
 * Branch 0 swaps the current UI view by UiState, 1 forwards a DivPro fullscreen result to the
 * store, 2 shows or hides the permission button, and any other classId applies ControlsState to
 * camera controls, gallery, logo, menu and toolbar shadow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.yandex.smartcam.screen.controller.tca

import android.view.View
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.smartcam.screen.fullscreens.DivProScreenResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * classId chooses the branch in both invoke and invokeSuspend and is copied into every instance
 * create makes; the arity of 2 covers the value plus its continuation.
 */
class TcaScreenControllerSuspendLambda(
    private val controller: TcaScreenController,
    completion: Continuation<Any?>?,
    private val classId: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Value handed to this copy by create; each branch casts it to its own state type.
     */
    var arg: Any? = null
    
    /**
     * Makes a new instance sharing controller and classId with the given completion, so each
     * invocation keeps its own arg.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
         val lambda = TcaScreenControllerSuspendLambda(controller, completion as Continuation<Any?>, classId)
         lambda.arg = value
         return lambda
    }
    
    /**
     * p1 is cast to the state type of classId, so a value of another type throws
     * ClassCastException; the new copy then runs right away with a Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(classId) {
            0 -> (create(p1 as UiState, p2 as Continuation<*>) as TcaScreenControllerSuspendLambda).invokeSuspend(kotlin.Result.success(kotlin.Unit))
            1 -> (create(p1 as DivProScreenResult, p2 as Continuation<*>) as TcaScreenControllerSuspendLambda).invokeSuspend(kotlin.Result.success(kotlin.Unit))
            2 -> (create(p1 as CameraPermissionState, p2 as Continuation<*>) as TcaScreenControllerSuspendLambda).invokeSuspend(kotlin.Result.success(kotlin.Unit))
            else -> (create(p1 as ControlsState, p2 as Continuation<*>) as TcaScreenControllerSuspendLambda).invokeSuspend(kotlin.Result.success(kotlin.Unit))
        }
    }
    
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when(classId) {
            0 -> {
                val state = arg as UiState
                // Rethrows a failure passed in before any UI work; the value itself is not used.
                result.getOrThrow()
                val educationOnboardingController = controller.educationOnboardingController
                val smartCameraSplashScreenController = controller.smartCameraSplashScreenController
                val onboardingController = controller.onboardingController
                // Invokes metricsState of the current view before that view is replaced at the end
                // of this branch.
                controller.currentUiView.metricsState.invoke()
                // Every UiState yields a new MetricsStateManager built from a callback and 20;
                // states with an overlay wire it to store actions first.
                val messageFlow = when (state) {
                    CameraPermissionRequest -> MetricsStateManager({}, 20)

                    // Finishing the education onboarding sends OnCancelButtonClicked, while the
                    // new view's callback sends OnPermissionsGranted.
                    EducationOnboarding -> {
                        educationOnboardingController.setCompletionCallback {
                                controller.store.send(Action.Screen(ScreenFeature.Action.OnCancelButtonClicked))
                            }
                        educationOnboardingController.setVisible(true)
                        MetricsStateManager(
                            {
                                controller.store.send(Action.Screen(ScreenFeature.Action.OnPermissionsGranted))
                            },
                            20,
                        )
                    }

                    is Main -> {
                        // Main acts like EducationOnboarding only when withEducationOnboarding is
                        // true; otherwise it gets an empty callback.
                        if (state.withEducationOnboarding) {
                            educationOnboardingController.setCompletionCallback {
                                    controller.store.send(Action.Screen(ScreenFeature.Action.OnCancelButtonClicked))
                                }
                            educationOnboardingController.setVisible(true)
                            MetricsStateManager(
                                {
                                    controller.store.send(Action.Screen(ScreenFeature.Action.OnPermissionsGranted))
                                },
                                20,
                            )
                        } else {
                            MetricsStateManager({}, 20)
                        }
                    }

                    // onboardingController may be null; then the safe calls skip its setup, but
                    // the returned view still sends OnPermissionsGranted.
                    Onboarding -> {
                        onboardingController?.setCompletionCallback {
                                controller.store.send(Action.Screen(ScreenFeature.Action.OnCancelButtonClicked))
                            }
                        onboardingController?.setVisible(true)
                        MetricsStateManager(
                            {
                                controller.store.send(Action.Screen(ScreenFeature.Action.OnPermissionsGranted))
                            },
                            20,
                        )
                    }

                    Initial -> MetricsStateManager({}, 20)

                    // Shows the splash screen and sends OnSplashScreenCompleted when it reports
                    // completion; the new view's callback sends OnRequestPermissionClick.
                    SplashScreen -> {
                        smartCameraSplashScreenController.isVisible = true
                        smartCameraSplashScreenController.splashScreenCompletedCallback =
                            {
                                controller.store.send(Action.Screen(ScreenFeature.Action.OnSplashScreenCompleted))
                            }
                        MetricsStateManager(
                            {
                                controller.store.send(Action.Screen(ScreenFeature.Action.OnRequestPermissionClick))
                            },
                            20,
                        )
                    }
                }
                // Stored so the next UiState emission invokes this view's metricsState.
                controller.currentUiView = messageFlow
                Unit
            }
            // Wraps the DivPro result in OnFullscreenStatusChanged and sends it through the store.
            1 -> {
                val state = arg as DivProScreenResult
                result.getOrThrow()
                controller.store.send(
                    Action.DivPro(
                        DivProFeature.Action.OnFullscreenStatusChanged(
                            state,
                        )
                    )
                )
                Unit
            }
            2 -> {
                val state = arg as CameraPermissionState
                result.getOrThrow()
                val requestPermissionUiController = controller.requestPermissionUiController
                // Rewired on every emission so a click sends OnRequestPermissionClick.
                requestPermissionUiController.buttonListener =
                    { controller.store.send(Action.Screen(ScreenFeature.Action.OnRequestPermissionClick)) }
                // Hidden only when permission is granted or still Initial: a Result with granted
                // false shows the button, while a Result with granted true or Initial hides it.
                requestPermissionUiController.isVisible =
                    !(state is `CameraPermissionState$Result` && state.granted || state is `CameraPermissionState$Initial`)
                Unit
            }
            else -> {
                val state = arg as ControlsState
                result.getOrThrow()
                val galleryUiController = controller.galleryUiController
                val cameraControlsProvider = controller.cameraControlsProvider
                val viewHolder = controller.viewHolder
                // INVISIBLE rather than GONE keeps the container's space in the layout while
                // hidden.
                viewHolder.controlsContainer.setVisibility(
                    if (state.cameraControlsVisible) View.VISIBLE else View.INVISIBLE,
                )

                // Each camera button records cameraControlsEnabled but enables its view only when
                // also supported, so enabled true with isSupported false leaves the view disabled.
                with(cameraControlsProvider.switchCameraButtonView) {
                    isEnabled = state.cameraControlsEnabled
                    controlEnablingStrategy.setEnabled(view, isEnabled && isSupported)
                }

                with(cameraControlsProvider.flashButtonView) {
                    isEnabled = state.cameraControlsEnabled
                    controlEnablingStrategy.setEnabled(view, isEnabled && isSupported)
                }

                with(cameraControlsProvider.zoomButtonView) {
                    isEnabled = state.cameraControlsEnabled
                    controlEnablingStrategy.setEnabled(view, isEnabled && isSupported)
                }

                // The multimodal button takes its support flag from multimodalEnabled and is
                // hidden when multimodalVisible is false.
                with(cameraControlsProvider.multimodalButtonView) {
                    setSupported(state.multimodalEnabled)
                    isInvisible = !state.multimodalVisible
                }

                with(galleryUiController) {
                    isVisible = state.galleryVisible
                    // The gallery view model's state gets a copy only when isSupported differs, so
                    // an equal value leaves the state untouched.
                    if (state.galleryEnabled != galleryViewModel.currentState.isSupported) {
                        galleryViewModel._state.value =
                            galleryViewModel.currentState.copy(isSupported = state.galleryEnabled)
                    }
                }

                // Logo and toolbar shadow use GONE, so hiding them frees their layout space.
                with(viewHolder) {
                    logoView.setVisibility(
                        if (state.logoVisible) View.VISIBLE else View.GONE,
                    )
                }

                // menuVisible sets whether the menu is enabled; the menu's visibility is not
                // changed here.
                controller.menuController.isEnabled = state.menuVisible
                viewHolder.toolbarShadowView.setVisibility(
                    if (state.toolbarShadowVisible) View.VISIBLE
                    else View.GONE,
                )
                Unit
            }
        }
    }
}
