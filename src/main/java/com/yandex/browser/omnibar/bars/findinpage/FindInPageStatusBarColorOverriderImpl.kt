/*
 * Keeps a find-in-page status bar color override in the status bar manager only while the bar is
 * shown, and sets the latest color aside while it is hidden. A color change applies at once when
 * an override is active and otherwise becomes pending. onHide moves the active override to pending
 * and removes it, and onShow puts the pending one back. For example, after onHide with color X
 * active, a change to Y replaces X, so onShow shows only Y.
 */
package com.yandex.browser.omnibar.bars.findinpage

import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.ui.StatusBarManagerImpl

internal class FindInPageStatusBarColorOverriderImpl(
    statusBarManager: StatusBarManagerImpl
) : FindInPageStatusBarColorOverrider {

    private val statusBarManager: StatusBarManager = statusBarManager

    private var override: StatusBarColorOverride? = null
    private var pendingOverride: StatusBarColorOverride? = null

    override fun onBackgroundColorChanged(color: Int) {
        // Apply it now if bar is visible, or apply later in onShow().
        val newOverride = StatusBarColorOverride(color)
        if (override != null) {
            setOverride(newOverride)
        } else {
            pendingOverride = newOverride
        }
    }

    override fun onHide() {
        pendingOverride = override
        setOverride(null)
    }

    override fun onShow() {
        setOverride(pendingOverride)
        pendingOverride = null
    }

    private fun setOverride(newOverride: StatusBarColorOverride?) {
        // Equal values, including both null, leave the manager untouched, so repeated calls cause
        // no remove and put churn.
        if (newOverride == override) {
            return
        }
        val current = override
        if (current != null) {
            statusBarManager.removeOverride(StatusBarColorSource.SEARCHAPP_FIND_IN_PAGE)
        }
        if (newOverride != null) {
            statusBarManager.putOverride(
                0,
                StatusBarColorSource.SEARCHAPP_FIND_IN_PAGE,
                newOverride
            )
        }
        override = newOverride
    }
}
