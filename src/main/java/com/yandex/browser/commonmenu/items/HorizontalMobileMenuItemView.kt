/*
 * Lays out a full-width sliding menu item as a single text line with its icon on the left, taking
 * its sizes, padding, colors and corner radius from menu resources. The base class calls the
 * overridden hooks for icon side size, ripple, compound drawable and background drawable. The init
 * block sets layout, text and outline properties once, at construction.
 */
package com.yandex.browser.commonmenu.items

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.convertDpToPixels
import com.yandex.browser.commonmenu.drawables.MobileMenuIconBackgroundDrawable
import com.yandex.omnibarmenu.drawables.IconBackgroundDrawable
import com.yandex.omnibarmenu.sliding.items.SlidingMenuItemView
import com.yandex.yazeka.R

/**
 * Renders omnibar menu item with icon and text aligned horizontally.
 */
class HorizontalMobileMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.bro_omnibar_menu_item
) : SlidingMenuItemView(context, attrs, defStyleAttr) {
    val cornerRadius: Float

    @SuppressLint("PrivateResource")
    override fun initSideSize() =
        context.resources.getDimensionPixelSize(R.dimen.bro_mobile_menu_horizontal_item_icon_side_size)

    @SuppressLint("PrivateResource")
    override fun initRipple() = R.drawable.bro_common_menu_item_ripple

    /**
     * setCompoundDrawables uses absolute sides and the drawable's existing bounds, so the icon
     * stays on the left even in right-to-left layouts.
     */
    override fun setupCompoundDrawable(drawable: Drawable) {
        setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Returning false lets the framework apply alpha without an offscreen buffer.
     */
    override fun hasOverlappingRendering() = false

    init {
        cornerRadius = context.resources.getDimension(R.dimen.bro_common_mobile_menu_item_corner_radius)

        // The item fills the parent's width and takes only the height its content needs.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.bro_common_mobile_menu_item_horizontal_padding)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.bro_common_mobile_menu_item_vertical_padding)
        setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        compoundDrawablePadding = convertDpToPixels(context, resources.getDimensionPixelSize(
            R.dimen.bro_common_mobile_menu_item_compound_drawable_padding
        )).toInt()

        textAlignment = TEXT_ALIGNMENT_VIEW_START

        // getDimension already returns pixels, so the size is passed with the px unit and is not
        // scaled a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.bro_common_mobile_menu_horizontal_item_text_size))
        setTextColor(resources.getColor(R.color.bro_common_menu_text_light_theme))
        setFont(R.font.ys_text_regular)

        // Long labels stay on one line and are cut with an ellipsis at the end.
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        // Drawing is clipped to the outline that MobileMenuItemViewOutlineProvider supplies for
        // this view.
        clipToOutline = true
        outlineProvider = MobileMenuItemViewOutlineProvider(this)
    }

    override fun createBackgroundDrawable(): IconBackgroundDrawable {
        return MobileMenuIconBackgroundDrawable(context.resources.getDimension(
            R.dimen.bro_common_mobile_menu_item_corner_radius)).apply {
            // SRC_IN with a transparent color turns every pixel the drawable draws transparent, so
            // this background paints nothing visible.
            colorFilter = PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
        }
    }

    fun setFont(@FontRes font: Int) {
        typeface = ResourcesCompat.getFont(context, font)
    }

    override fun getAccessibilityClassName(): CharSequence {
        // Accessibility services announce the item as a button.
        return Button::class.java.name
    }
}
