/*
 * Draws a blurred copy of the root view's content behind this layout's children. On each
 * dispatchDraw it renders the part of the root under this view into the controller's small bitmap,
 * blurs it in place with RenderScript, then draws it scaled back up before the children. setupWith
 * must run first; until then, or while the radius is 0 or the bitmap is unsized, it draws like a
 * plain RoundFrameLayout.
 */
package com.yandex.suggest.richview.view.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.view.ViewGroup
import com.yandex.suggest.richview.view.RoundFrameLayout

internal class BlurRoundFrameLayout @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyleAttr: Int = 0)
    : RoundFrameLayout(context, attrs, defStyleAttr) {

    private var blurController: BlurController? = null

    fun setupWith(rootView: ViewGroup) {
        blurController = BlurController(rootView, this)
    }

    /**
     * Has no effect before setupWith, since the controller is still null; a radius of 0 turns
     * blurring off.
     */
    fun setBlurRadius(radius: Float) {
        blurController?.blurRadius = radius
    }

    override fun dispatchDraw(canvas: Canvas) {
        val blurController = blurController
        // When this view sits inside the root, the root's draw reaches this method again with
        // internalCanvas; returning there stops endless recursion and keeps the view out of its
        // own backdrop.
        if (blurController != null && blurController.initialized && blurController.blurRadius != 0f && canvas === blurController.internalCanvas) {
            // The root view is being drawn into the blur bitmap; skip this view there
            return
        }
        if (blurController != null && blurController.initialized && blurController.blurRadius != 0f) {
            blurRootView(blurController)
            canvas.save()
            // Enlarges the small bitmap back to the view's size; the paint's bitmap filtering
            // smooths the upscale.
            canvas.scale(blurController.widthScale, blurController.heightScale)
            canvas.drawBitmap(blurController.internalBitmap, 0f, 0f, blurController.paint)
            canvas.restore()
        }
        // Children are drawn after the backdrop, so they stay on top.
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Resizes the bitmap to the new measured size; if setupWith ran before layout, this is
        // where the first sizing happens.
        blurController?.updateInternalBitmap()
    }

    private fun blurRootView(blurController: BlurController) {
        val viewToBlur = blurController.rootView
        if (blurController.initialized) {
            val radius = blurController.blurRadius
            if (radius != 0f) {
                val bitmapToBlur = blurController.internalBitmap
                // Clears the previous frame, so transparent areas of the root leave no old pixels
                // behind.
                bitmapToBlur.eraseColor(Color.TRANSPARENT)

                val internalCanvas = blurController.internalCanvas
                internalCanvas.save()

                viewToBlur.getLocationOnScreen(blurController.rootLocation)
                blurController.blurView.getLocationOnScreen(blurController.blurViewLocation)
                val left: Int = blurController.blurViewLocation[0] - blurController.rootLocation[0]
                val top: Int = blurController.blurViewLocation[1] - blurController.rootLocation[1]

                // Draw the part of the root view that lies under this view, downscaled
                blurController.internalCanvas.translate((-left) / blurController.widthScale, (-top) / blurController.heightScale)

                blurController.internalCanvas.scale(1f / blurController.widthScale, 1f / blurController.heightScale)

                viewToBlur.draw(blurController.internalCanvas)
                blurController.internalCanvas.restore()

                blur(blurController.internalBitmap, blurController.blurRadius, blurController.blurScript, blurController.renderScript, blurController)
            }
        }
    }


    private fun blur(bitmapToBlur: Bitmap, blurRadius: Float, blurScript: ScriptIntrinsicBlur, renderScript: RenderScript, blurController: BlurController) {
        //Allocate memory for Renderscript to work with
        val tmpIn = Allocation.createFromBitmap(renderScript, bitmapToBlur)
        // The output allocation is kept between frames and rebuilt only when the bitmap size
        // changes; the input wraps the bitmap anew on each call and is destroyed at the end.
        if (bitmapToBlur.width != blurController.prevBitmapWidth || bitmapToBlur.height != blurController.prevBitmapHeight) {
            if (blurController.outAllocation != null) {
                blurController.outAllocation!!.destroy()
            }
            blurController.outAllocation = Allocation.createTyped(renderScript, tmpIn.type)
            blurController.prevBitmapWidth = bitmapToBlur.width
            blurController.prevBitmapHeight = bitmapToBlur.height
        }
        blurScript.setInput(tmpIn)
        //Set the radius of the blur
        blurScript.setRadius(blurRadius)

        //Do the blur
        blurScript.forEach(blurController.outAllocation)
        // Writes the blurred pixels back into the same bitmap that dispatchDraw then draws.
        blurController.outAllocation?.copyTo(bitmapToBlur)

        tmpIn.destroy()
    }

}
