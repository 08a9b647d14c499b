/*
 * Drives the OCR camera screen's bottom bar. It switches the bar between a realtime-recognition
 * mode and a camera mode, and forwards button taps to a listener. onFinishInflate looks up each
 * child view, wires its click handler and then enters realtime mode, so the bar starts in realtime
 * mode. The isRealtimeModeEnabled flag is the shared state: setupRealtimeMode and setupCameraMode
 * flip it and swap the camera and realtime buttons, while the pause and progress methods check it
 * before changing the capture button's appearance. Several handlers cast the listener to
 * CameraOpenViewAbs to reach its presenter and camera view.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.yandex.yazeka.R
import ru.rustore.sdk.pushclient.b.`b$EnumUnboxingLocalUtility`
import ru.yandex.mt.permissions.PermissionManagerImpl
import ru.yandex.mt.translate.realtime.ocr.base.widgets.OcrBottomBar
import ru.yandex.mt.translate.realtime.ocr.base.widgets.OcrBottomBarListener
import ru.yandex.mt.translate.realtime.ocr.button.RealtimeOcrButton
import ru.yandex.mt.translate.realtime.ocr.button.RealtimeOcrButtonImpl
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrLoggerImpl
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraOpenViewAbs
import ru.yandex.mt.ui.MtUiControlView
import ru.yandex.mt.views.ViewUtils
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport
import ru.yandex.searchplugin.translate.views.TranslateCameraViewImpl

/**
 * Each lateinit view field is assigned in onFinishInflate, so any method that reads one before
 * inflation finishes throws UninitializedPropertyAccessException.
 */
internal class OcrBottomBarImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    OcrBottomBar {

    /**
     * Every click path null-checks this, so taps after destroy do nothing. Several paths also cast
     * it to CameraOpenViewAbs, so a non-null listener of another type throws ClassCastException on
     * those taps.
     */
    private var listener: OcrBottomBarListener? = null

    private lateinit var cameraButton: MtUiControlView
    private lateinit var captureButton: RealtimeOcrButtonImpl
    private lateinit var galleryButton: MtUiControlView
    private lateinit var realtimeButton: MtUiControlView

    private lateinit var byWordModeButton: TextView
    private lateinit var allTextModeButton: TextView

    private lateinit var galleryVideoButton: MtUiControlView

    /**
     * Starts false. Only setupRealtimeMode and setupCameraMode change it, and each acts only when
     * the flag differs, so a repeated call neither redoes the view changes nor notifies the
     * listener twice.
     */
    private var isRealtimeModeEnabled = false

    /**
     * Registered on the capture button in onFinishInflate. Both realtime callbacks hide the
     * button's hint before forwarding; the image callback forwards as is.
     */
    private val captureButtonListener =
        object : RealtimeOcrButton.Listener {
            override fun onImageCaptureClick() {
                listener?.onCaptureOpenClick()
            }

            override fun onRealtimeCaptureClick() {
                captureButton.hideHint()
                listener?.onRealtimePauseClick()
            }

            override fun onRealtimeStartClick() {
                captureButton.hideHint()
                listener?.onRealtimeContinueClick()
            }
        }

    /**
     * The unchecked cast throws ClassCastException for a non-null object that is not an
     * OcrBottomBarListener; null clears the listener.
     */
    override fun setListener(ls: Any?) {
        listener = ls as OcrBottomBarListener?
    }

    /**
     * Stops the recognition animation first, then clears the click handlers, destroys the capture
     * button and drops the listener last; the view fields stay assigned.
     */
    override fun destroy() {
        stopRealtimeOcrAnimation()
        with(cameraButton) {
            setOnClickListener(null)
        }
        with(captureButton) {
            destroy()
        }
        with(galleryButton) {
            setOnClickListener(null)
        }
        with(galleryVideoButton) {
            setOnClickListener(null)
        }
        with(realtimeButton) {
            setOnClickListener(null)
        }
        with(byWordModeButton) {
            setOnClickListener(null)
        }
        with(allTextModeButton) {
            setOnClickListener(null)
        }
        setListener(null)
    }

    override fun getCaptureButton(): View {
        return captureButton
    }

    override fun isPaused(): Boolean {
        // True only when the capture button's appearance equals 3, a value no method in this class
        // assigns.
        return captureButton.appearance == 3
    }

    override fun isRealtimeByWordModeEnabled(): Boolean {
        // Both conditions are needed: setupCameraMode leaves the by-word toggle's activated state
        // untouched, so the toggle alone could still read true in camera mode.
        return isRealtimeModeEnabled && byWordModeButton.isActivated
    }

    override fun isRealtimeModeEnabled(): Boolean {
        return isRealtimeModeEnabled
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        cameraButton = ViewCompat.requireViewById(this, R.id.mt_ocr_bottom_bar_button_camera)
        cameraButton.setOnClickListener {
            setupCameraMode()
        }
        captureButton = ViewCompat.requireViewById(this, R.id.mt_ocr_bottom_bar_button_capture)
        captureButton.setListener(captureButtonListener)
        galleryButton = ViewCompat.requireViewById(this, R.id.mt_ocr_bottom_bar_button_gallery)
        galleryButton.setOnClickListener {
            (listener as CameraOpenViewAbs?)?.onGalleryOpenClick()
        }
        realtimeButton = ViewCompat.requireViewById(this, R.id.mt_ocr_bottom_bar_button_realtime)
        realtimeButton.setOnClickListener {
            // A button in disabled state still receives this tap, which then shows the snackbar
            // instead of switching modes.
            if (!realtimeButton.isDisabledState) {
                setupRealtimeMode()
            } else {
                listener?.let {
                    // Realtime OCR is unavailable: tell the user with a snackbar
                    val cameraView = (it as CameraOpenViewAbs).requirePresenter().view
                    val presenter = cameraView.requirePresenter()
                    cameraView.showSnackbar(
                        presenter::onRealtimeOcrNotAvailableActionClick,
                        R.string.mt_realtime_ocr_not_available
                    )
                }
            }
        }

        byWordModeButton = ViewCompat.requireViewById(this, R.id.mt_ocr_bottom_bar_mode_word)
        byWordModeButton.setOnClickListener {
            // Tapping an already-activated toggle does nothing. toggleRealtimeMode(false)
            // activates this by-word button and deactivates the all-text one, then the presenter
            // is told word mode is on.
            if (!byWordModeButton.isActivated) {
                toggleRealtimeMode(false)
                listener?.let {
                    (it as CameraOpenViewAbs).requirePresenter().onRealtimeOcrWordModeToggled(true)
                }
            }
        }
        allTextModeButton = ViewCompat.requireViewById(this, R.id.mt_ocr_bottom_bar_mode_text)
        allTextModeButton.setOnClickListener {
            // Mirrors the by-word handler: toggleRealtimeMode(true) activates the all-text button,
            // and the presenter is told word mode is off.
            if (!allTextModeButton.isActivated) {
                toggleRealtimeMode(true)
                listener?.let {
                    (it as CameraOpenViewAbs).requirePresenter().onRealtimeOcrWordModeToggled(false)
                }
            }
        }

        galleryVideoButton = ViewCompat.requireViewById(this, R.id.mt_ocr_bottom_bar_button_gallery_video)
        galleryVideoButton.setOnClickListener {
            listener?.let {
                val presenter = (it as CameraOpenViewAbs).requirePresenter()
                val cameraView = presenter.view
                // With the permission, the camera view navigates, and an "ocr_gallery_video_open"
                // event is sent with the params map plus "sid" taken from the logger's env value.
                if (cameraView.isReadStoragePermissionGranted()) {
                    cameraView.provideCameraNavigation()
                    val logger = (presenter.model.realtimeOcrLogger as RealtimeOcrLoggerImpl).logger
                    val params = `b$EnumUnboxingLocalUtility`.m(logger, 0)
                    params["sid"] = logger.env.value
                    (logger.transport as UnifiedLoggerTransport).send("ocr_gallery_video_open", params)
                } else {
                    // Gallery video needs read storage access first
                    val permissionManager = (cameraView as TranslateCameraViewImpl).permissionManager
                    cameraView.provideReadStoragePermissionCode()
                    // The read storage permission is requested through the permission manager with
                    // request code 97.
                    val readStoragePermission = cameraView.readStoragePermission
                    (permissionManager as PermissionManagerImpl).requestPermission(97, readStoragePermission)
                }
            }
        }

        // isRealtimeModeEnabled is still false at this point, so this call always enters realtime
        // mode; the listener is notified only if setListener ran before inflation.
        setupRealtimeMode()
    }

    /**
     * Only the camera, capture and realtime buttons change; the gallery buttons and mode toggles
     * keep their state.
     */
    override fun setCapturingEnabled(enabled: Boolean) {
        cameraButton.isEnabled = enabled
        cameraButton.isClickable = enabled
        captureButton.isEnabled = enabled
        captureButton.isClickable = enabled
        realtimeButton.isEnabled = enabled
        realtimeButton.isClickable = enabled
    }

    override fun setMockCameraVideoEnabled(enabled: Boolean) {
        ViewUtils.toggle(galleryVideoButton, enabled)
    }

    /**
     * Maps true to state 1 and false to state 3 on the realtime button, whose click handler reads
     * isDisabledState.
     */
    override fun setRealtimeOcrEnabled(enabled: Boolean) {
        realtimeButton.setState(
            if (enabled) 1
            else 3
        )
    }

    /**
     * Leaves realtime mode: the mode toggles fade out and become unclickable, the animation stops,
     * the camera button is hidden and the realtime button is shown, and the capture button gets
     * appearance 4. It does nothing when already in camera mode.
     */
    fun setupCameraMode() {
        if (isRealtimeModeEnabled) {
            isRealtimeModeEnabled = false

            toggleRealtimeModes(false)
            stopRealtimeOcrAnimation()
            ViewUtils.setGone(cameraButton)
            ViewUtils.setVisible(realtimeButton)
            captureButton.appearance = 4

            (listener as CameraOpenViewAbs?)?.onRealtimeModeToggled(false)
        }
    }

    /**
     * Shows the camera button, hides the realtime button and sets capture appearance 5 before
     * notifying the listener; it does not fade the mode toggles back in.
     */
    fun setupRealtimeMode() {
        if (!isRealtimeModeEnabled) {
            isRealtimeModeEnabled = true

            ViewUtils.setVisible(cameraButton)
            ViewUtils.setGone(realtimeButton)
            captureButton.appearance = 5

            (listener as CameraOpenViewAbs?)?.onRealtimeModeToggled(true)
        }
    }

    /**
     * Ignored outside realtime mode, so the capture appearance set by setupCameraMode is kept.
     */
    override fun showPauseButton() {
        if (!isRealtimeModeEnabled) return
        captureButton.appearance = 2
    }

    /**
     * Also ignored outside realtime mode. It reuses appearance 5 from setupRealtimeMode and starts
     * the recognize animation, which stopRealtimeOcrAnimation or destroy stops.
     */
    override fun showRecognitionProgress() {
        if (!isRealtimeModeEnabled) return
        captureButton.appearance = 5
        captureButton.toggleRecognizeAnimation(true)
    }

    override fun stopRealtimeOcrAnimation() {
        captureButton.toggleRecognizeAnimation(false)
    }

    override fun toggle(visible: Boolean) {
        if (visible) ViewUtils.fadeIn(this) else ViewUtils.fadeOut(this)
    }

    override fun toggleCapturingAnimation(enabled: Boolean) {
        // Only requires the capture button to be inflated; no animation is toggled
        captureButton
    }

    /**
     * Exactly one toggle ends up activated. True activates the all-text button and false the
     * by-word button, so isRealtimeByWordModeEnabled returns true after a false call in realtime
     * mode.
     */
    override fun toggleRealtimeMode(byWord: Boolean) {
        if (byWord) {
            allTextModeButton.isActivated = true
            byWordModeButton.isActivated = false
        } else {
            allTextModeButton.isActivated = false
            byWordModeButton.isActivated = true
        }
    }

    /**
     * Clickability follows visibility, so faded-out toggles cannot be tapped.
     */
    override fun toggleRealtimeModes(visible: Boolean) {
        val views = listOf(allTextModeButton, byWordModeButton)
        views.forEach { view ->
            view.isClickable = visible
            if (visible) ViewUtils.fadeIn(view) else ViewUtils.fadeOut(view)
        }
    }

    override fun toggleRealtimeOcr() {
        // Only ever leaves realtime mode; in camera mode the call does nothing.
        setupCameraMode()
    }
}
