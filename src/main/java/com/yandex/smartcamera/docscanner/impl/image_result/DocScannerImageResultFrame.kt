/*
 * Shows one scanned page image with a delete icon kept in step with it. When the layout's scale
 * state changes, the icon fades out while scaled and back in otherwise, and any rotation animator
 * is cancelled. Each bitmap matrix update builds a new rotation animator at the image angle. If
 * that animator ends without being cancelled, the icon is moved to the image's free-space offsets
 * and faded in.
 */
package com.yandex.smartcamera.docscanner.impl.image_result

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import com.yandex.yazeka.R
import ru.yandex.mt.views.ScalableFrameLayout
import ru.yandex.mt.views.ViewUtils

internal class DocScannerImageResultFrame @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ScalableFrameLayout(context, attrs) {

    var imageScaledCallback: ((Boolean) -> Unit)? = null

    @JvmField val imageView: DocScannerImageResultView
    @JvmField val deleteIcon: ImageView
    @JvmField var angleAnimator: ObjectAnimator? = null
    @JvmField var alphaAnimator: ViewPropertyAnimator? = null
    /**
     * onAnimationEnd also runs after a cancel, so this flag, cleared on start, tells a finished
     * rotation from an interrupted one.
     */
    private var angleAnimCancelled = false
    /**
     * Integer half, read once on first use; an odd size such as 45 px gives 22.
     */
    private val deleteIconSizeHalf: Int by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimensionPixelSize(R.dimen.smartcamera_doc_scanner_icon_size) / 2
    }

    init {
        inflate(context, R.layout.smartcamera_doc_scanner_image_result_page_item, this)
        imageView = findViewById(R.id.mt_doc_scanner_image_result_item_view)
        deleteIcon = findViewById(R.id.mt_doc_scanner_delete_icon)
        // Replacing the running fade keeps two alpha animations from fighting. Cancelling the
        // rotation stops its end handler from fading the icon back in while zoomed.
        onScaledCallback = { isScaled ->
            alphaAnimator?.cancel()
            alphaAnimator = if (isScaled) {
                deleteIcon.animate().alpha(0f)
            } else {
                deleteIcon.animate().alpha(1f)
            }
            angleAnimator?.cancel()
        }
        // Doubled because the horizontal page margin applies on both sides.
        imageView.marginWidth =
            context.resources.getDimensionPixelSize(R.dimen.smartcamera_doc_scanner_page_margin_horizontal) * 2
        imageView.onBitmapMatrixUpdated = {
            angleAnimator = imageView.angle.toFloat().let {
                // Start and end are the same angle, so the icon's rotation is set to the image
                // angle without a sweep.
                ObjectAnimator.ofFloat(deleteIcon, View.ROTATION, it, it).apply {
                    // Re-positions and shows the delete icon once the rotation finishes uncancelled
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            angleAnimCancelled = false
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            if (!angleAnimCancelled) {
                                invalidateDeleteIconPos()
                                // A disabled frame leaves the icon hidden after repositioning.
                                if (isEnabled) {
                                    ViewUtils.fadeIn(deleteIcon)
                                }
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            angleAnimCancelled = true
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                }
            }
        }
    }

    fun setImageBitmap(preview: Bitmap?) {
        imageView.bitmap = preview
    }

    fun getImageHorizontalSpace() = imageView.horizontalSpace

    fun invalidateDeleteIconPos() {
        // For example, horizontalSpace 40, verticalSpace 30 and half 24 give translationX -16 and
        // translationY -54.
        deleteIcon.translationX = (-imageView.horizontalSpace) + deleteIconSizeHalf
        deleteIcon.translationY = -imageView.verticalSpace - deleteIconSizeHalf
    }

    fun setOnDeleteIconClickListener(listener: (View) -> Unit) {
        deleteIcon.setOnClickListener { listener.invoke(it) }
    }
}
