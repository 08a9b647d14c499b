/*
 * Draws an animated scan line over the bitmap that the base class renders, while `scanning` is
 * true. The `scanning` setter tears down the current animation: it removes the pending handler
 * callback, drops the animator's listeners and cancels it. When turned on, it builds and starts a
 * fresh `FileMetadata`, whose repeat hook forwards to the presenter and whose updates post
 * redraws. `onBitmapMatrixUpdated` sizes the line and the rounded clip path to `bitmapRect`. The
 * pre-draw hook clips and clears, and the post-draw hook draws the line twice from the animator's
 * current value, then invalidates to keep frames coming.
 */
package com.yandex.smartcamera.docscanner.impl.image_scan

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.graphics.withSave

import com.yandex.smartcamera.docscanner.impl.DocScannerImageViewAbs
import com.yandex.smartcamera.docscanner.impl.DocScannerResultViewAbs
import com.yandex.yazeka.R

import okio.FileMetadata

import ru.yandex.mt.core.Listenable

class DocScannerImageScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DocScannerImageViewAbs(context, attrs, defStyle), Listenable<DocScannerImageScanView.Listener> {
    /**
     * Has no methods; the repeat hooks cast the stored listener to `DocScannerImageScanContainer`
     * to reach that container's own listener.
     */
    interface Listener

    private var listener: Listener? = null
    /**
     * Setting the same value returns at once, so repeated calls never restart the sweep; each real
     * change discards the current animation before optionally building a new one.
     */
    var scanning: Boolean = false
        set(value) {
            if (value == field) return
            field = value
            // Stop the running animation and drop its pending repeat callback
            val current = scanAnimation
            current.isDirectory = true
            val pendingCallback = current.lastAccessedAtMillis as Runnable?
            if (pendingCallback != null) {
                (current.lastModifiedAtMillis as Handler).removeCallbacks(pendingCallback)
                current.lastAccessedAtMillis = null
            }
            val currentAnimator = current.createdAtMillis as ValueAnimator
            // Listeners are removed before `cancel()`, so cancelling the discarded animator fires
            // neither the repeat hook nor further redraw requests.
            currentAnimator.removeAllListeners()
            currentAnimator.removeAllUpdateListeners()
            currentAnimator.cancel()
            if (value) {
                // Start a fresh animation
                val restarted = FileMetadata(
                    {
                        // With no listener set, or a container whose listener is null, the repeat
                        // is ignored.
                        val containerListener = (listener as DocScannerImageScanContainer?)?.listener
                        if (containerListener != null) {
                            (containerListener as DocScannerResultViewAbs).requirePresenter().onScanAnimationRepeat()
                        }
                    },
                    {
                        postInvalidateOnAnimation()
                    }
                )
                restarted.isRegularFile = false
                restarted.isDirectory = false
                val restartedAnimator = restarted.createdAtMillis as ValueAnimator
                // The listener held in `extras` is attached here; the update listener requests a
                // new frame on every animator tick.
                restartedAnimator.addListener(restarted.extras as Animator.AnimatorListener)
                restartedAnimator.addUpdateListener { postInvalidateOnAnimation() }
                restartedAnimator.start()
                // Swapped in after `start()`, so `onBitmapPostDraw` reads this animator's value
                // from the next frame on.
                scanAnimation = restarted
            }
        }

    private val lineDrawable: Drawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.smartcamera_doc_scanner_line)!!
    }
    private val multipageFlagEnabled: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getBoolean(R.bool.smartcamera_doc_scanner_multipage_enabled)
    }
    private val cornerRadius: Float by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimension(R.dimen.smartcamera_doc_scanner_image_scan_container_corner_radius)
    }

    private val clipPath = Path()
    /**
     * This first instance is never started here; it is only read by draws while `scanning` is true
     * and is torn down on the first change of `scanning`.
     */
    private var scanAnimation = FileMetadata(
        {
            val containerListener = (listener as DocScannerImageScanContainer?)?.listener
            if (containerListener != null) {
                (containerListener as DocScannerResultViewAbs).requirePresenter().onScanAnimationRepeat()
            }
        },
        {
            postInvalidateOnAnimation()
        }
    )

    init {
        // An offscreen hardware layer keeps the `CLEAR` fill in `onBitmapPreDraw` confined to this
        // view's own pixels.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun destroy() {
        bitmap = null
        listener = null
        // Goes through the setter, not the field, so the animator and any pending handler callback
        // are torn down too.
        scanning = false
    }

    override fun onBitmapMatrixUpdated() {
        // The line spans the full bitmap width at its intrinsic height from origin;
        // `onBitmapPostDraw` moves it into place with `translate`.
        lineDrawable.setBounds(
            0,
            0,
            bitmapRect.width().toInt(),
            lineDrawable.intrinsicHeight
        )
        if (multipageFlagEnabled) {
            // Rebuilt only when the flag is on; otherwise the path stays empty and
            // `onBitmapPreDraw` never clips with it.
            clipPath.reset()
            clipPath.addRoundRect(
                RectF(
                    bitmapRect.left,
                    bitmapRect.top,
                    bitmapRect.right,
                    bitmapRect.bottom
                ),
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
        }
        invalidate()
    }

    override fun onBitmapPreDraw(canvas: Canvas) {
        if (multipageFlagEnabled) {
            canvas.clipPath(clipPath)
        }
        // Runs after any clip, so the clear and the bitmap drawn afterwards stay inside the
        // rounded rectangle.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
    }

    override fun onBitmapPostDraw(canvas: Canvas) {
        canvas.run {
            // This returns from `onBitmapPostDraw` itself, so no line is drawn and no further
            // `invalidate()` is issued, ending the redraw loop.
            if (!scanning) return
            val scanAnimValue = (scanAnimation.createdAtMillis as ValueAnimator).animatedValue as Float
            val lineDrawableHeight = lineDrawable.intrinsicHeight
            // Alpha rises then falls over a sweep: 0.25 gives `(0.25*255).toInt()=63`, times 2 =
            // 126; 0.5 gives 127*2 = 254; 0.75 gives 1-0.75 = 0.25, again 126.
            var alphaScan = if (scanAnimValue < 0.5f) scanAnimValue else 1 - scanAnimValue
            lineDrawable.alpha = (alphaScan * 255).toInt() * 2
            // Puts the line's bottom edge at the sweep position: top 100, height 400, value 0.25
            // and line height 20 give 200 - 20 = 180.
            val top = (bitmapRect.top + bitmapRect.height() * scanAnimValue).toInt() - lineDrawableHeight
            save()
            withSave {
                translate(bitmapRect.left, top.toFloat())
                lineDrawable.draw(this)
            }

            withSave {
                // The second copy is turned 180° about the view centre, so it is mirrored and
                // moves opposite to the first.
                rotate(
                    180f,
                    width / 2f,
                    height / 2f
                )
                translate(bitmapRect.left, top.toFloat())
                lineDrawable.draw(this)
            }
            restore()
            // Schedules the next frame while scanning continues.
            invalidate()
        }
    }
}
