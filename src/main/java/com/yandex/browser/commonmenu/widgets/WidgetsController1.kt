package com.yandex.browser.commonmenu.widgets

import com.yandex.browser.commonmenu.widgets.header.HeaderContainerViewHolder
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
import com.yandex.omnibarmenu.ThemeChangedObserver

/**
 * Theme listener of a menu widget's view holder. [classId] 2, the only kind any file creates: the
 * header holder refills its views, which takes the new theme's colours from the theme controller.
 */
class WidgetsController1(private val owner: Any, private val classId: Int) : ThemeChangedObserver {
    override fun onThemeChanged(theme: OmnibarMenuColorTheme) {
        when (classId) {
            2 -> (owner as HeaderContainerViewHolder).updateHeaderWidget()
            else -> throw AssertionError()
        }
    }
}
