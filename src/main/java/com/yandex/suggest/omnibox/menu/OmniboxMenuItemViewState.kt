package com.yandex.suggest.omnibox.menu

/**
 * One row of an omnibox popup menu: its title, its icon and what a tap on it does.
 */
class OmniboxMenuItemViewState(
    @JvmField val id: String,
    label: String,
    icon: Int?,
    @JvmField val onClick: () -> Unit,
) {
    @JvmField
    val title: String = label

    @JvmField
    val iconRes: Int? = icon
}
