/*
 * Wraps an untyped set of buttons as one state value, storing the reference exactly as passed.
 */
package com.yandex.browser.lib.slidepanel.tab.elements

import com.yandex.browser.lib.slidepanel.tab.elements.tray.TrayChangeReason

/**
 * [reasonChange] is the reason of the change that produced this state; a state built without one
 * (a fresh or merged set) carries null.
 */
data class TrayButtonsState(
    @JvmField val buttons: Set<TrayButton>,
    @JvmField val reasonChange: TrayChangeReason? = null,
)
