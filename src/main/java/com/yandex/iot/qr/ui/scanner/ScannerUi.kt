/*
 * Builds the QR scanner screen as a constraint layout: a full-screen camera preview covered by a
 * viewfinder overlay, a back button with a title and subtitle stacked beneath it, a flashlight
 * button, and three slots whose content is set elsewhere. Each view is created and added to the
 * layout as its property initializes, so the constraints method can refer to every view through
 * its property. The flashlight button and the warning slot are anchored above the bottom-sheet
 * slot, so their positions depend on that slot's height. Every size is a dp value times display
 * density, truncated to whole pixels.
 */
package com.yandex.iot.qr.ui.scanner

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintSet.MATCH_CONSTRAINT
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import com.evraro.size.metrics
import com.galraro.slab.SlabSlot
import com.galraro.slab.SlotView
import com.galraro.visum.add
import com.galraro.visum.imageButton
import com.galraro.visum.textView
import com.galraro.visum.layouts.constraint.ConstraintLayoutUi
import com.galraro.visum.layouts.constraint.ConstraintSetBuilder
import com.galraro.visum.layouts.constraint.`ConstraintSetBuilder$Side` as Side
import com.galraro.visum.layouts.constraint.ViewConstraintBuilder
import com.yandex.passport.internal.ui.util.ViewHelpersApp
import com.yandex.yazeka.R

class ScannerUi(activity: Activity) : ConstraintLayoutUi(activity) {

    /**
     * Added first, so views added later draw on top of the preview.
     */
    val cameraPreview: PreviewView = add(PreviewViewCreator(ctx, 0, 0)) {}
    internal val viewFinder: ViewfinderView = add(createViewfinderView(ctx, 0, 0)) {
        // ARGB value: alpha 0xB3 is 179 of 255, about 70% opaque black.
        maskColor = Color.parseColor("#B3000000")
        laserColor = Color.parseColor("#ffcc0000")
        showLaser = true
        showFrame = true
        // Relies on cameraPreview being declared above; if this property moved ahead of it, the
        // preview would not yet be initialized here.
        cameraPreview = this@ScannerUi.cameraPreview
        // A 275 by 272 dp frame; at density 3.0 this is 825 by 816 px.
        framingRectSize = ViewfinderView.Size(
            (275 * metrics.density).toInt(),
            (272 * metrics.density).toInt()
        )
        // At density 2.0 this gives -40 px.
        verticalOffset = -(20 * metrics.density).toInt()
    }
    val backButton = imageButton {
        setImageResource(R.drawable.iot_qr_arrow_button)
        setBackgroundColor(Color.TRANSPARENT)
        contentDescription = context.getString(R.string.iot_back)
        // At density 3.0, 48 px on every side of the icon.
        val padding = (16 * metrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
    val title = textView {
        textSize = 28f
        setTextColor(Color.WHITE)
        ViewHelpersApp.setFontResource(this, R.font.ys_text_medium)
        gravity = Gravity.CENTER
        ViewHelpersApp.setLineSpacingAdd(this, -1f)
    }
    val flashlightButton = imageButton {
        setImageResource(R.drawable.enable_flashlight)
        setBackgroundColor(Color.TRANSPARENT)
    }
    val subtitle = textView {
        textSize = 16f
        setTextColor(Color.WHITE)
        ViewHelpersApp.setFontResource(this, R.font.ys_text_medium)
        gravity = Gravity.CENTER
        ViewHelpersApp.setLineSpacingAdd(this, 1f)
    }
    /**
     * Each slot wraps a SlotView added to the layout at once, so its id exists when constraints
     * are built; added after the viewfinder, the slots draw above it.
     */
    val bottomSheetSlot = SlabSlot(SlotView(ctx, null, 0, 0).also { layoutBuilder.addToParent(it) })
    val warningSlot = SlabSlot(SlotView(ctx, null, 0, 0).also { layoutBuilder.addToParent(it) })
    val manualOverlaySlot = SlabSlot(SlotView(ctx, null, 0, 0).also { layoutBuilder.addToParent(it) })


    override fun constraints(builder: ConstraintSetBuilder): Unit = with(builder) {
        // Pinned to all four parent edges, so the preview fills the layout; the viewfinder below
        // uses the same four anchors.
        cameraPreview {
            connect(
                of(Side.START to Side.START, PARENT_ID),
                of(Side.END to Side.END, PARENT_ID),
                of(Side.TOP to Side.TOP, PARENT_ID),
                of(Side.BOTTOM to Side.BOTTOM, PARENT_ID)
            )
        }
        backButton {
            connect(
                of(Side.START to Side.START, PARENT_ID),
                margin(of(Side.TOP to Side.TOP, PARENT_ID), (4 * metrics.density).toInt())
            )
        }
        // MATCH_CONSTRAINT stretches the text between the parent's start and end, and centered
        // gravity keeps wrapped lines centered.
        title {
            width = MATCH_CONSTRAINT
            height = WRAP_CONTENT
            connect(
                margin(of(Side.TOP to Side.BOTTOM, backButton), (4 * metrics.density).toInt()),
                of(Side.START to Side.START, PARENT_ID),
                of(Side.END to Side.END, PARENT_ID)
            )
        }
        subtitle {
            width = MATCH_CONSTRAINT
            height = WRAP_CONTENT
            connect(
                margin(of(Side.TOP to Side.BOTTOM, title), (8 * metrics.density).toInt()),
                of(Side.START to Side.START, PARENT_ID),
                of(Side.END to Side.END, PARENT_ID)
            )
        }
        // A slot is not a view, so its current view is constrained through a ViewConstraintBuilder
        // keyed by that view's id.
        with(ViewConstraintBuilder(bottomSheetSlot.currentView.id, this)) {
            width = MATCH_CONSTRAINT
            height = WRAP_CONTENT
            connect(
                of(Side.BOTTOM to Side.BOTTOM, PARENT_ID),
                of(Side.START to Side.START, PARENT_ID),
                of(Side.END to Side.END, PARENT_ID)
            )
        }
        // A 60 dp square centered horizontally, kept 38 dp above the top of the bottom-sheet slot.
        flashlightButton {
            width = (60 * metrics.density).toInt()
            height = (60 * metrics.density).toInt()
            connect(
                margin(of(Side.BOTTOM to Side.TOP, bottomSheetSlot.currentView.id), (38 * metrics.density).toInt()),
                of(Side.START to Side.START, PARENT_ID),
                of(Side.END to Side.END, PARENT_ID)
            )
        }
        viewFinder {
            connect(
                of(Side.TOP to Side.TOP, PARENT_ID),
                of(Side.END to Side.END, PARENT_ID),
                of(Side.BOTTOM to Side.BOTTOM, PARENT_ID),
                of(Side.START to Side.START, PARENT_ID)
            )
        }
        // Sits 12 dp above the bottom-sheet slot, with a 12 dp inset from each side.
        warningSlot.currentView {
            width = MATCH_CONSTRAINT
            height = WRAP_CONTENT
            connect(
                margin(of(Side.BOTTOM to Side.TOP, bottomSheetSlot.currentView.id), (12 * metrics.density).toInt()),
                margin(of(Side.START to Side.START, PARENT_ID), (12 * metrics.density).toInt()),
                margin(of(Side.END to Side.END, PARENT_ID), (12 * metrics.density).toInt())
            )
        }
        // MATCH_PARENT in both directions without connections makes the overlay cover the whole
        // layout.
        with(ViewConstraintBuilder(manualOverlaySlot.currentView.id, this)) {
            width = MATCH_PARENT
            height = MATCH_PARENT
        }
    }
}
