/*
 * Binds a divider row: the row takes the item's id as its view id and is marked not important for
 * accessibility, so screen readers skip it.
 */
package com.yandex.browser.ui.popup.menu.base.adapter;

import android.view.View;

public final class ContextMenuAdapterWithIcons$DividerViewHolder extends ContextMenuAdapterWithIcons$ViewHolder
{
  public final void bind(ContextMenuItem contextMenuItem, View view)
  {
    view.setId(contextMenuItem.mId);
    view.setImportantForAccessibility(2);
  }
}
