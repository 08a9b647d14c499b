package com.yandex.iot.qr.ui.scanner

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintSet.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import com.evraro.size.metrics
import com.galraro.slab.SlabSlot
import com.galraro.slab.SlotView
import com.galraro.visum.layouts.constraint.ConstraintLayoutUi
import com.galraro.visum.layouts.constraint.ConstraintSetBuilder
import com.galraro.visum.layouts.constraint.`ConstraintSetBuilder$Side` as Side
import com.galraro.visum.layouts.constraint.ViewConstraintBuilder
import com.yandex.yazeka.R

class ScannerUi(activity: Activity) : ConstraintLayoutUi(activity) {

    val cameraPreview = previewView()
    val viewFinder = viewfinderView {
        // ARGB hex with alpha B3 (179 of 255), so the mask is about 70% opaque black over the
        // preview.
        maskColor = Color.parseColor("#B3000000")
        laserColor = Color.parseColor("#ffcc0000")
        isShowLaser = true
        isShowFrame = true
        setCameraPreview(cameraPreview)
        // Sizes are dp scaled by density and truncated. At density 2.0 the frame is 550 × 544 px.
        setFramingRectSize(
            ViewfinderView.Size(
                (275 * metrics.density).toInt(),
                (272 * metrics.density).toInt()
            )
        )
        // The offset is negative. At density 3.0 it is -60 px.
        setVerticalOffset(-(20 * metrics.density).toInt())
    }
    val backButton = imageButton {
        setImageResource(R.drawable.iot_qr_arrow_button)
        setBackgroundColor(Color.TRANSPARENT)
        contentDescription = context.getString(R.string.iot_back)
        val padding = (16 * metrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
    val title = textView {
        textSize = 28f
        setTextColor(Color.WHITE)
        setFontResource(R.font.ys_text_medium)
        gravity = Gravity.CENTER
        setLineSpacingAdd(-1f)
    }
    val flashlightButton = imageButton {
        setImageResource(R.drawable.enable_flashlight)
        setBackgroundColor(Color.TRANSPARENT)
    }
    val subtitle = textView {
        textSize = 16f
        setTextColor(Color.WHITE)
        setFontResource(R.font.ys_text_medium)
        gravity = Gravity.CENTER
        setLineSpacingAdd(1f)
    }
    /**
     * Each slot view is added to the parent as soon as it is created, so it already exists when
     * constraints() reads its currentView.id.
     */
    val bottomSheetSlot = SlabSlot(SlotView(ctx, null, 0, 0).also { layoutBuilder.addToParent(it) })
    val warningSlot = SlabSlot(SlotView(ctx, null, 0, 0).also { layoutBuilder.addToParent(it) })
    val manualOverlaySlot = SlabSlot(SlotView(ctx, null, 0, 0).also { layoutBuilder.addToParent(it) })


    override fun ConstraintSetBuilder.constraints() {
        cameraPreview {
            connect(
                (Side.START to Side.START).of(PARENT_ID),
                (Side.END to Side.END).of(PARENT_ID),
                (Side.TOP to Side.TOP).of(PARENT_ID),
                (Side.BOTTOM to Side.BOTTOM).of(PARENT_ID)
            )
        }
        backButton {
            connect(
                (Side.START to Side.START).of(PARENT_ID),
                (Side.TOP to Side.TOP).of(PARENT_ID).margin((4 * metrics.density).toInt())
            )
        }
        title {
            // MATCH_CONSTRAINT stretches the text between the parent's start and end edges.
            width = MATCH_CONSTRAINT
            height = WRAP_CONTENT
            connect(
                (Side.TOP to Side.BOTTOM).of(backButton).margin((4 * metrics.density).toInt()),
                (Side.START to Side.START).of(PARENT_ID),
                (Side.END to Side.END).of(PARENT_ID)
            )
        }
        subtitle {
            width = MATCH_CONSTRAINT
            height = WRAP_CONTENT
            connect(
                (Side.TOP to Side.BOTTOM).of(title).margin((8 * metrics.density).toInt()),
                (Side.START to Side.START).of(PARENT_ID),
                (Side.END to Side.END).of(PARENT_ID)
            )
        }
        // The slot view is a plain id, so it is constrained through ViewConstraintBuilder.
        with(ViewConstraintBuilder(bottomSheetSlot.currentView.id, this)) {
            width = MATCH_CONSTRAINT
            height = WRAP_CONTENT
            connect(
                (Side.BOTTOM to Side.BOTTOM).of(PARENT_ID),
                (Side.START to Side.START).of(PARENT_ID),
                (Side.END to Side.END).of(PARENT_ID)
            )
        }
        // Anchored 38dp above the top of the bottom sheet, which wraps its content, so the
        // button's position follows the sheet's height.
        flashlightButton {
            width = (60 * metrics.density).toInt()
            height = (60 * metrics.density).toInt()
            connect(
                (Side.BOTTOM to Side.TOP).of(bottomSheetSlot.currentView.id).margin((38 * metrics.density).toInt()),
                (Side.START to Side.START).of(PARENT_ID),
                (Side.END to Side.END).of(PARENT_ID)
            )
        }
        // Pinned to all four parent edges like cameraPreview, so the overlay covers exactly the
        // preview area.
        viewFinder {
            connect(
                (Side.TOP to Side.TOP).of(PARENT_ID),
                (Side.END to Side.END).of(PARENT_ID),
                (Side.BOTTOM to Side.BOTTOM).of(PARENT_ID),
                (Side.START to Side.START).of(PARENT_ID)
            )
        }
        // Sits 12dp above the bottom sheet and is inset 12dp from each side. Its width is the
        // parent's width minus 24dp.
        warningSlot.currentView {
            width = MATCH_CONSTRAINT
            height = WRAP_CONTENT
            connect(
                (Side.BOTTOM to Side.TOP).of(bottomSheetSlot.currentView.id).margin((12 * metrics.density).toInt()),
                (Side.START to Side.START).of(PARENT_ID).margin((12 * metrics.density).toInt()),
                (Side.END to Side.END).of(PARENT_ID).margin((12 * metrics.density).toInt())
            )
        }
        // MATCH_PARENT with no connections, so the overlay slot spans the whole layout.
        with(ViewConstraintBuilder(manualOverlaySlot.currentView.id, this)) {
            width = MATCH_PARENT
            height = MATCH_PARENT
        }
    }
}
