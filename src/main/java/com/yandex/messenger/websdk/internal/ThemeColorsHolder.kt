/*
 * Resolves the four colors used by the web messenger UI once, at construction: it picks a built-in
 * palette from resources according to the configured theme, then lets entries from the theme's
 * color map replace individual slots. The results are exposed as read-only Int colors and are
 * never recomputed, so a theme change needs a new instance.
 */
package com.yandex.messenger.websdk.internal

import android.app.Activity
import android.graphics.Color
import com.yandex.messenger.websdk.api.MessengerTheme
import com.yandex.messenger.websdk.internal.di.WebMessengerComponent
import com.yandex.yazeka.R

class ThemeColorsHolder(component: WebMessengerComponent, activity: Activity) {

    /**
     * Packed ARGB color ints, each assigned exactly once in init.
     */
    val commonAccent: Int
    val commonTextPrimary: Int
    val commonTextSecondary: Int
    val commonBackground: Int

    /**
     * Groups the four default slots so either resource palette flows through one type; both
     * branches below build a Dark instance.
     */
    sealed class DefaultThemeColors(
        val accent: Int,
        val primaryText: Int,
        val secondaryText: Int,
        val background: Int
    ) {
        class Dark(accent: Int, primaryText: Int, secondaryText: Int, background: Int)
            : DefaultThemeColors(accent, primaryText, secondaryText, background)

    }

    init {
        val messengerParams = component.messengerParams
        val resources = activity.resources
        val themeParams = messengerParams.themeParams
        val defaultColors = when (themeParams.theme) {
            MessengerTheme.DARK.INSTANCE -> {
                DefaultThemeColors.Dark(resources.getColor(R.color.msg_dark_accent),
                    resources.getColor(R.color.msg_dark_primaryText),
                    resources.getColor(R.color.msg_dark_secondaryText),
                    resources.getColor(R.color.msg_dark_background))
            }
            // Any other theme (MessengerTheme.DARK.light) gets the light palette.
            else -> {
                DefaultThemeColors.Dark(resources.getColor(R.color.msg_light_accent),
                    resources.getColor(R.color.msg_light_primaryText),
                    resources.getColor(R.color.msg_light_secondaryText),
                    resources.getColor(R.color.msg_light_background))
            }
        }
        val themeColors = themeParams.themeColors
        // Each key overrides only its own color (a colour string): a missing key, or no color map
        // at all, falls back to the theme default for that slot.
        commonAccent = themeColors?.get("common-accent")?.let(Color::parseColor) ?: defaultColors.accent
        commonTextPrimary = themeColors?.get("common-text-primary")?.let(Color::parseColor) ?: defaultColors.primaryText
        commonTextSecondary = themeColors?.get("common-text-secondary")?.let(Color::parseColor) ?: defaultColors.secondaryText
        commonBackground = themeColors?.get("common-bg")?.let(Color::parseColor) ?: defaultColors.background
    }
}
