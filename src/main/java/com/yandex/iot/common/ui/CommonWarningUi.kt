/*
 * Builds a full-screen warning layout with a back button at the top left, a centered image, a
 * title and subtitle below it, and two actions stacked at the bottom. initRoot sets the background
 * by night mode, makes the root clickable and then hands off to the subclass's initUi. constraints
 * places every view through baseConstraints, using margins given in dp and scaled by the display
 * density. Subclasses supply initUi and may raise the gap under the main action through
 * additionalBottomMargin.
 */
package com.yandex.iot.common.ui

import android.app.Activity
import android.graphics.Color
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import androidx.core.view.isNightMode
import com.evraro.size.metrics
import com.galraro.visum.button
import com.galraro.visum.imageButton
import com.galraro.visum.imageView
import com.galraro.visum.textView
import com.galraro.visum.layouts.constraint.ConstraintLayoutUi
import com.galraro.visum.layouts.constraint.ConstraintSetBuilder
import com.galraro.visum.layouts.constraint.`ConstraintSetBuilder$Side` as Side
import com.yandex.yazeka.R

abstract class CommonWarningUi(activity: Activity) : ConstraintLayoutUi(activity) {

    /**
     * Final, so the background and clickable setup always run; subclasses add their own setup only
     * through initUi, which is called last.
     */
    final override fun initRoot(layout: ConstraintLayout) {
        layout.setBackgroundColor(if (layout.isNightMode) Color.BLACK else Color.WHITE)
        // A clickable root takes the touches that land on empty parts of the warning.
        layout.isClickable = true
        initUi()
    }

    override fun constraints(builder: ConstraintSetBuilder) = baseConstraints(builder)

    // Extra space below the action button; subclasses may override it.
    open val additionalBottomMargin: Int get() = 0

    abstract fun initUi()

    /** Pads the warning by the system bars' insets, so its content and buttons stay clear of them. */
    fun applyInsets(insets: Insets?) {
        // A null insets object gives zero padding on every side, and each call replaces any
        // padding set earlier.
        root.setPadding(insets?.left ?: 0, insets?.top ?: 0, insets?.right ?: 0, insets?.bottom ?: 0)
    }

    /**
     * Each margin is a dp value times the density, truncated to whole pixels; at a density of
     * 2.75, the 32 dp top margin of the back button becomes 88 px.
     */
    fun baseConstraints(builder: ConstraintSetBuilder) {
        builder(buttonBack) {
            builder.connect(
                builder.margin(of(Side.TOP to Side.TOP, ConstraintSet.PARENT_ID), (32 * metrics.density).toInt()),
                builder.margin(of(Side.START to Side.START, ConstraintSet.PARENT_ID), (4 * metrics.density).toInt())
            )
        }

        // Tying both start and end to the parent centers the image horizontally.
        builder(image) {
            builder.connect(
                builder.margin(of(Side.TOP to Side.TOP, ConstraintSet.PARENT_ID), (108 * metrics.density).toInt()),
                of(Side.START to Side.START, ConstraintSet.PARENT_ID),
                of(Side.END to Side.END, ConstraintSet.PARENT_ID)
            )
        }

        builder(title) {
            // MATCH_CONSTRAINT makes the title fill the width between its two 16 dp side margins,
            // and WRAP_CONTENT lets its height grow with the text.
            width = ConstraintSet.MATCH_CONSTRAINT
            height = ConstraintSet.WRAP_CONTENT
            builder.connect(
                builder.margin(of(Side.TOP to Side.BOTTOM, image), (27 * metrics.density).toInt()),
                builder.margin(of(Side.START to Side.START, ConstraintSet.PARENT_ID), (16 * metrics.density).toInt()),
                builder.margin(of(Side.END to Side.END, ConstraintSet.PARENT_ID), (16 * metrics.density).toInt())
            )
        }

        builder(subtitle) {
            width = ConstraintSet.MATCH_CONSTRAINT
            height = ConstraintSet.WRAP_CONTENT
            builder.connect(
                builder.margin(of(Side.TOP to Side.BOTTOM, title), (12 * metrics.density).toInt()),
                builder.margin(of(Side.START to Side.START, ConstraintSet.PARENT_ID), (16 * metrics.density).toInt()),
                builder.margin(of(Side.END to Side.END, ConstraintSet.PARENT_ID), (16 * metrics.density).toInt())
            )
        }

        // buttonAlt is the bottom anchor, 28 dp above the parent's bottom edge, and buttonAct is
        // stacked above it.
        builder(buttonAlt) {
            builder.connect(
                builder.margin(of(Side.BOTTOM to Side.BOTTOM, ConstraintSet.PARENT_ID), (28 * metrics.density).toInt()),
                of(Side.START to Side.START, ConstraintSet.PARENT_ID),
                of(Side.END to Side.END, ConstraintSet.PARENT_ID)
            )
        }

        builder(buttonAct) {
            width = (260 * metrics.density).toInt()
            height = ConstraintSet.WRAP_CONTENT
            // additionalBottomMargin is added after the dp conversion, so it counts as pixels; at
            // density 2 with an extra 10 it gives 32 + 10 = 42 px.
            builder.connect(
                builder.margin(
                    of(Side.BOTTOM to Side.TOP, buttonAlt),
                    (16 * metrics.density).toInt() + additionalBottomMargin
                ),
                of(Side.START to Side.START, ConstraintSet.PARENT_ID),
                of(Side.END to Side.END, ConstraintSet.PARENT_ID)
            )
        }
    }

    @JvmField val image: ImageView = imageView {
        setImageResource(R.drawable.iot_common_icon)
    }

    @JvmField val buttonBack: ImageButton = imageButton {
        `CommonStyles$Warning`.ButtonBack.apply(this)
    }

    @JvmField val title: TextView = textView {
        `CommonStyles$Warning`.Title.apply(this)
    }

    @JvmField val subtitle: TextView = textView {
        `CommonStyles$Warning`.Subtitle.apply(this)
    }

    @JvmField val buttonAct: Button = button {
        `CommonStyles$Warning`.ButtonAct.apply(this)
    }

    /**
     * This is a TextView rather than a Button, styled through ButtonAlt.
     */
    @JvmField val buttonAlt: TextView = textView {
        `CommonStyles$Warning`.ButtonAlt.apply(this)
    }
}
