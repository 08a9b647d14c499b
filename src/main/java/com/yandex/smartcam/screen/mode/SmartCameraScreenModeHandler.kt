/*
 * Switches the camera screen between modes and routes capture clicks, images and mode-list scroll
 * states to the active mode's controller. changeModeInternal deactivates the old controller,
 * clears the shared views, initializes the new one through initMode unless the mode postpones
 * activation, then notifies observers and replays state saved while no matching mode was current:
 * a pending capture-button binding, a postponed image and a postponed mode action. initMode pushes
 * the mode's viewfinder configuration into the host controller, storing color and frame size in
 * pending fields while the host is locked. onImageReceived either hands an image to the current
 * controller or stores it and asks the switcher for the image's target mode.
 */
package com.yandex.smartcam.screen.mode

import android.animation.ValueAnimator
import android.os.SystemClock
import android.text.TextUtils
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.room.util.DBUtilApp
import com.yandex.smartcamera.screen.common.mode.ModeDependencies
import com.yandex.smartcam.camera.CameraFacing
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.screen.CameraUiFacadeImplV2
import com.yandex.smartcam.screen.SmartCameraScreenControlsProviderImpl
import com.yandex.smartcam.screen.SmartCameraScreenLogger
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder
import com.yandex.smartcam.screen.di.CaptureButtonControllerFactory
import com.yandex.smartcam.screen.histograms.`ModeInitHistogramRecorder$recordHistogram$1`
import com.yandex.smartcam.screen.mode.switcher.ListScrollState
import com.yandex.smartcam.screen.mode.switcher.ModeSwitcherViewModel
import com.yandex.smartcam.screen.mode.view.SmartCameraActiveModeIndicator
import com.yandex.smartcam.screen.mode.view.SmartCameraCaptureButtonView
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderHostControllerImpl
import com.yandex.smartcam.screen.mode.viewfinder.hint.HintViewHolder
import com.yandex.smartcamera.screen.common.mode.ExtendedCameraModeController
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode
import com.yandex.xplat.common.YSDate
import kotlinx.coroutines.CoroutineScope
import ru.yandex.searchplugin.smartcamera.screen.ModeControllerProvider
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModesProviderImpl
import java.util.concurrent.TimeUnit

/**
 * The constructor's observer set is copied into the mutable field of the same name, and
 * modeCaptureButtonProvider is used only to install the two callbacks in init.
 */
class SmartCameraScreenModeHandler(
    val modesProvider: SmartCameraScreenModesProviderImpl,
    val viewHolder: SmartCameraScreenViewHolder,
    val cameraUiFacade: CameraUiFacadeImplV2,
    val logger: SmartCameraScreenLogger,
    val viewFinderControllerScreen: ScreenViewfinderControllerImpl,
    val dependencies: SmartCameraScreenDependencies,
    val cameraControlsProvider: SmartCameraScreenControlsProviderImpl,
    val viewFinderHostController: SmartCameraViewfinderHostControllerImpl,
    val modeDependenciesFactory: ModeDependenciesFactory,
    modeChangeObservers: Set<ModeChangeObserver>,
    val modesListViewModel: ModeSwitcherViewModel,
    modeCaptureButtonProvider: ScreenV2CaptureButtonProvider,
    val captureButtonControllerFactory: CaptureButtonControllerFactory,
    val activeModeIndicator: SmartCameraActiveModeIndicator,
    val lifecycle: Lifecycle,
    val coroutineScope: CoroutineScope
) {

    /**
     * Recorded at the start of every mode change, so it is null until a second change happens;
     * initMode reads it to choose the camera facing.
     */
    var previousMode: SmartCameraScreenMode? = null
    /**
     * Null before the first changeModeInternal; while null, capture clicks are dropped and
     * incoming images are stored in postponedImage.
     */
    var currentModeControllerProvider: ModeControllerProvider? = null
    /**
     * Reset at every mode change and set only at the end of initMode, so it stays false for a mode
     * whose postponeActivation is true.
     */
    var isCurrentModeInitialized = false
    /**
     * Holds a capture view bound for a mode that was not current; replayed after each mode change
     * and cleared only when its mode matches the current one.
     */
    var pendingCaptureButtonInitialization: PendingCaptureButtonInitialization? = null
    var currentModeCaptureButtonController: `SmartCameraScreenModeHandler$ModeCaptureButtonController`? = null

    /**
     * Besides waiting for delivery, a non-null value here makes changeModeInternal skip the
     * init-time histogram.
     */
    var postponedImage: SearchImage? = null
    /**
     * Cleared by changeModeInternal once the new current provider has a controller; otherwise it
     * stays true.
     */
    var postponedPauseRealtime = false
    /**
     * Destructured as target mode id, action and animated flag; kept until a change lands on the
     * mode with that id.
     */
    var postponedAction: PostponedModeAction? = null
    val modeChangeObservers = mutableSetOf<ModeChangeObserver>()

    /**
     * Capture clicks carry a reason that is forwarded unchanged; with no current provider the
     * click is ignored.
     */
    init {
        this.modeChangeObservers.addAll(modeChangeObservers)
        modeCaptureButtonProvider.onModeCaptureClick = { _, captureReason ->
            currentModeControllerProvider?.controller?.onCaptureButtonClicked(captureReason)
        }

        modeCaptureButtonProvider.onActiveModeViewBounded = { mode, rootView, captureButtonView ->
            onActiveModeViewBounded(mode, rootView, captureButtonView)
        }
    }

    /**
     * A match with the current mode wraps the view, its root and the active mode indicator into a
     * new capture controller and hands it to the mode's controller, replacing any earlier one.
     */
    fun onActiveModeViewBounded(
        mode: SmartCameraScreenMode,
        rootView: View,
        captureButtonView: SmartCameraCaptureButtonView
    ) {
        if (mode == currentModeControllerProvider?.mode) {
            pendingCaptureButtonInitialization = null
            currentModeCaptureButtonController =
                `SmartCameraScreenModeHandler$ModeCaptureButtonController`(`SmartCameraScreenModeHandler$CaptureButtonController`(captureButtonView, rootView, activeModeIndicator))
            val currentCaptureButtonController = currentModeCaptureButtonController
            if(currentCaptureButtonController != null) {
                currentModeControllerProvider?.controller?.onCaptureButtonInitialized(currentCaptureButtonController)
            }
        } else {
            // The view belongs to a mode that is not active yet; bind it once that mode becomes current
            pendingCaptureButtonInitialization = PendingCaptureButtonInitialization(mode, rootView, captureButtonView)
        }
    }

    /**
     * Called only when a previous mode existed, so the next mode starts without the old mode's
     * views and with the five shared buttons reset.
     */
    private fun restoreViewHolderDefaults() {
        viewHolder.containerView.removeAllViews()
        viewHolder.overlayContainerView.removeAllViews()
        viewHolder.overlayContainerView.isVisible = false
        listOf(
            cameraControlsProvider.zoomButtonView,
            cameraControlsProvider.switchCameraButtonView,
            cameraControlsProvider.flashButtonView,
            cameraControlsProvider.multimodalButtonView,
            cameraControlsProvider.galleryButtonView
        ).forEach { it.reset() }
    }

    /**
     * The order matters: the old mode is deactivated and cleared first, the new one initialized,
     * and only then is it made current and the saved state replayed.
     */
    fun changeModeInternal(newMode: SmartCameraScreenMode, changedByUser: Boolean) {
        // Captured before the provider is replaced so initMode still sees the outgoing mode.
        previousMode = currentModeControllerProvider?.mode

        currentModeControllerProvider?.let {
            it.controller.deactivate(cameraUiFacade)
            restoreViewHolderDefaults()
        }
        isCurrentModeInitialized = false

        // first throws NoSuchElementException if the provider list has no entry for newMode.
        val newModeControllerProvider = modesProvider.modes.first { it.mode == newMode }
        val initStart = if (postponedImage == null) YSDate(22) else null

        val postponeActivation = newMode.postponeActivation
        val modeId = newMode.id
        // A mode with postponeActivation gets no initMode here, so its view is not added to the
        // container and isCurrentModeInitialized stays false.
        if (postponeActivation.not()) {
            initMode(newMode, newModeControllerProvider.controller)
        }

        // Mode initialization is measured only when no image is waiting for the mode
        initStart?.let { start ->
            val newController = newModeControllerProvider.controller

            val histogramRecorder = dependencies.histogramRecorder

            // Records the time between initStart and now under a name keyed by the mode id; the
            // listener built next gets the same start value.
            histogramRecorder.recordTimesHistogram(
                "SmartCamera.ModeInitialized.$modeId",
                SystemClock.uptimeMillis() - start.value,
                TimeUnit.MILLISECONDS
            )

            val initListener = `ModeInitHistogramRecorder$recordHistogram$1`(
                newController,
                histogramRecorder,
                modeId,
                start
            )

            newController.addCameraListener(initListener)
        }

        // Set only after initialization so that observers and the replays below all see the new
        // mode.
        currentModeControllerProvider = newModeControllerProvider
        modeChangeObservers.forEach { it.onModeChange(newMode) }
        // If the pending binding belongs to the new mode it completes now; otherwise
        // onActiveModeViewBounded stores it again unchanged.
        pendingCaptureButtonInitialization?.let {
            onActiveModeViewBounded(
                mode = it.mode,
                rootView = it.rootView,
                captureButtonView = it.captureButtonView
            )
        }

        // Cleared before the call so that onImageReceived can store it again if the image targets
        // yet another mode.
        postponedImage?.let {
            postponedImage = null
            onImageReceived(image = it)
        }

        postponedAction?.let {
            val (targetId, action, animated) = it
            // An action for a different mode is left in place for a later change.
            if (targetId == modeId) {
                postponedAction = null
                currentModeControllerProvider?.controller?.onModeAction(action, animated)
            }
        }

        if (postponedPauseRealtime) {
            val needPause = currentModeControllerProvider?.controller != null
            postponedPauseRealtime = needPause.not()
        }

        viewHolder.containerView.isVisible = true
    }

    /**
     * Expects previousMode to already hold the outgoing mode; initializes the controller, adds its
     * view to the container and attaches a viewfinder listener, in that order.
     */
    fun initMode(newMode: SmartCameraScreenMode, controller: ExtendedCameraModeController) {
        val viewfinderConfig = newMode.viewfinderConfig
        val hostController = viewFinderControllerScreen.viewFinderController
        // Clearing both explicit values lets the new mode's frame and hint settings below take
        // effect.
        hostController.explicitFrameVisible = null
        hostController.explicitHintVisible = null
        val viewfinderController = hostController.controller
        val backgroundColorController = viewfinderController.backgroundColorController
        val modeHintController = viewfinderController.modeHintController

        // Drop the hint left by the previous mode
        (modeHintController.mMordaBrokenCardsInventory as HintViewHolder?)?.unbind()
        modeHintController.mMordaBrokenCardsInventory = null
        (modeHintController.mHomeCardFactory as Lazy<ViewGroup>).value.removeAllViews()
        modeHintController.mMordaCardsEventReporter = null
        modeHintController.mHistogramRecorder = null

        val viewfinderBackgroundColor = viewfinderConfig.viewfinderBackgroundColor
        val viewfinderHintText = viewfinderConfig.viewfinderHintText
        // While the host is locked, the color or a reset request is stored in the pending fields,
        // and each branch clears the other field so only one applies; unlocked, a given color is
        // set directly, and without one the running animator held in message is cancelled and the
        // color from code is set.
        if (viewfinderBackgroundColor != null) {
            val color = viewfinderBackgroundColor.toInt()
            if (hostController.allLocked) {
                hostController.pendingResetBackgroundColor = false
                hostController.pendingBackgroundColor = color
            } else {
                backgroundColorController.setBackgroundColor(color)
            }
        } else if (hostController.allLocked) {
            hostController.pendingBackgroundColor = null
            hostController.pendingResetBackgroundColor = true
        } else {
            (backgroundColorController.message as ValueAnimator?)?.cancel()
            backgroundColorController.setBackgroundColor(backgroundColorController.code)
        }

        val viewfinderSize = viewfinderConfig.viewfinderSize
        // Without a size in the config, -1.0f is passed for both sides, either as the pending size
        // while locked or directly to the size controller.
        if (viewfinderSize != null) {
            val width = viewfinderSize.width
            val height = viewfinderSize.height
            if (hostController.allLocked) {
                hostController.pendingFrameSize = SizeF(width, height)
            } else {
                viewfinderController.sizeController.setSize(width, height)
            }
        } else if (hostController.allLocked) {
            hostController.pendingFrameSize = SizeF(-1.0f, -1.0f)
        } else {
            viewfinderController.sizeController.setSize(-1.0f, -1.0f)
        }

        // Null or empty text hides the hint; otherwise the text is set with a no-op callback.
        if (!TextUtils.isEmpty(viewfinderHintText)) {
            hostController.setHintText({ }, viewfinderHintText)
        } else {
            hostController.setHintVisible(false)
        }
        hostController.setFrameVisibleImplicitly(true, viewfinderConfig.viewfinderAutoHideFrame)
        hostController.setModeCover(viewfinderConfig.modeCover)

        // The initial camera facing applies to the first mode and to a re-initialization of the same mode
        val lastMode = previousMode
        val initialCameraFacing = modeDependenciesFactory.screenParamsProvider.initialCameraFacing
        // Example: for the first mode (lastMode null) or A re-initialized after A, the initial
        // facing is used; for a switch from A to B the facing is null.
        val cameraFacing: CameraFacing? =
            if (initialCameraFacing != null && (newMode.id == lastMode?.id || lastMode == null)) {
                initialCameraFacing
            } else {
                null
            }
        val dependencies = ModeDependencies(
            modeDependenciesFactory.viewFinderControllerScreen.viewFinder,
            modeDependenciesFactory.menuController,
            { modeDependenciesFactory.screenParamsProvider },
            modeDependenciesFactory.cameraControlsProvider,
            modeDependenciesFactory.cameraUiFacade,
            modeDependenciesFactory.modeSwitcher,
            modeDependenciesFactory.modeFeedbackController,
            modeDependenciesFactory.dependencies.cameraDeactivator,
            cameraFacing,
        )
        // The controller is initialized before getView is asked for its view, and the flag is set
        // only after initialize returns.
        controller.initialize(dependencies)
        isCurrentModeInitialized = true
        viewHolder.containerView.addView(controller.getView(lifecycle))
        // The same auto-hide flag given to setFrameVisibleImplicitly above is kept on the screen
        // controller.
        viewFinderControllerScreen.autoHideFrame = newMode.viewfinderConfig.viewfinderAutoHideFrame

        val viewfinderCameraListener = ScreenViewfinderControllerImpl.ViewfinderCameraListener(
            viewFinderControllerScreen,
        )
        controller.addCameraListener(viewfinderCameraListener)
    }

    /**
     * Three outcomes: stored when no mode is current, stored with a mode switch when it targets
     * another known mode, or handled by the current controller.
     */
    internal fun onImageReceived(image: SearchImage) {
        val targetModeId = image.mode
        val currentProvider = currentModeControllerProvider
        if (currentProvider == null) {
            postponedImage = image
            return
        }
        // A null target mode, or one equal to the current mode's id, goes straight to the current
        // controller.
        if (targetModeId != null && currentProvider.mode?.id != targetModeId) {
            if (modesProvider.modes.any { it.mode.id == targetModeId }) {
                // The image is delivered once the target mode becomes current
                postponedImage = image
                // The image stays in postponedImage until a later changeModeInternal replays it.
                modesListViewModel.switchToMode(targetModeId)
                return
            }
            logger.logError(
                "Can't pass image from " + image.from + " to mode " + targetModeId +
                    ", because such mode does not exist",
                Throwable()
            )
            // With its mode set to null the copy passes the check above on the second call and
            // reaches the current controller.
            onImageReceived(image.copy(mode = null))
            return
        }
        DBUtilApp.assertsAreIgnored()
        handleImageInCurrentMode(image)
    }

    private fun handleImageInCurrentMode(image: SearchImage) {
        currentModeControllerProvider?.controller?.onImageReceived(image)
    }

    /**
     * INITIAL is ignored and IDLE unlocks the host; any other state hides the mode cover, hides
     * the hint and increments lockCount.
     */
    internal suspend fun handleListScrollState(state: ListScrollState) {
        when (state) {
            ListScrollState.INITIAL -> return

            ListScrollState.IDLE -> {
                viewFinderHostController.unlock()
            }

            else -> {
                viewFinderHostController.setModeCoverVisible(false)
                // mHeavyCards is read before the hint is hidden so the hint can be shown again
                // after lockCount is raised.
                val hintVisible = viewFinderHostController.controller.modeHintController.mHeavyCards
                viewFinderHostController.setHintVisible(false)
                viewFinderHostController.lockCount++
                if (hintVisible) {
                    viewFinderHostController.setHintVisible(true)
                }
            }
        }
    }
}
