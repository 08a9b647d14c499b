package com.yandex.browser.tabs.navigation

/**
 * How a tab was replaced: isActive tells whether the replacement is the active tab now, and
 * byTabController whether the old tab's own controller asked for the replacement (rather than a
 * load in the navigation controller).
 */
class TabReplaceParams(@JvmField val isActive: Boolean, @JvmField val byTabController: Boolean)
