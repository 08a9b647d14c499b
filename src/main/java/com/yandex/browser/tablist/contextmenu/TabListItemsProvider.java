/*
 * Supplies the entries of the tab list's context menu, one method per entry, each returning a
 * ready ContextMenuItem. Divider items come from the same source, so a caller can assemble the
 * whole menu here.
 */
package com.yandex.browser.tablist.contextmenu;

import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem;

public interface TabListItemsProvider {
    ContextMenuItem actionAddTabToBookmark(int isOpenOnToolbar, int tabTypeForReport);

    ContextMenuItem actionCloseAboveTabs();

    ContextMenuItem actionCloseAllTabs();

    ContextMenuItem actionCloseBelowTabs();

    ContextMenuItem actionCloseLeftTabs();

    ContextMenuItem actionCloseOtherTabs();

    ContextMenuItem actionCloseRightTabs();

    ContextMenuItem actionCopyTabLink();

    ContextMenuItem actionMoveToAnotherGroup();

    ContextMenuItem actionShareTab();

    ContextMenuItem divider();
}
