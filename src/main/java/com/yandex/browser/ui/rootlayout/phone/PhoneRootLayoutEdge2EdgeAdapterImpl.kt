/*
 * Keeps the phone root layout's status and navigation bar colors in step with an edge-to-edge flag
 * stored in the state holder. Each bar gets a transparent color override whose dark-icon flag
 * comes from that bar's mode. The overrides are pushed to or removed from the two bar managers
 * under the edge-to-edge source. A dark theme change recomputes both overrides but re-pushes them
 * only while edge-to-edge is on, and closing the new tab page turns edge-to-edge off. Both
 * managers are fetched lazily and cast to their concrete types on each use.
 */
package com.yandex.browser.ui.rootlayout.phone

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.room.util.DBUtilApp

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.config.Features
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.ntp.SearchAppTabPageFacade
import com.yandex.yatagan.Lazy
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.feedsdk.di.DoubleCheckProvider
import com.yandex.browser.lib.ntp.`TabPageFacade$NtpStateListener`


class PhoneRootLayoutEdge2EdgeAdapterImpl(
    val navigationBarManager: Lazy<Any>,
    val statusBarManager: DoubleCheckProvider,
    activity: YandexBrowserMainActivity,
    val darkTheme: DarkTheme,
    val phoneRootLayoutEdge2EdgeStateHolder: PhoneRootLayoutEdge2EdgeStateHolder,
    tabsFacade: SearchAppTabPageFacade,
) : ActivityCreate {
    /**
     * Kept for its window, whose decor view is asked to reapply insets after each mode change.
     */
    val activity: AppCompatActivity = activity

    /**
     * Both modes start as System, so icon darkness initially follows the dark theme. They must be
     * declared before the overrides, whose initializers read them.
     */
    var statusBarMode: `PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode` = `PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$System`.INSTANCE

    var navigationBarMode: `PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode` = `PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$System`.INSTANCE

    /**
     * Only isDarkIcons is changed later, through copy; the color stays transparent.
     */
    var statusBarOverride: StatusBarColorOverride = StatusBarColorOverride (
        color = Color.TRANSPARENT,
        isDarkIcons = getIsDarkIconsEnabledByMode(statusBarMode),
        allowTransparent = true,
    )

    var navigationBarOverride: NavigationBarColorOverride = NavigationBarColorOverride (
        color = Color.TRANSPARENT,
        isDarkIcons = getIsDarkIconsEnabledByMode(navigationBarMode),
        contrastEnforced = false,
    )

    init {
        // Needed for System mode: when the theme flips, !darkTheme.isEnabled flips too, so the
        // icon flags must be recomputed.
        darkTheme.addObserver {
            applySystemBarsMode()
        }
        tabsFacade.addNtpStateListener(object : `TabPageFacade$NtpStateListener` {
            override fun onNtpOpened() {
            }

            override fun onNtpUpdated() {
            }

            override fun onNtpClosed() {
                // Leaving the new tab page always drops edge-to-edge; opening or updating it
                // changes nothing here.
                changeEdge2EdgeMode(edge2edgeOn = false)
            }
        })
    }

    /**
     * Recomputes both overrides even when edge-to-edge is off, so a later
     * changeEdge2EdgeMode(true) pushes the current icon colors.
     */
    fun applySystemBarsMode() {
        navigationBarOverride = navigationBarOverride.copy (
            isDarkIcons = getIsDarkIconsEnabledByMode(navigationBarMode),
        )

        statusBarOverride = statusBarOverride.copy (
            isDarkIcons = getIsDarkIconsEnabledByMode(statusBarMode)
        )

        if (phoneRootLayoutEdge2EdgeStateHolder.edge2EdgeEnabled.value) {
            val statusBarSource = StatusBarColorSource.EDGE_2_EDGE_MODE
            val navigationBarSource = NavigationBarColorSource.EDGE_2_EDGE_MODE

            // With the flag on, each manager receives an override only when it differs from what
            // that manager already holds, so an unchanged theme leads to no new override. Without
            // the flag, both overrides are removed and put again on every call.
            if (Features.FEED_SCROLL_OPTIMIZATION.isEnabled) {
                val impl = navigationBarManager.get() as NavigationBarManagerImpl
                val overrideCheckMap = impl.overrideCheckMap
                // Without an active override the default state is the current one.
                val currentNavBarOverride = overrideCheckMap[impl.currentOverrideSource] ?: run {
                    overrideCheckMap.isEmpty()
                    DBUtilApp.assertsAreIgnored()
                    impl.defaultColorController.defaultState.value
                }
                // Data-class equality applies: a copy with the same color, icon flag and contrast
                // setting counts as equal and is skipped.
                if (currentNavBarOverride != navigationBarOverride) {
                    (navigationBarManager.get() as NavigationBarManagerImpl).putOverride (0, navigationBarSource, navigationBarOverride)
                }

                if ((statusBarManager.get() as StatusBarManager).current != statusBarOverride) {
                    (statusBarManager.get() as StatusBarManager).putOverride (0, statusBarSource, statusBarOverride)
                }
            } else {
                (navigationBarManager.get() as NavigationBarManagerImpl).removeOverride(navigationBarSource)
                (statusBarManager.get() as StatusBarManager).removeOverride (statusBarSource)

                (navigationBarManager.get() as NavigationBarManagerImpl).putOverride (0, navigationBarSource, navigationBarOverride)
                (statusBarManager.get() as StatusBarManager).putOverride (0, statusBarSource, statusBarOverride)
            }
        }
    }

    fun changeEdge2EdgeMode(edge2edgeOn: Boolean) {
        // The enabled flag is read back from the holder instead of using the argument, so the
        // holder's stored state decides which branch runs.
        phoneRootLayoutEdge2EdgeStateHolder.updateState(edge2edgeOn)

        val isEnabled = phoneRootLayoutEdge2EdgeStateHolder.edge2EdgeEnabled.value

        val statusBarSource = StatusBarColorSource.EDGE_2_EDGE_MODE
        val navigationBarSource = NavigationBarColorSource.EDGE_2_EDGE_MODE

        if (isEnabled) {
            (navigationBarManager.get() as NavigationBarManagerImpl).putOverride (0, navigationBarSource, navigationBarOverride)
            (statusBarManager.get() as StatusBarManager).putOverride (0, statusBarSource, statusBarOverride)

        } else {
            (navigationBarManager.get() as NavigationBarManagerImpl).removeOverride(navigationBarSource)
            (statusBarManager.get() as StatusBarManager).removeOverride (statusBarSource)
        }

        // Putting or removing overrides changes only what the bars draw; this request makes the
        // window dispatch insets again to the views laid out under the bars.
        activity.window.decorView.requestApplyInsets()
    }

    /**
     * Light forces dark icons and Dark forces light ones, whatever the theme. For example, System
     * with the dark theme enabled gives false.
     */
    fun getIsDarkIconsEnabledByMode(mode: `PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode`): Boolean {
        return when (mode) {
            is `PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$Light` -> true
            is `PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$Dark` -> false
            // System, the only other mode.
            else -> !darkTheme.isEnabled
        }
    }

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
    }
}
