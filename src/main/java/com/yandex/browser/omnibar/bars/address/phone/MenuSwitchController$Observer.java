/*
 * Receives MenuSwitchController's offset and shown-state updates.
 */
package com.yandex.browser.omnibar.bars.address.phone;

public interface MenuSwitchController$Observer {
  void onMenuExpansionOffsetChanged(final int offset);

  void onMenuShownChanged(final boolean shown);
}
