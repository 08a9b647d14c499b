package com.yandex.browser.ui

import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * A tab model observer that is told when the focused tab changes. Which event reports the focus
 * change, and which ids it passes, is in no file, so nothing calls [onFocusedTabChanged] yet.
 */
abstract class TabNavigationObserver : TabModelObserver() {
    abstract fun onFocusedTabChanged(originalTabId: Int, inputTabId: Int)
}
