package com.yandex.browser.omnibar.bars.tool

import com.yandex.browser.theme.dark.`DarkTheme$Observer`

/**
 * Reapplies the [TopToolbarTabListSwitcher]'s colour mask when the dark theme changes.
 * Moved, body unchanged, out of ThemeChangeListener (kind 24).
 */
class `TopToolbarTabListSwitcher$ColorMaskObserver`(val target: Any) : `DarkTheme$Observer` {
    override fun onDarkThemeStateChanged() {
        with(target as TopToolbarTabListSwitcher) {
            applyColorMask()
        }
    }
}
