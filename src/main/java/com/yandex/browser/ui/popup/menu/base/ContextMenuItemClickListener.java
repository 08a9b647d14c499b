package com.yandex.browser.ui.popup.menu.base;

import android.view.View;
import android.widget.AdapterView;

import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem;

/**
 * A click on a menu row: the listener gets the row's item and then hears the menu hide, as the
 * cancel path tells it; then the menu's dialog is dismissed. Without a listener only the dismiss
 * happens.
 */
public final class ContextMenuItemClickListener implements AdapterView.OnItemClickListener {
    private final AbstractContextMenu menu;

    public ContextMenuItemClickListener(AbstractContextMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (menu.mListener != null) {
            menu.mListener.onItemClicked((ContextMenuItem) menu.mAdapter.getItem(position));
            menu.mListener.onMenuHide();
        }
        menu.getDialog().dismiss();
    }
}
