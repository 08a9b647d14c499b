/*
 * Base for the row holders; each one binds a ContextMenuItem to its row view.
 */
package com.yandex.browser.ui.popup.menu.base.adapter;

import android.view.View;

public abstract class ContextMenuAdapterWithIcons$ViewHolder
{
  public abstract void bind(ContextMenuItem contextMenuItem, View view);
}
