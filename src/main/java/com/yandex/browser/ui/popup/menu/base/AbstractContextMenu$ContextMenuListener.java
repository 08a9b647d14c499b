/*
 * Callbacks a menu owner implements to learn of item clicks, cancellation and hiding.
 */
package com.yandex.browser.ui.popup.menu.base;

import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem;

public interface AbstractContextMenu$ContextMenuListener {
    void onItemClicked(ContextMenuItem item);

    void onMenuCanceled();

    void onMenuHide();
}
