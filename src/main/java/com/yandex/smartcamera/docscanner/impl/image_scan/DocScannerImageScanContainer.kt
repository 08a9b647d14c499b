/*
 * Shows a captured page while it is being scanned. The container inflates one of two layouts,
 * chosen by a theme flag, then moves its children from a source constraint set to a target one
 * while fading the scan view. startScanning shows the bitmap at full opacity, snaps to the source
 * constraints and posts the animation start. The posted step fades opacity from 1.0 to 0.2 and
 * runs a 500 ms AutoTransition to the target constraints, and the scan view switches to scanning
 * only when that transition ends. resetScanning undoes this and runs first in both startScanning
 * and destroy.
 */
package com.yandex.smartcamera.docscanner.impl.image_scan

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.yandex.smartcamera.docscanner.impl.DocScannerResultViewAbs
import com.yandex.yazeka.R
import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.core.Listenable

class DocScannerImageScanContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), Destroyable, Listenable<DocScannerImageScanListener>,
    DocScannerImageScanView.Listener,
    Transition.TransitionListener {
    var listener: DocScannerImageScanListener? = null

    private val scanView by lazy {
        findViewById<DocScannerImageScanView>(R.id.mt_doc_scanner_image_scan_view)
    }

    /**
     * Built once, on first use, by inflating the same layout as init into a throwaway
     * ConstraintLayout and cloning its constraints, so applying it returns the children to their
     * starting positions.
     */
    private val sourceConstraintSet by lazy {
        ConstraintSet().apply {
            if (isMultipage()) {
                val temp = ConstraintLayout(context).also {
                    inflate(
                        context, R.layout.smartcamera_doc_scanner_image_scan_container_multipage,
                        it
                    )
                }
                clone(temp)
            } else {
                val temp = ConstraintLayout(context).also {
                    inflate(context, R.layout.smartcamera_doc_scanner_image_scan_container, it)
                }
                clone(temp)
            }
        }
    }

    /**
     * Built the same way from the second layout variants; these are the end positions the
     * transition animates to.
     */
    private val targetConstraintSet by lazy {
        ConstraintSet().apply {
            if (isMultipage()) {
                val temp = ConstraintLayout(context).also {
                    inflate(
                        context, R.layout.smartcamera_doc_scanner_image_scan_container_2_multipage,
                        it
                    )
                }
                clone(temp)
            } else {
                val temp = ConstraintLayout(context).also {
                    inflate(
                        context, R.layout.smartcamera_doc_scanner_image_scan_container_2,
                        it
                    )
                }
                clone(temp)
            }
        }
    }

    /**
     * Runs for 500 ms, the same duration as scanTransition, so the fade and the layout change run
     * side by side.
     */
    private val scanAnimator = ValueAnimator.ofFloat(1.0f, 0.2f).apply {
        duration = 500
    }

    /**
     * On each frame the animated value, moving from 1.0 toward 0.2, becomes the scan view's
     * opacity.
     */
    private val scanListener = ValueAnimator.AnimatorUpdateListener {
        val scale = it.animatedValue as Float
        scanView.opacity = scale
    }

    private val scanTransition = AutoTransition().apply {
        duration = 500
        ordering = TransitionSet.ORDERING_TOGETHER
    }

    private val scanRetakeButton by lazy {
        findViewById<View>(R.id.mt_doc_scanner_image_scan_retake_button)
    }

    private val scanCancelButton by lazy {
        findViewById<View>(R.id.mt_doc_scanner_image_scan_cancel_button)
    }

    // Same instance is posted and removed, so a pending start can be cancelled
    private val scanningAnimationCallback = Runnable { startScanningAnimation() }

    /**
     * In multipage mode the rotate and crop buttons are disabled while scanning.
     */
    init {
        if (isMultipage()) {
            inflate(context, R.layout.smartcamera_doc_scanner_image_scan_container_multipage, this)
            findViewById<View>(R.id.mt_doc_scanner_image_result_rotate_right_button).isEnabled =
                false
            findViewById<View>(R.id.mt_doc_scanner_image_result_rotate_left_button).isEnabled =
                false
            findViewById<View>(R.id.mt_doc_scanner_image_result_crop_button).isEnabled = false
        } else {
            inflate(context, R.layout.smartcamera_doc_scanner_image_scan_container, this)
        }
        applyEdgeToEdge()
    }

    override fun setListener(listener: DocScannerImageScanListener?) {
        this.listener = listener
    }

    /**
     * Reads the theme attribute from the context on every call, giving false when it is not set,
     * and recycles the typed array before returning.
     */
    fun isMultipage(): Boolean {
        val array = context.obtainStyledAttributes(intArrayOf(R.attr.mt_doc_scanner_multipage_flag))
        val multipage = array.getBoolean(0, false)
        array.recycle()
        return multipage
    }

    /**
     * resetScanning cancels any earlier run first. The animation is posted rather than started
     * here, so it runs on a later pass after the source constraints have been applied.
     */
    fun startScanning(bitmap: Bitmap) {
        resetScanning()
        scanView.bitmap = bitmap
        scanView.opacity = 1.0f
        sourceConstraintSet.applyTo(this)
        post(scanningAnimationCallback)
    }

    /**
     * Removes every listener and callback that startScanningAnimation adds. A transition that ends
     * after a reset then no longer turns scanning on, and a posted start that has not run yet is
     * dropped.
     */
    fun resetScanning() {
        scanView.isScanning = false
        scanView.setListener(null)
        scanAnimator.removeAllUpdateListeners()
        scanAnimator.cancel()
        scanTransition.removeListener(this)
        removeCallbacks(scanningAnimationCallback)
    }

    /**
     * Clearing the listener makes later button clicks do nothing.
     */
    override fun destroy() {
        resetScanning()
        listener = null
        scanView.destroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both handlers cast the listener to DocScannerResultViewAbs, so any other listener type
        // throws ClassCastException on click.
        scanRetakeButton.setOnClickListener {
            listener?.let { current ->
                (current as DocScannerResultViewAbs).presenter?.onRetakeRequest()
            }
        }
        scanCancelButton.setOnClickListener {
            listener?.let { current ->
                (current as DocScannerResultViewAbs).presenter?.onBackPressed()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scanRetakeButton.setOnClickListener(null)
        scanCancelButton.setOnClickListener(null)
    }

    /**
     * beginDelayedTransition must come before the target constraints are applied, so that the
     * change is captured and animated. Insets are applied again after the constraint swap.
     */
    private fun startScanningAnimation() {
        scanView.setListener(this)
        scanAnimator.addUpdateListener(scanListener)
        scanAnimator.start()
        scanTransition.addListener(this)
        TransitionManager.beginDelayedTransition(this, scanTransition)
        targetConstraintSet.applyTo(this)
        applyEdgeToEdge()
    }

    // region Transition.TransitionListener
    override fun onTransitionEnd(transition: Transition) {
        // Scanning starts only here, after the 500 ms layout change has finished.
        scanView.isScanning = true
    }

    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
    // endregion

    fun applyEdgeToEdge() {
        scanCancelButton.applyInsets(Type.Button, Logic.TopEnd)
        scanRetakeButton.applyInsets(Type.Corner, Logic.BottomEnd)

        if (isMultipage()) {
            findViewById<View>(R.id.mt_doc_scanner_image_result_crop_button)
                .applyInsets(Type.Button, Logic.BottomEnd)
            findViewById<View>(R.id.mt_doc_scanner_bottom_back)
                .applyInsetsForMultipageBar(resources.getDimensionPixelSize(R.dimen.smartcamera_doc_scanner_bottom_panel_height))
        } else {
            findViewById<View>(R.id.mt_doc_scanner_image_scan_hint)
                .applyInsets(Type.Button, Logic.TopStart)
        }
    }
}
