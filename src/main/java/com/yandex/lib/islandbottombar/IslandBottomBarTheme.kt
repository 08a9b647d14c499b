package com.yandex.lib.islandbottombar

import com.yandex.yazeka.R

/**
 * The island bottom bar's look: its border and the colour resources of the bar, its buttons, the
 * selected button's highlight and the button icons.
 */
enum class IslandBottomBarTheme(
    @JvmField val border: IslandBorder,
    @JvmField val backgroundColor: Int,
    @JvmField val buttonsBackgroundColor: Int,
    @JvmField val selectionBackgroundColor: Int,
    @JvmField val buttonTintColor: Int,
) {
    LIGHT_ISLAND(
        `IslandBorder$Shadow`.INSTANCE,
        R.color.color_background_primary_light,
        R.color.color_background_primary_light,
        R.color.color_applied_control_secondary_light,
        R.color.color_text_and_icon_primary_light,
    ),
}
