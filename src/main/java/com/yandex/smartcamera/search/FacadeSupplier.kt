/*
 * Acts as a zero-argument Kotlin function whose behavior is picked by classId, letting one class
 * supply values or run actions against SearchCameraModeFacade. Some branches return facade state
 * such as the session id, login token, controls height, views or a rotation angle. Others build
 * objects such as a frame provider or a div component, and the rest perform side effects and
 * return Unit. Branch 10 wires further FacadeSupplier and FacadeCallback instances into what it
 * builds, so those instances read the facade only when they are later invoked.
 */
package com.yandex.smartcamera.search

import android.hardware.Camera

import com.yandex.android.geo.CityRequestRunner
import com.yandex.smartcam.CurrentFrameImageProvider
import com.yandex.smartcam.LoginController
import com.yandex.smartcam.div.`DaggerDivComponent$DivComponentImpl` as DivComponentImpl
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcamera.multimodal.gpt.GptDivActionHandler
import com.yandex.smartcamera.search.detection.DetectionResultLoader
import com.yandex.xplat.xflags.FlagsLogger

class FacadeSupplier(
    private val facade: SearchCameraModeFacade,
    @JvmField
    val classId: Int
) :
    () -> Any? {

    // Function0 implementation
    override fun invoke(): Any? {
        var result: Any? = null
        when (classId) {
            0 -> {
                result = facade.commonDependencies.sessionIdProvider().get()
            }
            1 -> {
                val trackingResultsController = facade.trackingResultsController
                // The detection result is cleared before invalidate so the redraw shows no stale
                // result; the tracking view's animator is cancelled afterwards.
                trackingResultsController.setDetectionResult(null)
                trackingResultsController.invalidate()
                facade.trackingView.cancelAnimator()
                result = Unit
            }
            2 -> {
                result = CurrentFrameImageProvider(facade.cameraController)
            }
            3 -> {
                // Mirrors FacadeProvider branch 3 but keeps the image wrapped, tagging a fresh
                // camera frame as LAST_FRAME; with no frame the result stays null.
                if (facade.galleryPreviewController.galleryImageViewController.isVisible) {
                    result = facade.searchImageProviderHolder.image
                } else {
                    val currentFrame = facade.previewImageProvider.getCurrentFrame()
                    if (currentFrame != null) {
                        result = WrappedBitmap(currentFrame, facade.histogramRecorder, ImageSource.LAST_FRAME)
                    }
                }
            }
            4 -> {
                result = facade.externalControlsFacade.cameraUiFacade.getControlsHeight()
            }
            5 -> {
                result = facade.viewfinderHintController
            }
            6 -> {
                result = (facade.loginController.get() as LoginController?)?.token
            }
            7 -> {
                // Reports "camera" only when the gallery image is hidden and the preview is
                // running; for example, a stopped preview with no gallery image yields "picture".
                result = if (!facade.galleryPreviewController.galleryImageViewController.isVisible
                    && facade.cameraController.cameraView.isPreviewRunning) "camera" else "picture"
            }
            8 -> {
                result = facade.resultsView.view
            }
            9 -> {
                val controller = facade.galleryPreviewController
                // In gallery mode the info load restarts only when both the image and the search
                // image exist, and progress is shown before loading.
                if (controller.galleryImageViewController.isVisible) {
                    val progressImage = controller.image
                    if (progressImage != null) {
                        val searchImage = controller.searchImage
                        if (searchImage != null) {
                            controller.showProgress()
                            controller.loadInfo(progressImage, searchImage)
                        }
                    }
                } else {
                    val loader = facade.resultsViewController.detectionResultLoader
                    // Only an Error state triggers recovery; any other loader state makes this
                    // branch do nothing but return Unit.
                    val state = loader.onReportEvent
                    // After an error, resume from the last state that was not an error
                    if (state is DetectionResultLoader.State.Error) {
                        when (val lastState = state.lastCorrectState) {
                            is DetectionResultLoader.State.NotLoaded, is DetectionResultLoader.State.Loaded, is DetectionResultLoader.State.Error -> {
                            }
                            is DetectionResultLoader.State.Loading -> {
                                // A failure during Loading rolls back to Uploaded with the same
                                // request, cbirId and response, then refetches the results without
                                // repeating the upload.
                                loader.setState(
                                    DetectionResultLoader.State.Uploaded(
                                        lastState.request,
                                        lastState.cbirId,
                                        lastState.searchApiResponse)
                                )
                                loader.loadResults(lastState.cbirId, lastState.request.obj, null)
                            }
                            is DetectionResultLoader.State.Uploading -> {
                                // A failure during Uploading resets to NotLoaded and clears
                                // urlsProvider before uploading the same request again.
                                loader.setState(DetectionResultLoader.State.NotLoaded)
                                loader.urlsProvider = null
                                loader.load(lastState.request)
                            }
                            is DetectionResultLoader.State.Uploaded -> {
                                // From Uploaded, only the results fetch is repeated.
                                loader.loadResults(lastState.cbirId, lastState.request.obj, null)
                            }
                            else -> {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
                result = Unit
            }
            10 -> {
                // The logger is handed FacadeSupplier 11, which returns the current login token
                // each time it is invoked rather than a token captured now.
                val logger = FlagsLogger(
                    facade.networkClient,
                    facade.configuration.userInfoProvider,
                    FacadeSupplier(facade, 11),
                    facade.modeScope
                )
                // The handler receives FacadeCallback 3, the web-results map callback, and
                // FacadeSupplier 12, which fires the results-fully-shown trigger.
                val handler = GptDivActionHandler(
                    facade.externalBrowserLauncher,
                    FacadeCallback(facade, 3),
                    FacadeSupplier(facade, 12),
                    0
                )
                val activity = facade.activity
                val runner = CityRequestRunner(facade.imageManagerProvider)
                val themeProvider = facade.themeProvider
                result = DivComponentImpl(runner, activity, handler, themeProvider, null, logger)
            }
            11 -> {
                result = (facade.loginController.get() as LoginController?)?.token
            }
            12 -> {
                val feedbackController = facade.feedbackController
                // The trigger fires only while detectionAllowed is set.
                if (feedbackController.detectionAllowed) {
                    feedbackController.trigger.onResultsFullyShown()
                }
                result = Unit
            }
            13 -> {
                // Camera sensor rotation relative to the display, in degrees
                val displayRotation = facade.cameraController.cameraView.displayRotation
                // A missing CameraInfo counts as orientation 0. Adding 360 before the modulo keeps
                // the result in 0..359 when orientation exceeds displayRotation: displayRotation 0
                // and orientation 90 give (0 - 90 + 360) % 360 = 270.
                val info = facade.cameraController.cameraManager.cameraInfoRef.get() as Camera.CameraInfo?
                result = ((displayRotation - (info?.orientation ?: 0) + 360) % 360).toFloat()
            }
            else -> {
                // Every classId above 13 returns the same hint controller as branch 5.
                result = facade.viewfinderHintController
            }
        }
        return result
    }
}
