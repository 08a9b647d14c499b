/*
 * Exposes a regular menu item's data with its click action bound to this item's own onClick.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base

import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData

abstract class ComposeRegularMenuItem(data: MenuItemData.RegularMenuItemData) :
  ComposeBaseMenuItem() {
  /**
   * The copy replaces any onClick passed in data and keeps every other field.
   */
  private val regularMenuItemData: MenuItemData.RegularMenuItemData = data.copy(onClick = ::onClick)

  final override fun getMenuItemData(): MenuItemData.RegularMenuItemData = regularMenuItemData
}
