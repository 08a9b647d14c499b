/*
 * A constraint-layout bottom bar that switches a camera screen between a single-shot camera mode
 * and a realtime OCR mode, which has by-word and all-text sub-modes. onFinishInflate looks up each
 * child view by id, wires its click handler and then enters realtime mode, so the lateinit view
 * fields may only be used after inflation finishes. The private isRealtimeModeEnabled flag is the
 * shared state: setupRealtimeMode and setupCameraMode act only when the flag actually changes,
 * swap which of the camera and realtime buttons is visible, and report the new mode to the
 * listener. Click handlers cast the listener to CameraOpenViewAbs to reach its presenter or view.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.yandex.yazeka.R
import ru.yandex.mt.translate.realtime.ocr.base.widgets.OcrBottomBar
import ru.yandex.mt.translate.realtime.ocr.base.widgets.OcrBottomBarListener
import ru.yandex.mt.translate.realtime.ocr.button.RealtimeOcrButtonNewFlow
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraOpenViewAbs
import ru.yandex.mt.ui.MtUiControlView
import ru.yandex.mt.views.ViewUtils

class OcrBottomBarNewFlow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle), OcrBottomBar {

    lateinit var allTextModeButton: View
    lateinit var byWordModeButton: View
    lateinit var cameraButton: View
    private lateinit var captureButton: RealtimeOcrButtonNewFlow

    lateinit var galleryButton: View
    /**
     * Starts false so that the setupRealtimeMode call at the end of onFinishInflate passes its
     * guard and applies the realtime layout.
     */
    private var isRealtimeModeEnabled: Boolean = false

    private var listener: OcrBottomBarListener? = null
    lateinit var realtimeButton: MtUiControlView

    fun setListener(listener: OcrBottomBarListener?) {
        this.listener = listener
    }

    override fun destroy() {
        // The listener is cleared first, so any handler still reached during teardown finds null
        // and its ?.let block does nothing.
        listener = null
        stopRealtimeOcrAnimation()
        cameraButton.setOnClickListener(null)
        captureButton.destroy()

        galleryButton.setOnClickListener(null)
        realtimeButton.setOnClickListener(null)
        byWordModeButton.setOnClickListener(null)
        allTextModeButton.setOnClickListener(null)
    }

    override fun getCaptureButton(): View {
        return captureButton
    }

    override fun isPaused(): Boolean {
        return false
    }

    override fun isRealtimeByWordModeEnabled(): Boolean {
        // By-word mode counts only while realtime mode is on and byWordModeButton is activated;
        // outside realtime mode this returns false whatever the button state.
        return isRealtimeModeEnabled && byWordModeButton.isActivated
    }

    override fun isRealtimeModeEnabled(): Boolean {
        return isRealtimeModeEnabled
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        this.cameraButton = ViewCompat.requireViewById<View>(this, R.id.mt_ocr_bottom_bar_button_camera).also {
            it.setOnClickListener {
                setupCameraMode()
            }
        }

        this.captureButton =
            (ViewCompat.requireViewById<RealtimeOcrButtonNewFlow>(this, R.id.mt_ocr_bottom_bar_button_capture)).also {
                it.setListener(object : RealtimeOcrButtonNewFlow.Listener {
                    override fun onCaptureClick(isDoubleClick: Boolean) {
                        // In realtime mode a single tap does nothing, and a double tap switches to
                        // all-text and tells the presenter that word mode is off; only outside
                        // realtime mode does a tap open capture.
                        if (isRealtimeModeEnabled) {
                            if (isDoubleClick) {
                                toggleRealtimeMode(true)
                                listener?.let { l ->
                                    (l as CameraOpenViewAbs).requirePresenter().onRealtimeOcrWordModeToggled(false)
                                }
                            }
                            return
                        }
                        listener?.let { l -> (l as CameraOpenViewAbs).onCaptureOpenClick() }
                    }

                    override fun onLongCaptureClick() {
                        // A long press only leaves realtime mode for camera mode; in camera mode
                        // it is ignored.
                        if (isRealtimeModeEnabled) {
                            setupCameraMode()
                            return
                        }
                    }
                })
            }

        galleryButton = ViewCompat.requireViewById<View>(this, R.id.mt_ocr_bottom_bar_button_gallery).also {
            it.setOnClickListener {
                listener?.let { l -> (l as CameraOpenViewAbs).onGalleryOpenClick() }
            }
        }

        realtimeButton = ViewCompat.requireViewById<MtUiControlView>(this, R.id.mt_ocr_bottom_bar_button_realtime).also {
            it.setOnClickListener {
                // A realtime button in its disabled state shows a not-available snackbar, whose
                // action goes to the presenter, instead of entering realtime mode.
                if (realtimeButton.isDisabledState) {
                    listener?.let { l ->
                        val cameraView = (l as CameraOpenViewAbs).requirePresenter().view
                        val presenter = cameraView.requirePresenter()
                        cameraView.showSnackbar(
                            presenter::onRealtimeOcrNotAvailableActionClick,
                            R.string.mt_realtime_ocr_not_available
                        )
                    }
                } else {
                    setupRealtimeMode()
                }
            }
        }

        byWordModeButton = ViewCompat.requireViewById<View>(this, R.id.mt_ocr_bottom_bar_mode_word).also {
            it.setOnClickListener {
                // Only a not-yet-activated mode button reacts, so tapping the current mode again
                // does not re-notify the presenter.
                if (!it.isActivated) {
                    toggleRealtimeMode(false)
                    listener?.let { l ->
                        (l as CameraOpenViewAbs).requirePresenter().onRealtimeOcrWordModeToggled(true)
                    }
                }
            }
        }

        allTextModeButton = ViewCompat.requireViewById<View>(this, R.id.mt_ocr_bottom_bar_mode_text).also {
            it.setOnClickListener {
                if (!it.isActivated) {
                    toggleRealtimeMode(true)
                    listener?.let { l ->
                        (l as CameraOpenViewAbs).requirePresenter().onRealtimeOcrWordModeToggled(false)
                    }
                }
            }
        }

        // Runs after every view field is assigned, because setupRealtimeMode touches cameraButton,
        // captureButton and realtimeButton.
        setupRealtimeMode()
    }

    override fun setCapturingEnabled(enabled: Boolean) {
        // Only the camera, capture and realtime buttons change; the gallery and mode buttons stay
        // as they are.
        cameraButton.isEnabled = enabled
        cameraButton.isClickable = enabled

        captureButton.isEnabled = enabled
        captureButton.isClickable = enabled

        realtimeButton.isEnabled = enabled
        realtimeButton.isClickable = enabled
    }

    override fun setListener(listener: Any?) {
        // The untyped overload casts, so an argument that is not an OcrBottomBarListener throws
        // ClassCastException.
        setListener(listener as OcrBottomBarListener?)
    }

    override fun setMockCameraVideoEnabled(enabled: Boolean) {}

    override fun setRealtimeOcrEnabled(enabled: Boolean) {
        realtimeButton.also {
            it.setState(if (enabled) 1 else 3)
        }
    }

    fun setupCameraMode() {
        // Guarded by the flag, so a repeat call neither redoes the layout nor re-notifies the
        // listener; leaving realtime mode also hides the mode buttons and stops the recognition
        // animation.
        if (isRealtimeModeEnabled) {
            isRealtimeModeEnabled = false
            toggleRealtimeModes(false)
            stopRealtimeOcrAnimation()
            cameraButton.visibility = GONE
            captureButton.setAppearance(4)
            realtimeButton.visibility = VISIBLE
            listener?.let { (it as CameraOpenViewAbs).onRealtimeModeToggled(false) }
        }
    }

    fun setupRealtimeMode() {
        // Mirror of setupCameraMode: a repeat call while already in realtime mode does nothing.
        if (!isRealtimeModeEnabled) {
            isRealtimeModeEnabled = true
            cameraButton.visibility = VISIBLE
            captureButton.setAppearance(4)
            realtimeButton.visibility = GONE
            listener?.let { (it as CameraOpenViewAbs).onRealtimeModeToggled(true) }
        }
    }

    override fun showPauseButton() {
        captureButton.toggleRecognizeAnimation(false)
    }

    override fun showRecognitionProgress() {
        // The recognition animation only starts in realtime mode; in camera mode the call is a
        // no-op.
        if (!isRealtimeModeEnabled) return
        captureButton.toggleRecognizeAnimation(true)
    }

    override fun stopRealtimeOcrAnimation() {
        captureButton.toggleRecognizeAnimation(false)
    }

    override fun toggle(visible: Boolean) {
        if (visible) ViewUtils.fadeIn(this) else ViewUtils.fadeOut(this)
    }

    override fun toggleCapturingAnimation(enabled: Boolean) {
        captureButton.toggleCapturingAnimation(enabled)
    }

    override fun toggleRealtimeMode(allText: Boolean) {
        // Both flags come from one boolean, so after this call exactly one of the two mode buttons
        // is activated.
        byWordModeButton.isActivated = !allText
        allTextModeButton.isActivated = allText
    }

    override fun toggleRealtimeModes(enabled: Boolean) {
        for (view in listOf(byWordModeButton, allTextModeButton)) {
            view.isClickable = enabled
            // Clickability changes together with the fade, so that faded-out mode buttons cannot
            // be tapped.
            if (enabled) ViewUtils.fadeIn(view) else ViewUtils.fadeOut(view)
        }
    }

    override fun toggleRealtimeOcr() {
        // Only ever leaves realtime mode; it never switches into it.
        setupCameraMode()
    }
}
