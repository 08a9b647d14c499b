/*
 * Builds a manual-mode overlay in code: a tinted, clickable backdrop filling the parent, an image
 * pinned to the bottom, a title above that image, and a shaped background image behind both. Every
 * view is created as a property during construction, and constraints() then places them in
 * dependency order: image first, then title against the image, then the shaped background against
 * the title. Elevations of -2 and -1 stack the backdrop under the shaped background, with both
 * behind the title and image.
 */
package com.yandex.iot.qr.ui.manual

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.evraro.size.metrics
import com.galraro.visum.imageView
import com.galraro.visum.layouts.FrameLayoutBuilder
import com.galraro.visum.textView
import com.galraro.visum.layouts.constraint.ConstraintLayoutUi
import com.galraro.visum.layouts.constraint.ConstraintSetBuilder
import com.galraro.visum.layouts.constraint.`ConstraintSetBuilder$Side`.BOTTOM
import com.galraro.visum.layouts.constraint.`ConstraintSetBuilder$Side`.END
import com.galraro.visum.layouts.constraint.`ConstraintSetBuilder$Side`.START
import com.galraro.visum.layouts.constraint.`ConstraintSetBuilder$Side`.TOP
import com.yandex.passport.internal.ui.util.ViewHelpersApp
import com.yandex.yazeka.R

class ManualUi(activity: Activity) : ConstraintLayoutUi(activity) {
    @JvmField val title: TextView = textView {
        textSize = 24f
        setTextColor(Color.parseColor("#CC000000"))
        ViewHelpersApp.setFontResource(this, R.font.ys_text_medium)
        gravity = Gravity.CENTER
        ViewHelpersApp.setLineSpacingAdd(this, -1f)
    }
    @JvmField val image: ImageView = imageView {
        adjustViewBounds = true
    }
    /**
     * Built with FrameLayoutBuilder and layoutBuilder.addToParent rather than the
     * textView/imageView helpers. Being clickable lets it take touches on the areas it covers.
     */
    @JvmField val clickableBackground = FrameLayoutBuilder(ctx, 0, 0).apply {
        layoutBuilder.addToParent(this)
        setBackgroundColor(Color.parseColor("#B2000000"))
        isClickable = true
    }
    val backgroundImage: ImageView = imageView {
        setImageResource(R.drawable.iot_qr_tip_shape)
    }

    override fun constraints(builder: ConstraintSetBuilder) {
        val backgroundId = clickableBackground.id
        // -2 is lower than the -1 given to backgroundImage, so the backdrop sits under the shaped
        // background.
        builder.get(backgroundId).transform.elevation = -2f
        builder.get(backgroundId).transform.applyElevation = true
        builder.constrainWidth(backgroundId, MATCH_PARENT)
        builder.constrainHeight(backgroundId, MATCH_PARENT)

        builder.invoke(image) {
            // MATCH_CONSTRAINT with the start and end connections makes the width the parent's
            // width minus 16dp on each side. adjustViewBounds lets the height follow the image's
            // aspect ratio.
            width = ConstraintSet.MATCH_CONSTRAINT
            height = ConstraintSet.WRAP_CONTENT
            // Margins are given in dp and converted to pixels with the density, then truncated by
            // toInt(). For example, 20dp at density 2.75 gives 55px.
            builder.connect(
                builder.margin(of(BOTTOM to BOTTOM, ConstraintSet.PARENT_ID), (20 * metrics.density).toInt()),
                builder.margin(of(START to START, ConstraintSet.PARENT_ID), (16 * metrics.density).toInt()),
                builder.margin(of(END to END, ConstraintSet.PARENT_ID), (16 * metrics.density).toInt())
            )
        }

        // The title sits right above the image
        builder.invoke(title) {
            // The width is MATCH_PARENT, unlike the image's MATCH_CONSTRAINT, while the start and
            // end margins still apply 16dp insets.
            width = MATCH_PARENT
            height = ConstraintSet.WRAP_CONTENT
            builder.connect(
                builder.margin(of(BOTTOM to TOP, image), (16 * metrics.density).toInt()),
                builder.margin(of(START to START, ConstraintSet.PARENT_ID), (16 * metrics.density).toInt()),
                builder.margin(of(END to END, ConstraintSet.PARENT_ID), (16 * metrics.density).toInt())
            )
        }

        builder.invoke(backgroundImage) {
            constraintSetBuilder.get(viewId).transform.elevation = -1f
            constraintSetBuilder.get(viewId).transform.applyElevation = true
            width = ConstraintSet.MATCH_CONSTRAINT
            height = ConstraintSet.MATCH_CONSTRAINT
            // Background starts slightly above the title and fills the rest down to the bottom
            builder.connect(
                builder.margin(of(TOP to TOP, title), (-20 * metrics.density).toInt()),
                of(START to START, ConstraintSet.PARENT_ID),
                of(END to END, ConstraintSet.PARENT_ID),
                of(BOTTOM to BOTTOM, ConstraintSet.PARENT_ID)
            )
        }
    }
}
