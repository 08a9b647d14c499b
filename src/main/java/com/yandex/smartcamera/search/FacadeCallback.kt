/*
 * Routes a one-argument callback into the shared SearchCameraModeFacade, choosing the behavior by
 * a classId fixed at construction, so one class can stand in for several distinct listeners.
 * Branches 0 to 2 cast the argument to Boolean and drive the preview, the crop-mode UI or a
 * feature controller, while every other classId treats it as a string map. Each branch returns
 * Unit, and an argument of the wrong type for the chosen classId fails at the cast.
 */
package com.yandex.smartcamera.search

import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator

import androidx.transition.Fade
import androidx.transition.TransitionManager

import kotlin.jvm.functions.Function1

class FacadeCallback(
    private val facade: SearchCameraModeFacade,
    @JvmField
    val classId: Int
) :
    Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        val it = p1
        when (classId) {
            0 -> {
                val bsVisible = it as Boolean
                val controller = facade.resultsViewController
                // When the flag turns false while the detection result view is showing, only that
                // view is hidden; in that case the preview is not resumed and the deactivator is
                // not consulted.
                if (!bsVisible && controller.detectionResultView.isVisible) {
                    controller.hide()
                } else {
                    if (bsVisible) {
                        facade.previewController.pausePreview()
                    } else {
                        facade.previewController.resumePreview()
                        val deactivator = facade.commonDependencies.cameraDeactivator
                        // Deactivation runs only when a deactivator exists and its exitOnBsClose
                        // flag is set, and the close event is reported before deactivate is
                        // called.
                        if (deactivator != null && deactivator.exitOnBsClose) {
                            facade.logsProvider.reportEvent("IMAGE_SEARCH_SMARTCAMERA_CLOSE")
                            deactivator.deactivate()
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val cropMode = it as Boolean
                // Toolbar and menu are shown exactly when crop mode is off. This happens before
                // the early return below, so they toggle even if the crop layout is not built yet.
                facade.commonDependencies.externalControlsFacade.cameraUiFacade
                    .toggleToolbarVisibility(!cropMode)
                facade.commonDependencies.externalControlsFacade
                    .toggleMenuVisibility(!cropMode)
                val cropController = facade.cropControllerV2
                // Entering crop mode before scalableLayoutLazy is initialized skips the fade
                // entirely, but leaving crop mode always goes on to show touchHelper.
                if (cropMode && !cropController.scalableLayoutLazy.isInitialized()) {
                    return Unit
                }
                val touchHelper = cropController.touchHelper
                val parent = if (touchHelper.getParent() is ViewGroup) {
                    touchHelper.getParent() as ViewGroup
                } else {
                    null
                }
                // beginDelayedTransition needs a ViewGroup scene root, so without one the
                // touchHelper visibility is left unchanged.
                if (parent != null) {
                    val transition = Fade()
                    transition.addTarget(cropController.touchHelper)
                    transition.setDuration(300)
                    transition.setInterpolator(PathInterpolator(0.0f, 0.0f, 0.58f, 1.0f))
                    // The transition must start before setVisibility so the change is captured and
                    // faded over 300 ms with an ease-out curve.
                    TransitionManager.beginDelayedTransition(parent, transition)
                    cropController.touchHelper.setVisibility(if (!cropMode) View.VISIBLE else View.GONE)
                }
                return Unit
            }
            2 -> {
                facade.complimentsFeatureController.onMultimodalCapturingActivatedChanged(it as Boolean)
                return Unit
            }
            else -> {
                // Any classId other than 0, 1 or 2 lands here; FacadeSupplier passes instance 3 to
                // GptDivActionHandler.
                facade.multimodalFeatureController.showWebResultsButtonClicked(it as Map<String, String>)
                return Unit
            }
        }
    }
}
