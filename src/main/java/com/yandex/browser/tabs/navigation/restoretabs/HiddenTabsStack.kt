package com.yandex.browser.tabs.navigation.restoretabs

import java.util.LinkedList

/**
 * Tabs closed but kept hidden for a restore, newest first. Whoever changes the stack reports its
 * new top through [callback].
 */
internal class HiddenTabsStack(@JvmField val callback: (RestoreTabInfo?) -> Unit) {
    @JvmField val hiddenTabs = LinkedList<RestoreTabInfo>()
}
