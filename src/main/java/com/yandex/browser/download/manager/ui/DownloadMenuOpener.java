package com.yandex.browser.download.manager.ui;

import android.view.Menu;
import android.widget.Button;
import android.widget.PopupMenu;

import com.yandex.browser.download.manager.data.menu.DownloadMenuItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Opens the menu of one download row from its menu button; the id of the chosen entry goes to the
 * listener.
 */
public final class DownloadMenuOpener {
    public final Button anchor;

    public DownloadMenuOpener(Button anchor) {
        this.anchor = anchor;
    }

    public void openMenu(List<DownloadMenuItem> items, Function1 listener) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        for (DownloadMenuItem item : items) {
            popupMenu.getMenu().add(Menu.NONE, item.id, Menu.NONE, item.titleRes);
        }
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            listener.invoke(menuItem.getItemId());
            return true;
        });
        popupMenu.show();
    }
}
