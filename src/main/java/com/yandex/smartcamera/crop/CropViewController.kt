/*
 * Wires the crop screen inside a SmartCameraView. It looks up the crop image view and the crop
 * floating action button, styles the button from a theme attribute, and takes over the button's
 * CropButtonBehavior, which starts disabled and hidden. Tapping the button while the crop view is
 * visible closes it. Closing calls onStartClose and detaches the view's listeners. It then either
 * animates the image matrix back to its start position or finishes at once. Finishing logs an
 * event, restores the button icon, hides and clears the image, and calls onClosed. cropButton must
 * be initialized before cropButtonBehavior, which reads it.
 */
package com.yandex.smartcamera.crop

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.RectF
import android.view.animation.PathInterpolator
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.shape.ShapeAppearanceModel
import com.yandex.quark.oknyx.`OknyxAnimator$SimpleEvaluator` as SimpleEvaluator
import com.yandex.smartcam.SmartCameraView
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcamera.homework.HomeworkModeCropCallback
import com.yandex.smartcamera.homework.ImageProvider
import com.yandex.smartcamera.textcore.view.crop.TextCoreCropViewCallback
import com.yandex.yazeka.R
import io.noties.markwon.LinkResolverDefApp as LinkResolverDef
import kotlinx.coroutines.Dispatchers

class CropViewController(
    private val parentView: SmartCameraView,
    private val imageProvider: ImageProvider,
    private val trackingResultView: TrackingResultsView,
    private val logsProvider: LogsProviderImpl,
    linkResolverDef: LinkResolverDef,
    private val viewportRectProvider: () -> RectF,
    private val selectionRectProvider: () -> RectF,
    private val coroutineScope: LifecycleCoroutineScope,
    private val onStartOpen: () -> Unit,
    private val onStartClose: () -> Unit,
    private val onClosed: () -> Unit,
    private val onCrop: HomeworkModeCropCallback
) {

    /**
     * Keeps the scope's context elements but replaces its dispatcher with Dispatchers.IO.
     */
    val coroutineIoDispatcher by lazy {
        coroutineScope.coroutineContext + Dispatchers.IO
    }

    /**
     * Not synchronized, so it must be first read on a single thread, normally the main thread.
     */
    val cropImageView by lazy(LazyThreadSafetyMode.NONE) {
        parentView.findViewById<CropImageView>(R.id.crop_view)
    }

    /**
     * Lazy, so it is built only when first used, after cropButton has been assigned.
     */
    val cropViewCallback by lazy(LazyThreadSafetyMode.NONE) {
        TextCoreCropViewCallback(
            parentView.context,
            trackingResultView,
            cropButton,
            viewportRectProvider,
            selectionRectProvider
        )
    }

    internal val cropButton: FloatingActionButton =
        parentView.findViewById<FloatingActionButton>(R.id.crop_button).apply {
            setOnClickListener {
                if (cropImageView.isVisible) {
                    deactivate(true)
                }
            }
            // Reads the theme's smartcameraCropButtonStyle reference. The array must be recycled,
            // as the next lines do.
            val styleAttrs = context.obtainStyledAttributes(
                intArrayOf(R.attr.smartcameraCropButtonStyle)
            )
            val styleResId = styleAttrs.getResourceId(0, 0)
            styleAttrs.recycle()
            // A resource id of 0 means the theme sets no style, so the button keeps its default
            // look.
            if (styleResId != 0) {
                val buttonContext = context
                val style = ContextThemeWrapper(buttonContext, styleResId)
                    .obtainStyledAttributes(com.yandex.yazeka.R.styleable.SmartCameraCropButton)
                shapeAppearanceModel = ShapeAppearanceModel.builder(
                    buttonContext,
                    style.getResourceId(1, 0),
                    style.getResourceId(2, 0)
                ).build()
                if (style.hasValue(0)) {
                    backgroundTintList = style.getColorStateList(0)
                }
                if (style.hasValue(3)) {
                    imageTintList = style.getColorStateList(3)
                }
                style.recycle()
            }
        }

    /**
     * Throws IllegalArgumentException during construction if the button is not a CoordinatorLayout
     * child carrying a CropButtonBehavior.
     */
    internal val cropButtonBehavior: CropButtonBehavior<*> = findCropButtonBehavior()

    private fun findCropButtonBehavior(): CropButtonBehavior<*> {
        val fab = cropButton
        val lp = fab.layoutParams
        require(lp is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }
        val behavior = lp.behavior
        require(behavior is CropButtonBehavior<*>) { "The view is not associated with CropButtonBehavior" }
        // The behavior's own state-change handling is switched off, and the button is hidden right
        // away.
        behavior.isEnabled = false
        behavior.updateButtonVisibility(false)
        return behavior
    }

    internal fun deactivate(animated: Boolean) {
        cropImageView.onDeactivate(animated)
    }

    private fun CropImageView.onDeactivate(animated: Boolean) {
        onStartClose.invoke()
        // when(true) selects the first branch whose condition is true: the animated path if
        // animated, otherwise an immediate finish.
        when (true) {
            animated -> {
                // Animate the image back to its initial position, then finish closing.
                val startMatrix = Matrix(imageMatrix)
                // Copies are taken so the animator's fixed start and end points are not changed by
                // later edits to the view's matrices.
                val endMatrix = Matrix(startImagePositionMatrix)
                transformMatrix.set(Matrix())
                baseMatrix.set(startMatrix)
                resetDisabledGestureNavigation()
                ValueAnimator.ofObject(SimpleEvaluator(), startMatrix, endMatrix).apply {
                    // Ease-out curve: control points (0,0) and (0.58,1) start fast and slow down
                    // toward the end position over 200 ms.
                    interpolator = PathInterpolator(0.0f, 0.0f, 0.58f, 1.0f)
                    duration = 200L
                    addUpdateListener { animation ->
                        imageMatrix = animation.animatedValue as Matrix
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onDeactivated()
                        }
                    })
                    start()
                }
            }
            else -> onDeactivated()
        }
        // Listeners are cleared right away, not after the animation, so no crop or callback events
        // arrive while the view animates closed.
        setCropListener(null)
        setCallback(null)
    }

    /**
     * Called directly for an unanimated close, or from the animator's end callback.
     */
    fun onDeactivated() {
        logsProvider.reportEvent("IMAGE_SEARCH_SMART_CROP_CLOSE")
        cropButton.setImageResource(R.drawable.smartcamera_crop_icon)
        cropImageView.isVisible = false
        // Dropping the bitmap releases the view's reference to the image once the crop view is
        // closed.
        cropImageView.setImageBitmap(null)
        onClosed.invoke()
    }
}
