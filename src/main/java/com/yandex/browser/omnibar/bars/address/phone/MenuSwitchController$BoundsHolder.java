/*
 * Holds the MenuSwitchController it was built for; that controller registers it as a bounds
 * observer on its MenuExpandController.
 */
package com.yandex.browser.omnibar.bars.address.phone;

public final class MenuSwitchController$BoundsHolder {
  public final MenuSwitchController controller;

  public MenuSwitchController$BoundsHolder(final MenuSwitchController controller) {
    this.controller = controller;
  }
}
