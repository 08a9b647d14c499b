/*
 * Chooses colour, drawable, and theme resources for the tab list. The light variant is used only
 * when the LIGHT_THEME_IN_TAB_MANAGER feature is enabled, the dark theme is off, and the list is
 * not incognito; in every other case the dark variant is used. The default isIncognitoTabList
 * argument reads the active tab group each time it is called, so it follows group switches.
 */
package com.yandex.browser.tablist.view

import android.view.ContextThemeWrapper

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.DarkThemeLiveData
import com.yandex.yazeka.R

class TabListResourceResolver(val darkTheme: DarkTheme, val activeTabGroupId: ActiveTabGroupId, val activity: YandexBrowserMainActivity) {

    val liveData = DarkThemeLiveData(darkTheme)

    fun isLightTheme(): Boolean {
        return Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled && !darkTheme.isEnabled
    }

    @ColorRes
    fun getBackgroundColor(isIncognitoTabList: Boolean = activeTabGroupId.value.isIncognito): Int {
        return if (!isIncognitoTabList && isLightTheme()) R.color.color_background_primary_light
        else R.color.color_background_primary_dark
    }

    @ColorRes
    fun getMainTextColor(isIncognitoTabList: Boolean = activeTabGroupId.value.isIncognito): Int {
        return if (isIncognitoTabList || !isLightTheme()) R.color.color_text_and_icon_primary_dark
        else R.color.color_text_and_icon_primary_light
    }

    @DrawableRes
    fun getButtonBackground(isIncognitoTabList: Boolean): Int {
        return if (isIncognitoTabList || !isLightTheme()) R.drawable.tablist_button_background_dark
        else R.drawable.tablist_button_background_light
    }

    fun isDarkThemeOrIncognito(): Boolean {
        return !isLightTheme() || activeTabGroupId.value.isIncognito
    }

    /**
     * A new wrapper is created on each access, so the theme it gets reflects the current
     * dark-theme and incognito state rather than the state at construction.
     */
    val themedContext: ContextThemeWrapper
        get() = ContextThemeWrapper(activity, if (isDarkThemeOrIncognito()) R.style.PaletteColorsThemeDark else R.style.PaletteColorsThemeLight)
}
