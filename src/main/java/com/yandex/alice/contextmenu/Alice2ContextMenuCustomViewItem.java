/*
 * Menu item contract that adds a layout resource, for items rendered from a custom view rather
 * than a title.
 */
package com.yandex.alice.contextmenu;

public interface Alice2ContextMenuCustomViewItem extends Alice2ContextMenuItem {
  int getCustomItemLayoutRes();
}
