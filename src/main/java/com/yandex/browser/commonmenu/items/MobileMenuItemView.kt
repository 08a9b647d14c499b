/*
 * Configures a menu item view that shows its icon above centred, wrapped text, with a fixed width
 * from resources and a minimum height. The view clips its drawing to a rounded rectangle through
 * MobileMenuItemViewOutlineProvider, which reads cornerRadius back from this view. The remaining
 * members override hooks of SlidingMenuItemView for the icon side size, ripple resource,
 * background drawable and icon placement.
 */
package com.yandex.browser.commonmenu.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.text.LineBreaker
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.view.convertDpToPixels

import com.yandex.browser.commonmenu.drawables.MobileMenuIconBackgroundDrawable
import com.yandex.omnibarmenu.drawables.IconBackgroundDrawable
import com.yandex.omnibarmenu.sliding.items.SlidingMenuItemView
import com.yandex.yazeka.R

class MobileMenuItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.style.bro_omnibar_menu_item
) : SlidingMenuItemView(context, attrs, defStyleAttr) {

    /**
     * Declared before init, so it is already set when the outline provider assigned at the end of
     * init reads it.
     */
    val cornerRadius = context.resources.getDimension(R.dimen.bro_common_mobile_menu_item_corner_radius)

    init {
        layoutParams = ViewGroup.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.bro_common_mobile_menu_item_width),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        minHeight = context.resources.getDimensionPixelSize(R.dimen.bro_common_mobile_menu_item_height)
        // Values are dp converted to pixels and truncated. At density 2, 8 dp gives 16 px top
        // padding and 3 dp gives 6 px on the sides.
        val verticalPadding = context.convertDpToPixels(8).toInt()
        val horizontalPadding = context.convertDpToPixels(3).toInt()
        setPaddingRelative(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            horizontalPadding
        )
        gravity = Gravity.CENTER_HORIZONTAL
        compoundDrawablePadding = context.convertDpToPixels(6).toInt()
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        // getDimension already returns pixels, so the unit is PX. The default SP unit would scale
        // the size a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.bro_common_mobile_menu_item_text_size))
        setTextColor(context.resources.getColor(R.color.bro_common_menu_text_light_theme))
        // Adds the resource spacing between lines and leaves the multiplier at 1.
        setLineSpacing(context.resources.getDimension(R.dimen.bro_common_mobile_menu_item_text_spacing), 1f)
        breakStrategy = LineBreaker.BREAK_STRATEGY_HIGH_QUALITY
        hyphenationFrequency = LineBreaker.HYPHENATION_FREQUENCY_FULL
        // With the provider below, drawing is clipped to the rounded rectangle.
        clipToOutline = true
        outlineProvider = MobileMenuItemViewOutlineProvider(this)
    }

    /**
     * Returning false lets alpha changes draw without an offscreen layer.
     */
    override fun hasOverlappingRendering(): Boolean = false

    /**
     * Accessibility services announce the item as a button.
     */
    override fun getAccessibilityClassName(): CharSequence = "android.widget.Button"

    override fun initSideSize(): Int =
        context.resources.getDimensionPixelSize(R.dimen.bro_common_mobile_menu_item_icon_side_size)

    override fun initRipple(): Int = R.drawable.bro_common_menu_item_ripple

    override fun createBackgroundDrawable(): IconBackgroundDrawable {
        return MobileMenuIconBackgroundDrawable(context.resources.getDimension(R.dimen.bro_common_mobile_menu_item_corner_radius))
    }

    override fun setupCompoundDrawable(drawable: Drawable) {
        // Puts the icon above the text. setCompoundDrawables uses the drawable's current bounds as
        // they are.
        setCompoundDrawables(null, drawable, null, null)
    }
}
