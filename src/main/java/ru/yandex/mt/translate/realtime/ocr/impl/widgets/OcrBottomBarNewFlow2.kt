/*
 * Implements the OCR camera screen's bottom bar as a constraint layout holding a capture button, a
 * gallery button and two mode buttons. It finds these buttons once inflation finishes and sends
 * their clicks to the listener given through setListener. The two mode buttons work as a pair:
 * toggleRealtimeMode activates exactly one of them, and tapping the inactive one switches the pair
 * and reports the new word-mode choice to the listener's presenter. Most other interface methods
 * pass through to the capture button's recognize or capturing animation. Because the button fields
 * are lateinit, onFinishInflate must run before any method that touches them.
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
import ru.yandex.mt.views.ViewUtils

class OcrBottomBarNewFlow2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
    context, attrs, defStyle
), OcrBottomBar {

    private val realtimeModeEnabled = true

    private var listener: OcrBottomBarListener? = null

    private lateinit var captureButton: RealtimeOcrButtonNewFlow

    private lateinit var galleryButton: View

    private lateinit var byWordModeButton: View

    private lateinit var allTextModeButton: View

    override fun destroy() {
        // The listener is cleared first, so click lambdas that fire later find null and do
        // nothing.
        setListener(null)
        captureButton.destroy()
        galleryButton.setOnClickListener(null)
        byWordModeButton.setOnClickListener(null)
        allTextModeButton.setOnClickListener(null)
    }

    override fun getCaptureButton(): View = captureButton

    override fun isPaused(): Boolean = false

    /**
     * By-word mode is read back from the word button's activated state, so it reflects the last
     * toggleRealtimeMode call. isRealtimeModeEnabled always returns true because the flag is
     * fixed.
     */
    override fun isRealtimeByWordModeEnabled(): Boolean = realtimeModeEnabled && byWordModeButton.isActivated

    override fun isRealtimeModeEnabled(): Boolean = realtimeModeEnabled

    override fun onFinishInflate() {
        super.onFinishInflate()
        captureButton = ViewCompat.requireViewById(this, R.id.mt_ocr_bottom_bar_button_capture)
        captureButton.setAppearance(4)
        // The lambda reads the listener field when the click happens, so a listener set or cleared
        // later still takes effect.
        captureButton.setListener { listener?.onCaptureOpenClick() }
        galleryButton = ViewCompat.requireViewById(this, R.id.mt_ocr_bottom_bar_button_gallery)
        galleryButton.setOnClickListener { (listener as CameraOpenViewAbs?)?.onGalleryOpenClick() }
        byWordModeButton = ViewCompat.requireViewById(this, R.id.mt_ocr_bottom_bar_mode_word)
        byWordModeButton.setOnClickListener {
            // Tapping the mode that is already active does nothing. For example, with text mode
            // active, tapping word calls toggleRealtimeMode(false), which activates word and
            // deactivates text, and then reports true to the presenter.
            if (!byWordModeButton.isActivated) {
                toggleRealtimeMode(false)
                listener?.also { listener ->
                    (listener as CameraOpenViewAbs).requirePresenter().onRealtimeOcrWordModeToggled(true)
                }
            }
        }
        allTextModeButton = ViewCompat.requireViewById(this, R.id.mt_ocr_bottom_bar_mode_text)
        allTextModeButton.setOnClickListener {
            // This mirrors the word button: a switch to text mode activates text and reports
            // false, meaning word mode is off.
            if (!allTextModeButton.isActivated) {
                toggleRealtimeMode(true)
                listener?.also { listener ->
                    (listener as CameraOpenViewAbs).requirePresenter().onRealtimeOcrWordModeToggled(false)
                }
            }
        }
    }

    /**
     * Clickability changes together with the enabled state, so a disabled capture button ignores
     * taps.
     */
    override fun setCapturingEnabled(enabled: Boolean) {
        captureButton.apply {
            isEnabled = enabled
            isClickable = enabled
        }
    }

    override fun setListener(listener: Any?) {
        this.listener = listener as OcrBottomBarListener?
    }

    override fun setMockCameraVideoEnabled(enabled: Boolean) {
    }

    /**
     * Only disabling has an effect; enabling leaves the current animation unchanged.
     */
    override fun setRealtimeOcrEnabled(enabled: Boolean) {
        if (!enabled) {
            captureButton.toggleRecognizeAnimation(false)
        }
    }

    override fun showPauseButton() {
        captureButton.toggleRecognizeAnimation(false)
    }

    override fun showRecognitionProgress() {
        captureButton.toggleRecognizeAnimation(true)
    }

    override fun stopRealtimeOcrAnimation() {
        captureButton.toggleRecognizeAnimation(false)
    }

    override fun toggle(show: Boolean) {
        if (show) {
            ViewUtils.fadeIn(this)
        } else {
            ViewUtils.fadeOut(this)
        }
    }

    override fun toggleCapturingAnimation(active: Boolean) {
        captureButton.toggleCapturingAnimation(active)
    }

    override fun toggleRealtimeMode(realtime: Boolean) {
        // This keeps the buttons mutually exclusive: realtime true activates text mode, and false
        // activates word mode.
        byWordModeButton.isActivated = !realtime
        allTextModeButton.isActivated = realtime
    }

    /**
     * Both mode buttons change clickability along with their fade, so a faded-out button no longer
     * accepts taps.
     */
    override fun toggleRealtimeModes(enabled: Boolean) {
        listOf(
            byWordModeButton,
            allTextModeButton
        ).forEach { view ->
            view.isClickable = enabled
            if (enabled) {
                ViewUtils.fadeIn(view)
            } else {
                ViewUtils.fadeOut(view)
            }
        }
    }

    override fun toggleRealtimeOcr() {
        captureButton.toggleRecognizeAnimation(false)
    }

}
