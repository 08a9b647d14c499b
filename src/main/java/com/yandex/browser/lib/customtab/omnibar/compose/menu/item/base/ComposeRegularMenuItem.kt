package com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base

import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData

abstract class ComposeRegularMenuItem(data: MenuItemData.RegularMenuItemData) :
  ComposeBaseMenuItem() {
  /**
   * Any onClick passed in data is replaced by a reference to onClick here.
   */
  final override val menuItemData: MenuItemData.RegularMenuItemData = data.copy(onClick = ::onClick)
}
