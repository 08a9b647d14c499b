/*
 * Implements an OCR button whose icon, background and spinner follow an integer appearance code
 * that is first read from an XML attribute. Appearance 5 shows an animated recognize drawable.
 * toggleRecognizeAnimation starts that drawable, and the drawable callback fades the spinner in on
 * each start. On each end, the callback either restarts the drawable through a UI-thread handler
 * while looping is still enabled, or fades the spinner out. Clicks reach the listener, together
 * with the current appearance, only while the view is attached to a window, and destroy stops
 * looping and unregisters the animation callback.
 */
package ru.yandex.mt.translate.realtime.ocr.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar

import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.yandex.yazeka.R

import ru.yandex.mt.core.CoreUtils
import ru.yandex.mt.views.ViewUtils

class RealtimeOcrButtonImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), RealtimeOcrButton {

    /**
     * These lookups are lazy, so they resolve on first use, after init has inflated the layout.
     */
    private val imageButton: ImageButton by lazy {
        findViewById(R.id.mt_realtime_ocr_button_image)
    }

    private val spinnerView: ProgressBar by lazy {
        findViewById(R.id.mt_realtime_ocr_button_spinner)
    }

    override fun setAppearance(appearance: Int) {
        // Routes through the property setter so that its same-value check and reset logic apply.
        this.appearance = appearance
    }

    /**
     * Renames the generated JVM setter to updateAppearance, which keeps it from clashing with the
     * setAppearance(Int) override above.
     */
    @set:JvmName("updateAppearance")
    var appearance: Int = 0
        set(value) {
            // Setting the current value again returns early, so a running recognize loop is not
            // interrupted.
            if (field == value) return
            field = value
            // Every real change stops the drawable, turns looping off and hides the spinner before
            // the new icon is chosen.
            recognizeDrawable.stop()
            toggleRecognizeAnimation(false)
            ViewUtils.setGone(spinnerView)
            when (field) {
                5 -> imageButton.setImageDrawable(recognizeDrawable)
                4 -> imageButton.setImageResource(R.drawable.mt_realtime_ocr_button_icon_capture)
                3 -> imageButton.setImageResource(R.drawable.mt_realtime_ocr_button_icon_start)
                2 -> imageButton.setImageResource(R.drawable.mt_realtime_ocr_button_icon_pause)
                else -> imageButton.setImageDrawable(null)
            }
            // Only the recognize appearance drops the capture background.
            if (field == 5) {
                imageButton.setBackgroundColor(Color.TRANSPARENT)
            } else {
                imageButton.setBackgroundResource(R.drawable.mt_realtime_ocr_button_background_capture)
            }
        }

    private var listener: RealtimeOcrButtonListener? = null

    /**
     * Assigned once in init, from the XML attribute or from ANIMATION_DURATION_MS.
     */
    private val spinnerFadeDuration: Long

    private val recognizeDrawable: AnimatedVectorDrawableCompat by lazy {
        // Creating the drawable also registers the callback, so recognizeDrawableCallback must
        // already be initialized. It is, because it is declared above the init block.
        AnimatedVectorDrawableCompat.create(context, R.drawable.mt_realtime_ocr_button_icon_recognize)!!.apply {
            registerAnimationCallback(recognizeDrawableCallback)
        }
    }

    private var recognizeAnimationEnabled: Boolean = false
        set(value) {
            // Enabling only sticks while appearance is 5. For example, with appearance 4,
            // toggleRecognizeAnimation(true) stores false and starts nothing.
            field = value && appearance == 5
        }

    private val recognizeDrawableCallback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationStart(drawable: Drawable?) {
            handleRecognizeAnimationStart()
        }

        override fun onAnimationEnd(drawable: Drawable?) {
            handleRecognizeAnimationEnd()
        }
    }

    private val recognizeAnimationHandler: Handler =
        CoreUtils.newUiHandler()

    init {
        inflate(context, R.layout.mt_realtime_ocr_button, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RealtimeOcrButtonImpl)
        try {
            // A missing or unrecognized attribute maps to 0, which equals the default, so the
            // setter returns early without touching the drawable.
            appearance = when (typedArray.getString(
                R.styleable.RealtimeOcrButtonImpl_mt_realtimeOcr_buttonAppearance)) {
                "pause" -> 2
                "start" -> 3
                "capture" -> 4
                "recognize" -> 5
                "empty" -> 1
                else -> 0
            }
            spinnerFadeDuration = typedArray.getInteger(
                    R.styleable.RealtimeOcrButtonImpl_mt_realtimeOcr_buttonSpinnerFadeDuration,
                    ANIMATION_DURATION_MS
                ).toLong()
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle()
        }
    }

    override fun setListener(listener: Any?) {
        // Null is accepted. Any non-null object that is not a RealtimeOcrButtonListener fails the
        // cast with ClassCastException.
        this.listener = listener as RealtimeOcrButtonListener?
    }

    // Loops the recognize animation while it is enabled, otherwise hides the spinner.
    private fun handleRecognizeAnimationEnd() {
        if (recognizeAnimationEnabled) {
            // Clearing pending posts first leaves at most one queued restart.
            recognizeAnimationHandler.removeCallbacksAndMessages(null)
            recognizeAnimationHandler.post { recognizeDrawable.start() }
            return
        }
        ViewUtils.fadeOut(spinnerView, spinnerFadeDuration)
    }

    private fun handleRecognizeAnimationStart() {
        ViewUtils.fadeIn(spinnerView, spinnerFadeDuration)
    }

    override fun destroy() {
        // Dropping the listener first means no click callback reaches the caller during teardown.
        listener = null
        recognizeDrawable.stop()
        toggleRecognizeAnimation(false)
        ViewUtils.setGone(spinnerView)
        recognizeDrawable.unregisterAnimationCallback(recognizeDrawableCallback)
    }

    override fun toggleRecognizeAnimation(enabled: Boolean) {
        recognizeAnimationEnabled = enabled
        // Pending restarts are cleared even when enabling, so an earlier post cannot start a
        // second overlapping run.
        recognizeAnimationHandler.removeCallbacksAndMessages(null)
        if (recognizeAnimationEnabled) {
            recognizeDrawable.start()
        }
    }

    override fun toggleCapturingAnimation(isCapturing: Boolean) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Passing the appearance lets the listener decide what the click means from the button's
        // current state.
        imageButton.setOnClickListener { listener?.onRealtimeOcrButtonClick(appearance) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the click listener while detached means clicks only reach the listener while
        // the view is attached.
        imageButton.setOnClickListener(null)
    }

    companion object {

        /**
         * Default spinner fade length in milliseconds, used when the XML attribute is absent.
         */
        private const val ANIMATION_DURATION_MS = 600
    }
}
