/*
 * Bundles what the menu renders: the title, a layered icon and two callbacks. Each callback's
 * behavior comes from its own classId, not from the field that holds it.
 */
package com.yandex.browser.lib.alice.cheaper.menu.presentation;

import android.graphics.drawable.LayerDrawable;

public final class CheaperMenuItemViewModel {
  public final String title;
  public final LayerDrawable icon;
  public final CheaperMenuItemCallback onClick;
  public final CheaperMenuItemCallback onShown;

  public CheaperMenuItemViewModel(String title, LayerDrawable icon,
      CheaperMenuItemCallback onClick,
      CheaperMenuItemCallback onShown) {
    this.title = title;
    this.icon = icon;
    this.onClick = onClick;
    this.onShown = onShown;
  }
}
