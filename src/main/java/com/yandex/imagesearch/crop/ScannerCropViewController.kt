/*
 * Shows a bitmap inside a scan-area view with a four-corner quadrilateral over it, and sets the
 * explanation and apply-button texts at construction. show first fits the bitmap into the view,
 * keeping its aspect ratio and centring it. It then places the corners either from the intent's
 * relative scan-area string or at the image's own corners. Last, it asks the view to rebuild its
 * paths. Because show reads measuredWidth and measuredHeight, the view should already be measured
 * when it is called.
 */
package com.yandex.imagesearch.crop

import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import com.yandex.asm.userclick.AsmOnClick
import com.yandex.bubbles.PopupBubbleClickListener
import com.yandex.imagesearch.ImageSearchFragment
import com.yandex.imagesearch.ImageSearchIntentParameters
import com.yandex.imagesearch.ImageSearchResult
import com.yandex.imagesearch.components.ScanAreaImageView
import com.yandex.yazeka.R

import kotlin.math.min
import kotlin.math.roundToInt

internal class ScannerCropViewController(
    parent: ViewGroup,
    val imageSearchResult: ImageSearchResult,
    val fragment: ImageSearchFragment,
    private val intentParameters: ImageSearchIntentParameters
) : CropViewController(parent, intentParameters) {

    /**
     * Inflated from its stub while the controller is being constructed, so it exists before the
     * init block and show run.
     */
    val cropView: ScanAreaImageView = ViewStubs.inflate(
        rootView.findViewById(R.id.image_crop_crop_view) as ViewStub,
        R.layout.scanner_crop_view
    ) as ScanAreaImageView

    init {
        val explanation = rootView.findViewById<TextView>(R.id.image_crop_explanation)!!
        explanation.setText(R.string.scan_crop_give_more_details)
        applyButton.setText(R.string.scan_crop_apply_btn)
        applyButton.setOnClickListener(AsmOnClick.wrapClickListener(View.OnClickListener {
            applyCrop()
        }))
    }

    // The apply action lives in the merged click listener's case 19.
    private fun applyCrop() = PopupBubbleClickListener(this, 19).onClick(applyButton)

    override fun show(bitmap: Bitmap) {
        val scanArea = intentParameters.mScanArea
        cropView.setImageBitmap(bitmap)

        val scaleX = cropView.measuredWidth.toFloat() / bitmap.width
        val scaleY = cropView.measuredHeight.toFloat() / bitmap.height
        // Taking the smaller factor keeps the whole image visible: a 2000x1000 bitmap in a
        // 1000x800 view gives scaleX 0.5 and scaleY 0.8, so scale 0.5, a 1000x500 image, imageX 0
        // and imageY 150.
        val scale = min(scaleX, scaleY)
        cropView.imageW = (bitmap.width * scale).roundToInt()
        cropView.imageH = (bitmap.height * scale).roundToInt()
        cropView.imageX = (cropView.measuredWidth - cropView.imageW) / 2
        cropView.imageY = (cropView.measuredHeight - cropView.imageH) / 2

        fun defaultRect(): Array<Point> {
            // Corners are the last valid pixel of the fitted image and are relative to the image
            // origin, not the view.
            val maxX = cropView.imageW - 1
            val maxY = cropView.imageH - 1
            return arrayOf(
                Point(0, 0),
                Point(maxX, 0),
                Point(maxX, maxY),
                Point(0, maxY)
            )
        }

        // Scan area is "x0;y0;x1;y1;..." with coordinates relative to the image size
        fun scanRect(scanArea: String): Array<Point> {
            val coords = mutableListOf<Int>()
            // The fold's accumulator is never used; only the index parity matters, scaling even
            // entries by imageW-1 and odd entries by imageH-1, so "0.5" at index 1 with imageH 500
            // gives 499*0.5=249.5, rounded to 250.
            scanArea.split(";").foldIndexed(0) { index, acc, i ->
                val k = if (index % 2 == 1) cropView.imageH - 1 else cropView.imageW - 1
                // A non-numeric entry makes toFloat throw NumberFormatException, which the caller
                // turns into the default rectangle.
                coords += (k.toFloat() * i.trim().toFloat()).roundToInt()
                acc + 1
            }
            // Exactly four x;y pairs are accepted; any other count takes the same fallback.
            if (coords.size != 8) throw NumberFormatException("incorrect scan area coordinates")
            return arrayOf(
                Point(coords[0].clampToSize(cropView.imageW), coords[1].clampToSize(cropView.imageH)),
                Point(coords[2].clampToSize(cropView.imageW), coords[3].clampToSize(cropView.imageH)),
                Point(coords[4].clampToSize(cropView.imageW), coords[5].clampToSize(cropView.imageH)),
                Point(coords[6].clampToSize(cropView.imageW), coords[7].clampToSize(cropView.imageH))
            )
        }

        val defaultRect = defaultRect()
        // A null scan area, or one that fails to parse, selects the full-image rectangle.
        cropView.points = scanArea?.let {
            try {
                scanRect(scanArea)
            } catch (e: NumberFormatException) {
                defaultRect
            }
        } ?: defaultRect

        // Runs only after the image bounds and points are all set, since it comes after both.
        cropView.updatePaths()
    }
}

/**
 * Clamps to 0..size-1, so 1200 with size 1000 gives 999 and -5 gives 0; a size of 0 yields 0.
 */
internal fun Int.clampToSize(size: Int): Int = coerceAtMost(size - 1).coerceAtLeast(0)
