/*
 * Builds, entirely in code, a full-screen ConstraintLayout page with an icon, a title, a subtitle
 * with tappable links, a primary action button, and back and secondary controls that start hidden.
 * Each view is created in its property initializer, added through layoutBuilder and then given a
 * style from `CommonStyles$Warning`. constraints() places the icon, title and subtitle top-down
 * from the parent and the action button bottom-up from buttonAlt. initRoot() sets the background,
 * the texts and the initial visibility.
 */
package com.yandex.iot.authorization.services.ui

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isNightMode
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.evraro.size.metrics
import com.galraro.visum.layouts.constraint.ConstraintLayoutUi
import com.galraro.visum.layouts.constraint.ConstraintSetBuilder
import com.galraro.visum.layouts.constraint.`ConstraintSetBuilder$Side` as Side
import com.yandex.yazeka.R
import com.yandex.iot.common.ui.`CommonStyles$Warning`

class LegalInfoUi(activity: FragmentActivity) : ConstraintLayoutUi(activity) {
    /**
     * Each initializer creates its view with the base class's ctx and passes it to
     * layoutBuilder.addToParent before applying a style.
     */
    val image: ImageView = AppCompatImageView(ctx).also {
        layoutBuilder.addToParent(it)
        it.setImageResource(R.drawable.iot_common_icon)
    }
    val buttonBack: ImageButton = AppCompatImageButton(ctx).also {
        layoutBuilder.addToParent(it)
        `CommonStyles$Warning`.ButtonBack.apply(it)
    }
    val title: TextView = AppCompatTextView(ctx).also {
        layoutBuilder.addToParent(it)
        `CommonStyles$Warning`.Title.apply(it)
    }
    val subtitle: TextView = AppCompatTextView(ctx).also {
        layoutBuilder.addToParent(it)
        `CommonStyles$Warning`.Subtitle.apply(it)
        // LinkMovementMethod makes clickable spans in the subtitle respond to taps. The text
        // itself is set from a resource in initRoot.
        it.movementMethod = LinkMovementMethod.getInstance()
    }
    /**
     * Passing 0, 0 makes ButtonFactory use the plain constructor, so all styling comes from
     * `CommonStyles$Warning`.ButtonAct.
     */
    val buttonAct: Button = ButtonFactory.createView(ctx, 0, 0).also {
        layoutBuilder.addToParent(it)
        `CommonStyles$Warning`.ButtonAct.apply(it)
    }
    /**
     * A TextView styled as a button. It is hidden in initRoot, but buttonAct's bottom constraint
     * still points to it.
     */
    val buttonAlt: TextView = AppCompatTextView(ctx).also {
        layoutBuilder.addToParent(it)
        `CommonStyles$Warning`.ButtonAlt.apply(it)
    }

    /**
     * Extra pixels, not dp, added to buttonAct's bottom margin, and read only inside
     * constraints(). For example, at density 2.0 a value of 10 gives 16*2 + 10 = 42 px.
     */
    var additionalBottomMargin = 0

    override fun constraints(builder: ConstraintSetBuilder) {
        with(builder) {
            buttonBack {
                setWidth(ConstraintSet.WRAP_CONTENT)
                setHeight(ConstraintSet.WRAP_CONTENT)
                connect(
                    of(Side.TOP to Side.TOP, ConstraintSet.PARENT_ID),
                    of(Side.START to Side.START, ConstraintSet.PARENT_ID)
                )
            }
            // Linking both start and end to the parent centres the icon horizontally at the top.
            image {
                setWidth(ConstraintSet.WRAP_CONTENT)
                setHeight(ConstraintSet.WRAP_CONTENT)
                connect(
                    of(Side.TOP to Side.TOP, ConstraintSet.PARENT_ID),
                    of(Side.START to Side.START, ConstraintSet.PARENT_ID),
                    of(Side.END to Side.END, ConstraintSet.PARENT_ID)
                )
            }
            // Margins are in dp, converted to pixels with the display density
            title {
                // MATCH_CONSTRAINT makes the width span the space between the start and end
                // margins. On a 360 dp wide screen that is 360 - 16 - 16 = 328 dp.
                setWidth(ConstraintSet.MATCH_CONSTRAINT)
                setHeight(ConstraintSet.WRAP_CONTENT)
                // toInt() truncates, so at density 2.75 the 27 dp gap becomes 74.25 and then 74
                // px.
                connect(
                    margin(of(Side.TOP to Side.BOTTOM, image), (27 * metrics.density).toInt()),
                    margin(of(Side.START to Side.START, ConstraintSet.PARENT_ID), (16 * metrics.density).toInt()),
                    margin(of(Side.END to Side.END, ConstraintSet.PARENT_ID), (16 * metrics.density).toInt())
                )
            }
            subtitle {
                setWidth(ConstraintSet.MATCH_CONSTRAINT)
                setHeight(ConstraintSet.WRAP_CONTENT)
                connect(
                    margin(of(Side.TOP to Side.BOTTOM, title), (12 * metrics.density).toInt()),
                    margin(of(Side.START to Side.START, ConstraintSet.PARENT_ID), (16 * metrics.density).toInt()),
                    margin(of(Side.END to Side.END, ConstraintSet.PARENT_ID), (16 * metrics.density).toInt())
                )
            }
            // Centred horizontally and pinned to the bottom. Because initRoot hides it (GONE),
            // ConstraintLayout collapses it to zero size but keeps its constraints, so it acts as
            // a point on the parent's bottom edge.
            buttonAlt {
                setWidth(ConstraintSet.WRAP_CONTENT)
                setHeight(ConstraintSet.WRAP_CONTENT)
                connect(
                    of(Side.BOTTOM to Side.BOTTOM, ConstraintSet.PARENT_ID),
                    of(Side.START to Side.START, ConstraintSet.PARENT_ID),
                    of(Side.END to Side.END, ConstraintSet.PARENT_ID)
                )
            }
            buttonAct {
                // A fixed width of 260 dp, for example 780 px at density 3, set regardless of the
                // parent's width.
                setWidth((260 * metrics.density).toInt())
                setHeight(ConstraintSet.WRAP_CONTENT)
                // The button's bottom is linked to buttonAlt's top, so its distance from the
                // screen bottom is this margin plus buttonAlt's height (zero while buttonAlt is
                // GONE).
                connect(
                    margin(
                        of(Side.BOTTOM to Side.TOP, buttonAlt),
                        (16 * metrics.density).toInt() + additionalBottomMargin
                    ),
                    of(Side.START to Side.START, ConstraintSet.PARENT_ID),
                    of(Side.END to Side.END, ConstraintSet.PARENT_ID)
                )
            }
        }
    }

    override fun initRoot(layout: ConstraintLayout) {
        // The background is black in night mode and white otherwise.
        layout.setBackgroundColor(if (layout.isNightMode) Color.BLACK else Color.WHITE)
        // A clickable root consumes touches on its empty areas, so they do not pass through to
        // views drawn behind this page.
        layout.isClickable = true

        title.setText(R.string.iot_legal_info_title)
        subtitle.setText(R.string.iot_legal_info_subtitle)
        buttonAct.setText(R.string.iot_legal_info_confirmation_button)
        // Both controls start hidden, so only the icon, the texts and buttonAct are shown at
        // first.
        buttonAlt.isVisible = false
        buttonBack.isVisible = false
    }
}
