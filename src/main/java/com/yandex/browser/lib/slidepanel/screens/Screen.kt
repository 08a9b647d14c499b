/*
 * Closed set of slide-panel destinations: the tab list, one tab by its id, or a new-tab page
 * carrying activation info.
 */
package com.yandex.browser.lib.slidepanel.screens

import com.yandex.browser.activator.ActivationInfo

public sealed interface Screen {
    public data object TabList : Screen

    public data class Tab(
        val tabId: String,
    ) : Screen

    public data class NTP(
        val info: ActivationInfo,
    ) : Screen
}
