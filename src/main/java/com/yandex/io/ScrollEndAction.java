package com.yandex.io;

import com.yandex.browser.commonmenu.adapter.MobileMenuHorizontalItemsAdapter;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.sliding.items.SlidingMenuItemsController;

import java.util.List;

/**
 * The menu binding deferred while the sliding list scrolls: once run, it shows the menu items and
 * rebinds every extension item, as the menu does at once when the list is idle.
 */
public final class ScrollEndAction implements Runnable {
    public final SlidingMenuItemsController task;

    public ScrollEndAction(SlidingMenuItemsController task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.menuItems.onShowMenu();
        MobileMenuHorizontalItemsAdapter extensionItem = task.extensionItem;
        for (BaseOmnibarMenuItem item : (List<BaseOmnibarMenuItem>) (List) extensionItem.getCurrentList()) {
            item.onBind();
        }
        extensionItem.notifyDataSetChanged();
    }
}
