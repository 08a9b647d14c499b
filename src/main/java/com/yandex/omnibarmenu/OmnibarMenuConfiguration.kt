/*
 * Holds a menu configuration whose item list is always empty and which carries only its log info.
 * Equality compares the item list and logInfo, so two instances built with equal log info are
 * equal.
 */
package com.yandex.omnibarmenu

import com.yandex.browser.menu.items.MenuItem
import com.yandex.omnibarmenu.report.StaticMenuConfigLogInfo

class OmnibarMenuConfiguration(override val logInfo: StaticMenuConfigLogInfo) : MenuConfiguration {

    override val menuItems: List<MenuItem> = listOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OmnibarMenuConfiguration) return false
        return menuItems == other.menuItems && logInfo == other.logInfo
    }

    override fun hashCode(): Int {
        return menuItems.hashCode() * 31 + logInfo.statString.hashCode()
    }

    override fun toString(): String {
        return "OmnibarMenuConfiguration(menuItems=$menuItems, logInfo=$logInfo)"
    }
}
