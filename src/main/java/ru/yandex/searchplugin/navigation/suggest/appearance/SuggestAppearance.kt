/*
 * Holds bar colour overrides, style resources, colours and a fill map, with value equality written
 * out by hand. equals, hashCode and toString each cover the same ten fields in the same order, so
 * equal objects hash alike. Because context and viewContainerFillMap take part, two instances
 * match only when their Context objects are equal by Context's own equals and their maps hold
 * equal entries.
 */
package ru.yandex.searchplugin.navigation.suggest.appearance

import android.content.Context

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorOverride

class SuggestAppearance(
    val statusBarColorOverride: StatusBarColorOverride,
    val navigationBarColorOverride: NavigationBarColorOverride,

    @StyleRes
    val customStyle: Int,

    @StyleRes
    val omniboxCustomStyle: Int,

    @ColorInt
    val dividerBackgroundColor: Int,

    @ColorInt
    val dividerStrokeColor: Int,

    @ColorInt
    val viewContainerDefaultFillColor: Int,
    @ColorInt
    val backgroundColor: Int,
    val viewContainerFillMap: Map<*, *>,
    val context: Context
) {
    /**
     * Two instances are equal only when all ten fields match. The map uses Map's entry-wise
     * equality, while the overrides and the context use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(!(other is SuggestAppearance)) return false

        // The first field that differs short-circuits to false. The order of the checks affects
        // only speed, not the result.
        if(
            // Comparisons for Any.
            statusBarColorOverride != other.statusBarColorOverride ||
            navigationBarColorOverride != other.navigationBarColorOverride ||

            // Comparisons for primitive types.
            customStyle != other.customStyle ||
            omniboxCustomStyle != other.omniboxCustomStyle ||
            dividerBackgroundColor != other.dividerBackgroundColor ||
            dividerStrokeColor != other.dividerStrokeColor ||
            viewContainerDefaultFillColor != other.viewContainerDefaultFillColor ||
            backgroundColor != other.backgroundColor ||

            // Comparisons for composite types.
            viewContainerFillMap != other.viewContainerFillMap ||
            context != other.context

        ) { return false }

        return true

    }

    override fun hashCode(): Int {
        // Starts from statusBarColorOverride and folds in each later field as 31 * result + field,
        // wrapping on Int overflow. Example: hashes 1 and 2 for the two overrides give 31 * 1 + 2
        // = 33 before customStyle is folded in.
        var result = statusBarColorOverride.hashCode()
        result = 31 * result + navigationBarColorOverride.hashCode()
        result = 31 * result + customStyle
        result = 31 * result + omniboxCustomStyle
        result = 31 * result + dividerBackgroundColor
        result = 31 * result + dividerStrokeColor
        result = 31 * result + viewContainerDefaultFillColor
        result = 31 * result + backgroundColor
        result = 31 * result + viewContainerFillMap.hashCode()
        result = 31 * result + context.hashCode()
        return result
    }

    override fun toString(): String {
        // The context and the map are printed through their own toString, so the output can grow
        // long with large maps.
        return "SuggestAppearance(statusBarColorOverride=" + statusBarColorOverride +
            ", navigationBarColorOverride=" + navigationBarColorOverride +
            ", customStyle=" + customStyle +
            ", omniboxCustomStyle=" + omniboxCustomStyle +
            ", dividerBackgroundColor=" + dividerBackgroundColor +
            ", dividerStrokeColor=" + dividerStrokeColor +
            ", viewContainerDefaultFillColor=" + viewContainerDefaultFillColor +
            ", backgroundColor=" + backgroundColor +
            ", viewContainerFillMap=" + viewContainerFillMap +
            ", context=" + context + ")"
    }
}
