/*
 * Draws a round capture button and turns touches into click, double-click and long-press
 * callbacks. Three time-based animations share onDraw: a press that shrinks the white disc, a fade
 * that lowers the outer white ring's alpha over a gradient ring, and the spin of that gradient
 * ring. Each animation advances by the milliseconds since its previous frame, and onDraw keeps
 * requesting frames while any of their flags is set. Callers start or stop the spin with
 * toggleRecognizeAnimation or toggleCapturingAnimation; the capturing spin is faster and linear.
 * When appearance selects the close icon, the icon replaces the outer ring, and the listeners are
 * attached only while the view is in a window.
 */
package ru.yandex.mt.translate.realtime.ocr.button

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AnimationUtils

import com.yandex.yazeka.R

class RealtimeOcrButtonNewFlow
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr), RealtimeOcrButton {

    // Outer ring, drawn only when there is no icon; its alpha follows the fade value.
    private val circlePaint =
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply { color = Color.WHITE }

    private val buttonPaint =
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply { color = Color.WHITE }

    // Its shader is a SweepGradient set in onSizeChanged, because the gradient needs the view
    // centre.
    private val progressPaint =
        Paint(Paint.ANTI_ALIAS_FLAG)

    private val progressInterpolator =
        AnimationUtils.loadInterpolator(
            context,
            R.anim.mt_realtime_ocr_button_animation_interpolator
        )

    // True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; it sets which way the press
    // animation moves.
    private var clicked = false
    // While true, the spin turns linearly once per 600 ms and toggleRecognizeAnimation is ignored.
    private var capturing = false
    private var listener: RealtimeOcrButtonListener? = null
    private var captureListener: Listener? = null
    // Uptime of the last tap that did not complete a double tap; 0 means no first tap is pending.
    private var lastCaptureClickTime = 0L

    private var iconDrawable: Drawable? = null
    private var halfWidth = 0f
    private var halfHeight = 0f

    // Each animation keeps a value in 0..1, the uptime of its last frame and a running flag; a
    // time of 0 means the next frame adds no time.
    private var clickAnimateValue = 0f
    private var clickAnimateTime = 0L
    private var animateClick = false

    private var fadeAnimateValue = 0f
    private var fadeAnimateTime = 0L
    private var animateFade = false

    private var progressAnimateTime = 0L
    private var progressAnimateValue = 0f
    private var animateProgress = false

    // clickMargin is how far the disc shrinks when fully pressed; buttonMargin leaves the ring
    // width plus a 4 dp gap around the disc.
    private val clickMargin =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics)
    private val circleWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics)
    private val buttonMargin =
        circleWidth + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics)

    // Circle of radius halfWidth - circleWidth; clipping it out leaves only the outer band for the
    // ring and the spinner.
    private val circleClipPath = Path()

    override fun setAppearance(appearance: Int) {
        this.appearance = appearance
    }

    // The renamed JVM setter keeps it from clashing with the setAppearance override, which routes
    // through this property.
    @set:JvmName("updateAppearance")
    var appearance: Int = 0
        set(value) {
            if (value == field) return
            field = value

            iconDrawable = (
                when (field) {
                    // Close appearance shows the close icon; all others draw no icon.
                    3 -> {
                        // A failed resource load leaves no icon, so the ring is drawn instead.
                        try {
                            context.getDrawable(R.drawable.mt_realtime_ocr_button_icon_close)
                        } catch (e: RuntimeException) {
                            null
                        }
                    }
                    else -> null
                }
            )?.apply {
                // Bounds sit at the origin; onDraw translates the canvas to centre the icon.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }

            postInvalidateOnAnimation()
        }

    private fun setAnimateClick(animate: Boolean) {
        // The setters ignore repeats, so a call while the animation runs does not restart its
        // timing.
        if (animate == animateClick) return
        animateClick = animate
        postInvalidateOnAnimation()
    }

    private fun setAnimateFade(animate: Boolean) {
        if (animate == animateFade) return
        animateFade = animate
        // Once neither fade nor spin runs, the next spin starts again from angle zero.
        if (!animateFade && !animateProgress) {
            progressAnimateTime = 0L
            progressAnimateValue = 0f
        }
        postInvalidateOnAnimation()
    }

    private fun setAnimateProgress(animate: Boolean) {
        if (animate == animateProgress) return
        animateProgress = animate
        // Spin on makes the fade rise toward 1, hiding the ring; spin off makes it fall to 0,
        // where the spin state is reset.
        setAnimateFade(true)
        postInvalidateOnAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnClickListener {
            listener?.onRealtimeOcrButtonClick(appearance)
            captureListener?.let { l ->
                val now = SystemClock.uptimeMillis()
                // Example: with a 300 ms timeout, taps at uptime 1000 and 1200 give a double
                // click; a third tap at 1400 is compared with 0 and counts as a single tap.
                val isDoubleClick = now - lastCaptureClickTime <= ViewConfiguration.getDoubleTapTimeout()
                // A double tap uses up both taps, so the next tap starts a new pair.
                lastCaptureClickTime = if (isDoubleClick) 0L else now
                l.onCaptureClick(isDoubleClick)
            }
        }
        setOnLongClickListener {
            captureListener?.onLongCaptureClick()
            // The long press is consumed only when a capture listener exists.
            captureListener != null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are set again in onAttachedToWindow.
        setOnClickListener(null)
        setOnLongClickListener(null)
    }

    override fun onDraw(canvas: Canvas) {
        val drawCircle = animateFade
        if (drawCircle || animateProgress) {
            val uptimeMillis = SystemClock.uptimeMillis()
            // At 16 ms per frame and 1800 ms per turn, the value rises by about 0.009 a frame;
            // overshoot past 1 is dropped when it wraps to 0.
            val delta = if (progressAnimateTime > 0L) uptimeMillis - progressAnimateTime else 0L
            progressAnimateTime = uptimeMillis

            val duration = if (capturing) 600L else 1800L
            progressAnimateValue += delta / duration.toFloat()

            if (progressAnimateValue > 1f) {
                progressAnimateValue = 0f
            }

            // Capture spins at a constant speed; otherwise the turn's position passes through the
            // loaded interpolator.
            val rotation = 360 * when {
                capturing -> progressAnimateValue
                else -> progressInterpolator.getInterpolation(progressAnimateValue)
            }

            canvas.save()
            canvas.clipOutPath(circleClipPath)
            // SweepGradient starts at 3 o'clock, so subtracting 90 degrees puts its seam at the
            // same angle as the dot drawn next from 12 o'clock.
            canvas.rotate(rotation - 90, halfWidth, halfHeight)
            canvas.drawCircle(halfWidth, halfHeight, halfWidth, progressPaint)
            canvas.restore()

            canvas.save()
            canvas.rotate(rotation, halfWidth, halfHeight)
            // The dot's diameter is circleWidth, so it fits inside the ring band.
            canvas.drawCircle(halfWidth, circleWidth / 2f, circleWidth / 2f, buttonPaint)
            canvas.restore()
        }

        if (animateFade) {
            val uptimeMillis = SystemClock.uptimeMillis()
            // The fade rises over 1000 ms while spinning and falls otherwise; at either end it
            // clamps and stops.
            val sign = if (animateProgress) 1f else -1f

            val delta = if (fadeAnimateTime > 0L) uptimeMillis - fadeAnimateTime else 0L
            fadeAnimateTime = uptimeMillis

            val duration = 1000L
            val fraction = (delta / duration.toFloat()) * sign

            fadeAnimateValue += fraction
            if (fadeAnimateValue < 0f) {
                setAnimateFade(false)
                fadeAnimateTime = 0L
                fadeAnimateValue = 0f
            } else if (fadeAnimateValue > 1f) {
                setAnimateFade(false)
                fadeAnimateTime = 0L
                fadeAnimateValue = 1f
            }
        }

        if (animateClick) {
            val uptimeMillis = SystemClock.uptimeMillis()
            // The press moves toward 1 over 100 ms while held and back to 0 after release; a
            // release mid-press just flips its direction.
            val sign = if (clicked) 1f else -1f

            val delta = if (clickAnimateTime > 0L) uptimeMillis - clickAnimateTime else 0L
            clickAnimateTime = uptimeMillis

            val duration = 100L
            val fraction = (delta / duration.toFloat()) * sign

            clickAnimateValue += fraction

            if (clickAnimateValue < 0f) {
                setAnimateClick(false)
                clickAnimateTime = 0L
                clickAnimateValue = 0f
            } else if (clickAnimateValue > 1f) {
                setAnimateClick(false)
                clickAnimateTime = 0L
                clickAnimateValue = 1f
            }
        }

        // Example: a view 64 dp wide gives halfWidth 32 dp, so the disc radius is 24 dp at rest
        // and 20 dp fully pressed.
        val insets = buttonMargin + clickMargin * clickAnimateValue

        canvas.save()
        canvas.drawCircle(halfWidth, halfHeight, halfWidth - insets, buttonPaint)
        canvas.restore()

        when (val drawable = iconDrawable) {
            null -> {
                // Fade 0 gives alpha 255, fade 0.5 gives 128 and fade 1 hides the ring.
                val alpha = 255 - (255 * fadeAnimateValue).toInt()

                canvas.save()
                canvas.clipOutPath(circleClipPath)
                circlePaint.alpha = alpha
                canvas.drawCircle(halfWidth, halfHeight, halfWidth, circlePaint)
                canvas.restore()
            }
            else -> {
                val left = (width - drawable.intrinsicWidth) / 2
                val top = (height - drawable.intrinsicHeight) / 2
                canvas.save()
                canvas.translate(left.toFloat(), top.toFloat())
                drawable.draw(canvas)
                canvas.restore()
            }
        }

        // Frames are requested only while some animation runs; the setters request the first one.
        if (animateFade || animateClick || animateProgress) {
            postInvalidateOnAnimation()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero sizes keep the previous geometry.
        if (w == 0 || h == 0) return

        halfWidth = w / 2f
        halfHeight = h / 2f

        circleClipPath.run {
            reset()
            addCircle(halfWidth, halfHeight, halfWidth - circleWidth, Path.Direction.CCW)
        }

        progressPaint.shader = SweepGradient(
            halfWidth,
            halfHeight,
            Color.TRANSPARENT,
            Color.WHITE
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                clicked = true
                setAnimateClick(true)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                clicked = false
                setAnimateClick(true)
            }
            else -> Unit
        }

        // super still detects click and long click; returning true keeps the gesture's later
        // events coming to this view.
        super.onTouchEvent(event)
        return true
    }

    // If the spin was on, the last call turns the fade on again, so the outer ring fades back in
    // through onDraw.
    override fun destroy() {
        listener = null
        captureListener = null
        capturing = false
        clicked = false
        setAnimateFade(false)
        setAnimateClick(false)
        setAnimateProgress(false)
    }

    override fun setListener(listener: Any?) {
        // null clears the listener; an object of any other type fails the cast.
        this.listener = listener as RealtimeOcrButtonListener?
    }

    fun setListener(listener: Listener?) {
        captureListener = listener
    }

    /** Taps on the capture button: each tap, marked when it follows the previous one within the double-tap timeout, and a long press. */
    fun interface Listener {
        fun onCaptureClick(isDoubleClick: Boolean)

        /**
         * The default does nothing, so a lambda can implement the interface through onCaptureClick
         * alone.
         */
        fun onLongCaptureClick() {}
    }

    override fun toggleRecognizeAnimation(toggle: Boolean) {
        // Ignored during capture, so a recognize toggle cannot stop the capture spin.
        if (capturing) return
        setAnimateProgress(toggle)
    }

    override fun toggleCapturingAnimation(toggle: Boolean) {
        // Turning capture off also stops any spin, including one started by
        // toggleRecognizeAnimation.
        capturing = toggle
        setAnimateProgress(toggle)
    }
}
