/*
 * Builds one account row's views in code. The avatar is pinned to the start edge and centred
 * vertically, and a vertical column of title, subtitle and badge chips fills the remaining width.
 * Callers set the text, image and chips on the exposed views, and getRoot returns the layout
 * holding them.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evraro.size.metrics
import com.evraro.visum.ui.Ui
import com.yandex.passport.internal.badges.MaxLinesChipGroup
import com.yandex.passport.internal.ui.bouncer.roundabout.Sizes

/**
 * One account row of the roundabout list: the avatar at the start, then the title, the subtitle
 * and the badge chips stacked beside it.
 */
internal class AccountUi(val context: Context) : Ui {

    /**
     * The generated id lets the text column be constrained to the avatar's end. A constraint can
     * only refer to a view that has an id.
     */
    val avatar = ImageView(context).apply { id = android.view.View.generateViewId() }

    val title = TextView(context).apply { textSize = 16f }

    val subtitle = TextView(context).apply { textSize = 14f }

    /** Holds one chip per badge; bindBadges fills it. */
    val orderFlow = MaxLinesChipGroup(context)

    /**
     * Adding the views in this order stacks the title above the subtitle, with the chips below
     * both.
     */
    private val texts = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(title)
        addView(subtitle)
        addView(orderFlow)
    }

    private val rootLayout = ConstraintLayout(context).apply {
        // 12 dp converted to pixels with the screen density, for example 36 px at density 3. It
        // pads the row and also sets the gap between the avatar and the column.
        val padding = (12 * metrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(avatar, ConstraintLayout.LayoutParams(Sizes.Avatar, Sizes.Avatar).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })
        // A width of 0 means "match constraints" in ConstraintLayout. The column therefore
        // stretches from the avatar's end to the parent's end instead of wrapping its text.
        addView(texts, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToEnd = avatar.id
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = padding
        })
    }

    override fun getRoot(): ConstraintLayout = rootLayout
}
