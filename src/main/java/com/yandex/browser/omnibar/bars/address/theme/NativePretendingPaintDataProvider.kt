/*
 * Supplies omnibar paint data for the NATIVE_PRETENDING source. While observing is active, changes
 * to the tab type or the active tab call updateThemeColor. That method checks whether the visible
 * active tab's type has an enabled feature with a parseable forced color. If so, it picks a light
 * or dark theme from that color, sets navigation-bar and status-bar overrides, and publishes the
 * matching PaintData. Otherwise, it removes both overrides and publishes null, so this provider
 * contributes nothing.
 */
package com.yandex.browser.omnibar.bars.address.theme

import android.app.Activity
import androidx.core.content.ContextCompat
import com.galraro.cookies.isDarkColor
import com.galraro.cookies.parseColorSafely
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.base.utils.stateobservables.StateObserver
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.NightMode
import com.yandex.browser.omnibar.ColorTheme
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout
import com.yandex.browser.tabs.controls.TabTypeController
import com.yandex.browser.tabs.controls.`TabTypeController$TabTypeObserver`
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.tabs.search2bro.Search2BroOmnibar
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.browser.ui.StatusBarManagerImpl
import com.yandex.yatagan.Lazy

class NativePretendingPaintDataProvider(
    activity: YandexBrowserMainActivity,
    val navigationBarManager: Lazy<Any>,
    omnibarLayout: Search2BroOmnibar,
    val activeTab: ActiveTabHolder,
    val tabTypeController: TabTypeController,
    statusBarManager: StatusBarManagerImpl
) : PaintDataProvider(PaintDataSource.NATIVE_PRETENDING) {
    val activity: Activity = activity
    val omnibarLayout: OmnibarLayout = omnibarLayout
    val statusBarManager: StatusBarManager = statusBarManager

    /**
     * Returns the last value stored by updatePaintData; null means this source has nothing to
     * paint.
     */
    override fun mayBeProvidePaintData(): PaintData? {
        return paintData
    }

    var paintData: PaintData? = null
    var observerDisposable: (() -> Unit)? = null

    /**
     * Observers are added here and removed in observingInactive, so updateThemeColor only runs
     * between the two calls.
     */
    override fun observingActive() {
        tabTypeController.addObserver(tabTypeObserver)
        activeTab.addObserver(activeTabObserver)
    }

    override fun observingInactive() {
        tabTypeController.removeObserver(tabTypeObserver)
        activeTab.removeObserver(activeTabObserver)
        observerDisposable?.invoke()
    }

    /**
     * A null argument always removes both bar overrides, even when the stored data is already
     * null. Observers are notified only when the color changes, so a change of theme alone with
     * the same mColor is not announced.
     */
    fun updatePaintData(paintData: PaintData?) {
        if (paintData == null) {
            (navigationBarManager.get() as NavigationBarManagerImpl).removeOverride(NavigationBarColorSource.NATIVE_PRETENDING)
            statusBarManager.removeOverride(StatusBarColorSource.NATIVE_PRETENDING)
        }
        if (this.paintData?.mColor != paintData?.mColor) {
            this.paintData = paintData
            `notifyObservers$17`()
        }
    }

    val tabTypeObserver = `TabTypeController$TabTypeObserver` { _, _ -> updateThemeColor() }

    val activeTabObserver = StateObserver { updateThemeColor() }

    fun updateThemeColor() {
        val activeTab = this.activeTab.value?.chromiumTab
        val tabType = this.tabTypeController.mActiveTabType

        // A missing or hidden tab clears everything, so no override stays on screen for a tab the
        // user can't see.
        if (activeTab == null || activeTab.mIsHidden) {
            updatePaintData(null as PaintData?)
            return
        }

        // Only two tab types (by ordinal) are painted as native screens
        val feature: NightMode? = when (tabType.ordinal) {
            13 -> Features.RHYTHM_PRETENDING_TO_BE_NATIVE
            14 -> Features.MARKET_PRETENDING_TO_BE_NATIVE
            else -> null
        }

        // The feature must exist for this tab type and have special coloring enabled; if not, the
        // data is cleared.
        if (feature == null || !feature.getSpecialColoringEnabled()) {
            updatePaintData(null as PaintData?)
            return
        }

        val forcedColor = ConfigCore.getParam_ErsxzFM(feature, "force_color_string", "")
        // A blank config string skips parsing; a string that parseColorSafely cannot turn into a
        // color also ends in clearing below.
        val parsedColor = if (forcedColor.isBlank()) null else parseColorSafely(ConfigCore.getParam_ErsxzFM(feature, "force_color_string", "")) {
            ConfigCore.getParam_ErsxzFM(feature, "force_color_string", "")
        }

        if (parsedColor == null) {
            updatePaintData(null as PaintData?)
            return
        }

        // For example, a dark forced color gives ColorTheme.Dark, which selects the omnibar's
        // darkThemeBackgroundColor resource.
        val colorTheme = if (isDarkColor(parsedColor)) {
            ColorTheme.Dark
        } else {
            ColorTheme.Default
        }

        val backgroundColorRes = if (colorTheme == ColorTheme.Dark) {
            this.omnibarLayout.darkThemeBackgroundColor
        } else {
            this.omnibarLayout.backgroundColor
        }

        val backgroundColor = ContextCompat.getColor(activity, backgroundColorRes)

        // The method returns early when the resolved background equals the current one. Overrides
        // are therefore rewritten only when that background color changes.
        if (paintData?.mColor == backgroundColor) {
            return
        }

        val animated = ConfigCore.getParam_gJ3kvFI(feature, "controls_animation", false)
        val newPaintData = PaintData(backgroundColor, colorTheme)
        newPaintData.mAnimated = animated
        (navigationBarManager.get() as NavigationBarManagerImpl).putOverride(
            0,
            NavigationBarColorSource.NATIVE_PRETENDING,
            NavigationBarColorOverride(backgroundColor, animated = animated)
        )
        // The status bar takes the forced color itself, while the navigation bar and the paint
        // data take the resolved omnibar background.
        statusBarManager.putOverride(
            0,
            StatusBarColorSource.NATIVE_PRETENDING,
            StatusBarColorOverride(parsedColor, animated = animated)
        )
        // This runs after both overrides are put, so observers see the new data once the bars
        // already carry it.
        updatePaintData(newPaintData)
    }
}
