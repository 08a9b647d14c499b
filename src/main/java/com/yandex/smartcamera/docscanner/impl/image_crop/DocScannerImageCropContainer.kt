/*
 * Hosts the document crop screen: it inflates one of two layouts based on a theme flag, wires the
 * cancel, back and complete buttons to a listener, and passes the crop view's bitmap and point
 * sets on to it. startCropping loads the crop view and, in multipage mode, fades in a hint; the
 * next touch the container intercepts fades the hint out again. canHideHint records whether the
 * hint is currently shown. Button clicks are wired when the view attaches, and destroy drops the
 * listener and the bitmap.
 */
package com.yandex.smartcamera.docscanner.impl.image_crop

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.crypto.tink.shaded.protobuf.Utf8.SafeProcessor
import com.yandex.smartcam.view.doOnApplyWindowInsets
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints
import com.yandex.smartcamera.docscanner.impl.UtilsMultipageInsetsListener
import com.yandex.yazeka.R

import kotlin.LazyThreadSafetyMode.NONE

import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.core.Listenable

class DocScannerImageCropContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle),
    Destroyable,
    Listenable<DocScannerImageCropListener> {

    /**
     * Each lazy lookup runs once, on first access, and keeps its result, so these views must first
     * be read after the layout is inflated in init.
     */
    private val imageCropView: DocScannerImageCropView by lazy {
        findViewById(R.id.mt_doc_scanner_image_crop_view)
    }

    /**
     * Nullable because the lookup returns null when the inflated layout has no view with this id.
     */
    private val imageCropHint: View? by lazy(NONE) {
        findViewById(R.id.mt_doc_scanner_image_crop_hint)
    }

    private val imageCropCancelButton: Button by lazy {
        findViewById(R.id.mt_doc_scanner_image_crop_cancel_button)
    }

    private val imageCropBackButton: AppCompatImageButton? by lazy {
        findViewById(R.id.mt_doc_scanner_image_result_back_button)
    }

    private val imageCropCompleteButton: Button by lazy {
        findViewById(R.id.mt_doc_scanner_image_crop_complete_button)
    }

    private val imageCropHintTextView: TextView by lazy(NONE) {
        findViewById(R.id.mt_doc_scanner_hint_text_view)
    }

    var listener: DocScannerImageCropListener? = null

    /**
     * True only between a fade-in and the next fade-out, so repeated touches do not restart the
     * hide animation.
     */
    private var canHideHint = false

    init {
        if (isMultipage()) {
            inflate(context, R.layout.smartcamera_doc_scanner_image_crop_container_multipage, this)
            // The hint starts fully transparent so that animateMultipageHint(true) can fade it in.
            imageCropHintTextView.alpha = 0f
        } else {
            inflate(context, R.layout.smartcamera_doc_scanner_image_crop_container, this)
        }
        // Keep the controls clear of the system window insets
        imageCropBackButton?.let { SafeProcessor.`applyInsets$default`(it, 0, 12) }
        SafeProcessor.`applyInsets$default`(imageCropCancelButton, 1, 6)
        SafeProcessor.`applyInsets$default`(imageCropCompleteButton, 0, 11)
        imageCropHint?.let { SafeProcessor.`applyInsets$default`(it, 0, 13) }
        // Only the multipage layout has the bottom panel, which reacts to window insets together
        // with the panel height.
        if (isMultipage()) {
            val activeView = findViewById<View>(R.id.mt_doc_scanner_bottom_back)
            val buttonHeight =
                resources.getDimensionPixelSize(R.dimen.smartcamera_doc_scanner_bottom_panel_height)
            activeView.doOnApplyWindowInsets(UtilsMultipageInsetsListener(activeView, buttonHeight))
        }
    }

    override fun setListener(listener: DocScannerImageCropListener?) {
        this.listener = listener
    }

    /**
     * Clearing the bitmap lets the crop view drop its image reference when the screen is torn
     * down.
     */
    override fun destroy() {
        listener = null
        imageCropView.bitmap = null
    }

    /**
     * Reads the flag from the current theme on every call, and defaults to false when the
     * attribute is not set.
     */
    fun isMultipage(): Boolean {
        val ta = context.obtainStyledAttributes(
            intArrayOf(R.attr.mt_doc_scanner_multipage_flag)
        )
        val mulipage = ta.getBoolean(0, false)
        ta.recycle()
        return mulipage
    }

    fun animateMultipageHint(canAnimate: Boolean) {
        // Returns early in single-page mode, and also for a hide request when the hint is not
        // shown. For example, the first touch after startCropping fades the hint to 0 at once, and
        // later touches stop here.
        if (!isMultipage() || !canAnimate && !canHideHint) {
            return
        }
        canHideHint = canAnimate
        val visible = if (canAnimate) 1f else 0f
        // Showing waits 300 ms and then fades over 150 ms. Hiding starts immediately, which also
        // replaces a fade-in that has not yet started.
        val delay = if (canAnimate) 300L else 0L
        imageCropHintTextView.animate()
            .alpha(visible)
            .setDuration(150)
            .setStartDelay(delay)
    }

    fun cancel() {
        val points = imageCropView.points
        val resultPoints = imageCropView.resultPoints
        // The listener is told about the cancel only when the crop view has both point sets; it
        // also stops any running hint animation.
        if (points != null && resultPoints != null) {
            listener?.onCroppingCancel(points, resultPoints)
        }
        if (isMultipage()) {
            imageCropHintTextView.animate().cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        imageCropCancelButton.setOnClickListener {
            cancel()
        }
        imageCropBackButton?.setOnClickListener {
            cancel()
        }
        imageCropCompleteButton.setOnClickListener {
            // A tap does nothing unless the bitmap and both point sets are present.
            val bitmap = imageCropView.bitmap ?: return@setOnClickListener
            val points = imageCropView.points ?: return@setOnClickListener
            val resultPoints = imageCropView.resultPoints ?: return@setOnClickListener
            listener?.onCroppingResult(bitmap, points, resultPoints)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        imageCropCancelButton.setOnClickListener(null)
        imageCropCompleteButton.setOnClickListener(null)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        animateMultipageHint(false)
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Either element of the pair can be null, for example before startCropping has supplied any
     * points.
     */
    fun points(): Pair<ImageDewarperPoints?, ImageDewarperPoints?> {
        val points = imageCropView.points
        val resultPoints = imageCropView.resultPoints
        return Pair(points, resultPoints)
    }

    fun startCropping(bitmap: Bitmap?, angle: Int, points: ImageDewarperPoints?) {
        // Angle and bitmap are set before the points, and then the hint is shown.
        imageCropView.angle = angle
        imageCropView.bitmap = bitmap
        imageCropView.points = points
        animateMultipageHint(true)
    }

}
