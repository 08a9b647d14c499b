/*
 * Keeps a reference to the restorer, but its body defines no behaviour of its own.
 */
package com.yandex.browser.tabs.navigation.restoretabs

internal class DismissCallback(private val restorer: RecentlyClosedTabsRestorerImpl) {
}
