/*
 * While the container is shown, the status bar takes the container background colour for the
 * current theme, and the colour is reapplied on each dark theme change. onShow starts observing
 * the theme and puts the override. onHide stops observing and removes the override. updateTheme
 * must run before each putOverride, because the lateinit override is assigned only there.
 */
package com.yandex.browser.turboapps.wow

import android.content.Context
import androidx.core.content.ContextCompat
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.yazeka.R
import com.yandex.browser.theme.dark.`DarkTheme$Observer`


/**
 * Manages the status bar color depending on the dark theme
 */
class WowStatusBarManager(
    private val statusBarManager: StatusBarManager,

    private val darkTheme: DarkTheme,

    private val context: Context

) : `WowShowDispatcher$Showable`, `DarkTheme$Observer` {

    // Status bar override for the current theme
    private lateinit var override: StatusBarColorOverride

    override fun onHide() {
        // The observer is removed first, so a later theme change cannot put the override back
        // after it is removed.
        darkTheme.removeObserver(this)
        statusBarManager.removeOverride(StatusBarColorSource.WOW_CONTAINER)
    }

    override fun onDarkThemeStateChanged() {
        updateTheme()
        // Replaces the override under the same source with the colours just computed.
        statusBarManager.putOverride(0,
            StatusBarColorSource.WOW_CONTAINER, override
        )
    }

    override fun onShow() {
        darkTheme.addObserver(this)
        updateTheme()
        statusBarManager.putOverride(0,
            StatusBarColorSource.WOW_CONTAINER, override
        )
    }

    private fun updateTheme() {
        // A dark theme gets the dark background with light icons, and a light theme gets the light
        // background with dark icons, so the icons stay readable.
        override = if (darkTheme.isEnabled) {
            StatusBarColorOverride(
                ContextCompat.getColor(context, R.color.bro_wow_background_color_dark),
                isDarkIcons = false
            )
        } else {
            StatusBarColorOverride(
                ContextCompat.getColor(context, R.color.bro_wow_background_color),
                isDarkIcons = true
            )
        }
    }
}
