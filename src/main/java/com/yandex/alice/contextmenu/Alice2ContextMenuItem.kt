/*
 * Describes one context-menu entry; every member has a default, so an item is clickable and
 * visible, with no click behaviour or accessibility settings, unless overridden.
 */
package com.yandex.alice.contextmenu

import kotlin.jvm.functions.Function0

interface Alice2ContextMenuItem {
    val isClickable: Boolean
        get() = true

    fun onMenuItemClick(menuItemInfoHolder: MenuItemInfoHolder) {}

    fun isVisible(): Boolean {
        return true
    }

    val visibilityAction: Function0<*>?
        get() = null

    val accessibilityConfig: AccessibilityConfig?
        get() = null

    data class AccessibilityConfig(
        val importantForAccessibility: Int = 0,
        val customContentDescription: Int? = null,
    )
}
