/*
 * Publishes a status bar color override through LiveData, based on the tab's web contents theme
 * color. update recomputes the value. It runs once at construction and again whenever the
 * force-dark controller, the tab type controller or the tab signals a change; the tab's signals
 * arrive through MergedTabObserver id 0. The same observer removes the two controller observers
 * when the tab is destroyed.
 */
package com.yandex.browser.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.controls.TabTypeController
import com.yandex.browser.theme.dark.ForceDarkModeObserver
import com.yandex.browser.theme.dark.ForceDarkModeOnSitesController
import com.yandex.yatagan.Optional
import com.yandex.browser.tabs.controls.`TabTypeController$TabTypeObserver`
import com.yandex.browser.tabs.controls.`TabTypeController$TabType`


class WebContentsThemeColorProvider(
    private val chromiumTab: ChromiumTab,
    tabLifecycle: TabLifecycleImpl,
    val forceDarkModeController: Optional<ForceDarkModeOnSitesController>,
    val tabTypeController: Optional<TabTypeController>
) : StatusBarTabColorProvider {
    /**
     * Holds the latest result of update; null means this tab supplies no override.
     */
    @JvmField val colorData = MutableLiveData<StatusBarColorOverride?>()
    val forceDarkModeObserver = ForceDarkModeObserver(::update)
    val tabTypeObserver = `TabTypeController$TabTypeObserver` { _, _ -> update() }

    init {
        // update runs before any observer is attached, so colorData holds a value from the start.
        update()
        forceDarkModeController.value?.observers?.addObserver(forceDarkModeObserver)
        tabTypeController.value?.addObserver(tabTypeObserver)
        tabLifecycle.addObserver(MergedTabObserver(this, 0))
    }

    override fun provide(): LiveData<StatusBarColorOverride?> = colorData

    fun update() {
        val tabThemeColor = chromiumTab.webContents?.themeColor
        val tabType = tabTypeController.value?.mActiveTabType
        val tabNight = when (tabType) {
            `TabTypeController$TabType`.RHYTHM -> Features.RHYTHM_PRETENDING_TO_BE_NATIVE
            `TabTypeController$TabType`.MARKET -> Features.MARKET_PRETENDING_TO_BE_NATIVE
            else -> null
        }
        // For rhythm or market tabs whose feature has special coloring and a non-blank
        // force_color_string, this provider publishes null.
        if (tabNight != null && tabNight.getSpecialColoringEnabled() &&
            ConfigCore.getParam(tabNight, "force_color_string", "").isNotBlank()
        ) {
            colorData.value = null
            return
        }
        // When the controls redesign feature is enabled, the provider always publishes null,
        // whatever the theme color.
        if (Features.YAZEKA_BROWSER_CONTROLS_REDESIGN.isEnabled) {
            colorData.value = null
            return
        }
        val darkModeEnabled = forceDarkModeController.value?.darkModeEnabled == true

        // Forced dark mode, or a missing or zero theme color, gives null; otherwise the theme
        // color is used. For example, theme color 0 with dark mode off gives null.
        val newColorData = when {
            darkModeEnabled -> null
            tabThemeColor == null || tabThemeColor == 0 -> {
                Config.isBrowser()
                null
            }

            tabType == `TabTypeController$TabType`.SECTIONS -> {
                Config.isSearchApp()
                StatusBarColorOverride(
                    color = tabThemeColor
                )
            }

            else -> StatusBarColorOverride(
                color = tabThemeColor
            )
        }
        colorData.value = newColorData
    }
}
