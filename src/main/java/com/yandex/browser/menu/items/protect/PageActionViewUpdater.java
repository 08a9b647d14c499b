package com.yandex.browser.menu.items.protect;

/**
 * The page-action item's view updater: it holds the item whose title and icon updateItemView
 * refreshes from the current page.
 */
public final class PageActionViewUpdater {
    public final ProtectMenuItem mItem;

    public PageActionViewUpdater(ProtectMenuItem item) {
        mItem = item;
    }
}
