/*
 * Configures a full-width tab-list menu row with the icon at the left and start-aligned,
 * vertically centred text. Its margins and padding are given in dp and converted to pixels. Like
 * MobileMenuItemView, it clips to a rounded rectangle through MobileMenuItemViewOutlineProvider,
 * which reads cornerRadius. It uses its own height, text size, ripple resource and icon placement.
 * The icon is shown only when a LayerDrawable is supplied, by taking its icon layer out.
 */
package com.yandex.browser.commonmenu.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.text.LineBreaker
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.core.view.convertDpToPixels

import com.yandex.browser.commonmenu.drawables.MobileMenuIconBackgroundDrawable
import com.yandex.omnibarmenu.drawables.IconBackgroundDrawable
import com.yandex.omnibarmenu.sliding.items.SlidingMenuItemView
import com.yandex.yazeka.R

class TabListMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.bro_omnibar_menu_item
) : SlidingMenuItemView(context, attrs, defStyleAttr) {

    val cornerRadius = context.resources.getDimension(R.dimen.bro_common_mobile_menu_item_corner_radius)

    init {
        // Set as MarginLayoutParams so the cast below can fill in the margins.
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        minHeight = context.resources.getDimensionPixelSize(R.dimen.bro_common_mobile_menu_tab_list_item_height)
        setPaddingRelative(
            context.convertDpToPixels(18).toInt(),
            0,
            context.convertDpToPixels(18).toInt(),
            0
        )
        (layoutParams as ViewGroup.MarginLayoutParams).run {
            // At density 2, these give 16, 32, 28 and 28 px for top, bottom, left and right.
            topMargin = context.convertDpToPixels(8).toInt()
            bottomMargin = context.convertDpToPixels(16).toInt()
            leftMargin = context.convertDpToPixels(14).toInt()
            rightMargin = context.convertDpToPixels(14).toInt()
        }
        gravity = Gravity.CENTER_VERTICAL
        compoundDrawablePadding = context.convertDpToPixels(12).toInt()
        textAlignment = TEXT_ALIGNMENT_VIEW_START
        // Pixel unit, because getDimension already returns pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.bro_common_mobile_menu_tab_list_item_text_size))
        setTextColor(context.resources.getColor(R.color.bro_common_menu_text_light_theme))
        setLineSpacing(context.resources.getDimension(R.dimen.bro_common_mobile_menu_item_text_spacing), 1f)
        breakStrategy = LineBreaker.BREAK_STRATEGY_HIGH_QUALITY
        hyphenationFrequency = LineBreaker.HYPHENATION_FREQUENCY_FULL
        clipToOutline = true
        outlineProvider = MobileMenuItemViewOutlineProvider(this)
    }

    override fun hasOverlappingRendering(): Boolean = false

    override fun initSideSize(): Int =
        context.resources.getDimensionPixelSize(R.dimen.bro_common_mobile_menu_item_icon_side_size)

    override fun initRipple(): Int = R.drawable.bro_common_menu_widget_background

    override fun createBackgroundDrawable(): IconBackgroundDrawable {
        return MobileMenuIconBackgroundDrawable(context.resources.getDimension(R.dimen.bro_common_mobile_menu_item_corner_radius))
    }

    override fun setupCompoundDrawable(drawable: Drawable) {
        // Any other drawable type is ignored, and the compound drawables stay as they were.
        if (drawable is LayerDrawable) {
            val iconDrawable = drawable.findDrawableByLayerId(R.id.bro_omnibar_menu_icon_drawable)
            // setCompoundDrawables draws with the bounds as given, so the layer is sized to its
            // intrinsic size. For example, a 24×24 icon gets (0, 0, 24, 24).
            iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)
            // The left slot is absolute, not relative start, so in RTL layouts the icon stays on
            // the left.
            setCompoundDrawables(iconDrawable, null, null, null)
        }
    }
}
