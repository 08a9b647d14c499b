/*
 * Implements TabOrder with a kind, fixed at construction, that picks which sequence of a TabList
 * to walk. Kinds 0 and 1 read the tabs in mAccessOrder's mNavigationStack, and any other kind
 * reads the plain mTabList. Kind 0 iterates the stack forward and swipes it backward, and kind 1
 * does the reverse, so the two access kinds mirror each other for listing and swiping. Both access
 * kinds use the same stack positions for getIndexOf and getTabByIndex, so an index returned by
 * one, fed to the other, gives back the same tab.
 */
package com.yandex.browser.tabs.navigation;

import com.yandex.browser.menu.navigation.MenuNavigationHistoryStack;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.navigation.order.TabOrder;

import java.util.Iterator;

public final class AccessTabOrder implements TabOrder {
    /**
     * Every method switches on this value; only 0 and 1 are handled separately, and all other
     * values fall through to mTabList.
     */
    public final int kind;

    public AccessTabOrder(int i) {
        this.kind = i;
    }

    @Override // com.yandex.browser.tabs.navigation.order.TabOrder
    public final int getIndexOf(TabList tabList, BaseTabController baseTabController) {
        switch (this.kind) {
            case 0:
                return tabList.mAccessOrder.mNavigationStack.indexOf(baseTabController);
            case 1:
                return tabList.mAccessOrder.mNavigationStack.indexOf(baseTabController);
            default:
                return tabList.mTabList.indexOf(baseTabController);
        }
    }

    @Override // com.yandex.browser.tabs.navigation.order.TabOrder
    public final BaseTabController getTabByIndex(TabList tabList, int i) {
        BaseTabController baseTabController;
        switch (this.kind) {
            case 0:
                MenuNavigationHistoryStack menuNavigationHistoryStack = tabList.mAccessOrder;
                menuNavigationHistoryStack.mNavigationStack.size();
                baseTabController = (BaseTabController) menuNavigationHistoryStack.mNavigationStack.get(i);
                break;
            case 1:
                MenuNavigationHistoryStack navigationHistoryStack = tabList.mAccessOrder;
                navigationHistoryStack.mNavigationStack.size();
                baseTabController = (BaseTabController) navigationHistoryStack.mNavigationStack.get(i);
                break;
            default:
                // The default kind delegates to TabList's own getTabByIndex instead of reading
                // mTabList directly.
                return tabList.getTabByIndex(i);
        }
        return baseTabController;
    }

    @Override // com.yandex.browser.tabs.navigation.order.TabOrder
    public final Iterator iterator(TabList tabList) {
        Iterator descendingIterator;
        switch (this.kind) {
            case 0:
                descendingIterator = tabList.mAccessOrder.mNavigationStack.iterator();
                break;
            case 1:
                descendingIterator = tabList.mAccessOrder.mNavigationStack.descendingIterator();
                break;
            default:
                return tabList.mTabList.iterator();
        }
        return descendingIterator;
    }

    @Override // com.yandex.browser.tabs.navigation.order.TabOrder
    public final Iterator swipeIterator(TabList tabList) {
        Iterator iterator;
        switch (this.kind) {
            case 0:
                // Kind 0 swipes the stack in the reverse of the direction its iterator uses, and
                // kind 1 swaps the two.
                iterator = tabList.mAccessOrder.mNavigationStack.descendingIterator();
                break;
            case 1:
                iterator = tabList.mAccessOrder.mNavigationStack.iterator();
                break;
            default:
                return tabList.mTabList.iterator();
        }
        return iterator;
    }
}
