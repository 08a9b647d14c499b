package com.yandex.browser.bar

import androidx.annotation.ColorInt
import com.galraro.cookies.isDarkColor
import kotlin.text.trimIndent

/**
 * Represents system navigation bar appearance style.
 *
 * @property color Desired nav bar color
 * @property isDarkIcons By default they are set by contrast with color, otherwise they are set explicitly
 * @property contrastEnforced null by default, otherwise true/false
 */
data class NavigationBarColorOverride(
    @ColorInt val color: Int,
    val isDarkIcons: Boolean = !isDarkColor(color),
    val contrastEnforced: Boolean? = null,
    val animated: Boolean = false,
) {

    /**
     * Color is printed as unpadded hex, so 0x0000FF00 gives "#ff00". The animated flag is left
     * out.
     */
    override fun toString(): String {
        return """NavigationBarColorOverride(
        color=#${Integer.toHexString(color)}, 
        isDarkIcons=$isDarkIcons,
        contrastEnforced=$contrastEnforced
        )""".trimIndent()
    }
}
