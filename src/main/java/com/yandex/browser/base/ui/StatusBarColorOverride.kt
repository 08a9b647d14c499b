package com.yandex.browser.base.ui

import android.graphics.Color
import androidx.annotation.ColorInt
import com.galraro.cookies.isDarkColor

/**
 * Property structure that overrides default `isDarkIcons` behavior, which is by default set by
 * comparing [color] with midpoint of the color space
 *
 * @param color read above
 * @param isDarkIcons force darkness of the status bar icons
 * @param dim darken [color] by passed value
 * @param cutoutColor color of cutout area (hole for camera for example)
 */
data class StatusBarColorOverride(
    @ColorInt @JvmField val color: Int,
    @JvmField val isDarkIcons: Boolean = !isDarkColor(color),
    @JvmField val dim: Float = 0f,
    @JvmField val allowTransparent: Boolean = false,
    @ColorInt @JvmField val cutoutColor: Int = Color.BLACK,
    @JvmField val contrastEnforced: Boolean? = null,
    @JvmField val animated: Boolean = false
) {
    /**
     * Cutout-only override: color 0 with allowTransparent leaves the bar transparent and fills
     * just the cutout with fillCutout.
     */
    constructor(@ColorInt fillCutout: Int) : this(
        color = 0,
        isDarkIcons = false,
        dim = 0f,
        allowTransparent = true,
        cutoutColor = fillCutout
    )

    /**
     * Copies base with a new dim; contrastEnforced and animated are not copied and fall back to
     * null and false.
     */
    constructor(base: StatusBarColorOverride, dim: Float) : this(
        base.color, base.isDarkIcons, dim, base.allowTransparent, base.cutoutColor
    )

    /**
     * Colors are printed in hex, so #ff000000 reads as opaque black.
     */
    override fun toString() = """StatusBarColorOverride(
        color=#${Integer.toHexString(color)},
        isDarkIcons=$isDarkIcons,
        dim=$dim,
        allowTransparent=$allowTransparent,
        cutoutColor=#${Integer.toHexString(cutoutColor)},
        contrastEnforced=$contrastEnforced
    )""".trimIndent()
}
