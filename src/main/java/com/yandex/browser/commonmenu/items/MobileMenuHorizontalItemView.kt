/*
 * Lays out a compact sliding menu item with its icon above centered, wrapping text, taking sizes,
 * line spacing and corner radius from menu resources. The init block sets the fixed styling once.
 * The base class then uses the overridden hooks, and setupCompoundDrawable pulls the icon layer
 * out of a layered drawable and sizes it to iconSize.
 */
package com.yandex.browser.commonmenu.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.Layout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.core.view.convertDpToPixels
import com.yandex.omnibarmenu.sliding.items.SlidingMenuItemView
import com.yandex.yazeka.R

class MobileMenuHorizontalItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.bro_omnibar_menu_item
) : SlidingMenuItemView(context, attrs, defStyleAttr) {
    val cornerRadius: Float = context.resources.getDimension(R.dimen.bro_common_mobile_menu_item_corner_radius)
    private val iconSize: Int

    init {
        iconSize = context.resources.getDimensionPixelSize(R.dimen.bro_common_mobile_menu_item_icon_side_size)
        minHeight = context.resources.getDimensionPixelSize(R.dimen.bro_common_mobile_menu_item_height)
        // Top padding is 8 dp and the other three sides are 2 dp, each converted to pixels.
        setPaddingRelative(convertDpToPixels(context, 2).toInt(),
                           convertDpToPixels(context, 8).toInt(),
                           convertDpToPixels(context, 2).toInt(),
                           convertDpToPixels(context, 2).toInt())
        gravity = Gravity.CENTER_HORIZONTAL
        compoundDrawablePadding = convertDpToPixels(context, 6).toInt()
        textAlignment = TEXT_ALIGNMENT_CENTER

        setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.bro_common_mobile_menu_item_text_size))
        setTextColor(resources.getColor(R.color.bro_common_menu_text_light_theme))

        // Adds the dimension as extra space between lines, while the 1f multiplier keeps the
        // font's own line height.
        setLineSpacing(resources.getDimension(R.dimen.bro_common_mobile_menu_item_text_spacing), 1f)

        // Multi-line labels break with the high-quality strategy and full hyphenation.
        breakStrategy = Layout.BREAK_STRATEGY_HIGH_QUALITY
        hyphenationFrequency= Layout.HYPHENATION_FREQUENCY_FULL

        clipToOutline = true
        outlineProvider = MobileMenuItemViewOutlineProvider(this)
    }

    override fun initSideSize() = iconSize

    override fun hasOverlappingRendering() = false

    override fun initRipple() = R.drawable.bro_common_menu_item_ripple

    override fun setupCompoundDrawable(drawable: Drawable) {
        // Only a LayerDrawable is handled; any other drawable leaves the compound drawables as
        // they were. The icon layer gets explicit bounds because setCompoundDrawables uses the
        // bounds a drawable already has, and the layer is placed above the text.
        if (drawable is LayerDrawable) {
            val iconDrawable = drawable.findDrawableByLayerId(R.id.bro_omnibar_menu_icon_drawable)
            iconDrawable.setBounds(0, 0, iconSize, iconSize)
            setCompoundDrawables(null, iconDrawable, null, null)
        }
    }
}
