/*
 * A TextView menu item that draws a square icon tile. A LayerDrawable stacks a background drawable
 * under the icon, and both are sized to a sideSize chosen by the subclass. The subclass also
 * decides where the tile is attached as a compound drawable. The init block builds the layers and
 * sets text size, font, colour, line spacing and a two-line ellipsized limit. Later assignments to
 * iconDrawable swap the icon layer, re-centre it and attach the tile again.
 */
package com.yandex.omnibarmenu.sliding.items

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import com.yandex.browser.fonts.TypefaceUtils
import com.yandex.omnibarmenu.drawables.IconBackgroundDrawable
import com.yandex.yazeka.R

/**
 * This is simple TextView with compound drawable.
 */
abstract class SlidingMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.bro_omnibar_menu_item
) : TextView(context, attrs, defStyleAttr) {

    /**
     * The setter does not run for this initial value, so the tile is attached and the ripple
     * applied only once a new icon is assigned.
     */
    var iconDrawable: Drawable = ColorDrawable()
        set(value) {
            field = value
            setIconToCompoundDrawable(field)
        }

    /**
     * Built through an open factory so subclasses can supply another IconBackgroundDrawable; it
     * becomes the bottom layer of layerDrawable.
     */
    var backgroundDrawable: IconBackgroundDrawable = createBackgroundDrawable()

    val backgroundRipple: Drawable
    val layerDrawable: LayerDrawable
    val sideSize: Int

    init {
        // initRipple returns a drawable resource id; the ripple is installed as the view
        // background whenever an icon is set.
        backgroundRipple = context.resources.getDrawable(initRipple(), context.theme)
        layerDrawable = LayerDrawable(arrayOf(backgroundDrawable, iconDrawable))
        sideSize = initSideSize()

        // The icon is the second layer, so it can be replaced by id later.
        layerDrawable.setId(1, R.id.bro_omnibar_menu_icon_drawable)
        // Both the background and the whole stack span the full sideSize square, the same square
        // the icon is centred in.
        backgroundDrawable.setBounds(0, 0, sideSize, sideSize)
        layerDrawable.setBounds(0, 0, sideSize, sideSize)

        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.bro_omnibar_menu_item_text_size)
        )

        typeface = TypefaceUtils.getFontFromResource(context, R.font.ys_text_regular)

        setTextColor(context.resources.getColor(R.color.bro_omnibar_menu_text))
        setLineSpacing(
            context.resources.getDimension(R.dimen.bro_omnibar_menu_item_text_spacing),
            1f
        )
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 2
    }

    private fun setIconToCompoundDrawable(drawable: Drawable) {
        layerDrawable.setDrawableByLayerId(R.id.bro_omnibar_menu_icon_drawable, drawable)
        // Centre the icon inside the square of sideSize.
        val iconSize = drawable.intrinsicWidth
        // For example, with sideSize 48 and a 24 by 24 icon, padding is 12 and the bounds become
        // 12, 12, 36, 36.
        val padding = (sideSize - iconSize) / 2
        drawable.setBounds(
            padding,
            (sideSize - drawable.intrinsicHeight) / 2,
            (sideSize + drawable.intrinsicWidth) / 2,
            (sideSize + drawable.intrinsicHeight) / 2
        )
        // The subclass chooses the compound drawable position, and the ripple background is
        // reapplied on every icon change.
        setupCompoundDrawable(layerDrawable)
        background = backgroundRipple
    }

    open fun createBackgroundDrawable() : IconBackgroundDrawable {
        return IconBackgroundDrawable()
    }

    /**
     * Called during construction to give the square tile's side in pixels; it fixes the bounds of
     * both layers.
     */
    abstract fun initSideSize(): Int

    abstract fun initRipple(): Int

    abstract fun setupCompoundDrawable(compoundDrawable: Drawable)
}
