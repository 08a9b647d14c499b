/*
 * Maps positions in the tab list to indices counted from its end, so position 0 is the last
 * element of mTabList. Out-of-range input goes through DBUtilApp.assertsAreIgnored and then falls
 * back to 0. Lookups go through TabList.getTabByIndex with the list index derived here. Two
 * iterators are offered: iterator wraps the list in Iterators$3, while swipeIterator walks
 * mTabList in its stored order. The navigation-delegate callbacks do nothing, and
 * canActivateNewTab always allows a new tab.
 */
package com.yandex.browser.tabs.navigation;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.base.utils.Iterators$3;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.navigation.order.TabOrder;

import java.util.ArrayList;
import java.util.Iterator;

public final class DefaultPhoneTabOrder implements TabOrder, ITabNavigationControllerDelegate, LinkLibraryTabsDelegate {
    @Override // com.yandex.browser.tabs.navigation.ITabNavigationControllerDelegate
    public void afterInsideTabNavigation(boolean z, boolean z2) {
    }

    @Override // com.yandex.browser.tabs.navigation.ITabNavigationControllerDelegate
    public boolean canActivateNewTab() {
        // New tabs are never refused by this delegate.
        return true;
    }

    @Override // com.yandex.browser.tabs.navigation.order.TabOrder
    public int getIndexOf(TabList tabList, BaseTabController baseTabController) {
        ArrayList<BaseTabController> arrayList = tabList.mTabList;
        int indexOf = arrayList.indexOf(baseTabController);
        // A tab missing from the list is reported as -1 rather than mapped.
        if (indexOf == -1) {
            return -1;
        }
        if (indexOf >= 0 && indexOf < arrayList.size()) {
            // The mapping counts from the end: with 5 tabs, the tab at list index 1 gets position
            // 3, and the last tab gets position 0.
            return (arrayList.size() - 1) - indexOf;
        }
        DBUtilApp.assertsAreIgnored();
        return 0;
    }

    @Override
    public int getRestoreIndex(TabList tabList, int i) {
        ArrayList<BaseTabController> arrayList = tabList.mTabList;
        // Unlike the other lookups, i may equal the size, since a restore can target the slot just
        // past the end.
        if (i >= 0 && i <= arrayList.size()) {
            // With 4 tabs, i = 1 gives 3 and i = 4 gives 0, so larger positions land nearer the
            // front of the list.
            return arrayList.size() - i;
        }
        DBUtilApp.assertsAreIgnored();
        return 0;
    }

    @Override // com.yandex.browser.tabs.navigation.order.TabOrder
    public BaseTabController getTabByIndex(TabList tabList, int i) {
        ArrayList<BaseTabController> arrayList = tabList.mTabList;
        int index;
        if (i >= 0 && i < arrayList.size()) {
            // With 5 tabs, position 0 reads list index 4, the last element.
            index = (arrayList.size() - 1) - i;
        } else {
            DBUtilApp.assertsAreIgnored();
            // After the assert call, an invalid position reads list index 0, the first element,
            // not the tab at position 0.
            index = 0;
        }
        // The index passed here is the raw mTabList index, already converted from a position.
        return tabList.getTabByIndex(index);
    }

    @Override // com.yandex.browser.tabs.navigation.order.TabOrder
    public Iterator iterator(TabList tabList) {
        // This iterator goes through Iterators$3 over the backing list, whereas swipeIterator uses
        // the plain list iterator.
        return new Iterators$3(tabList.mTabList);
    }

    @Override // com.yandex.browser.tabs.navigation.ITabNavigationControllerDelegate
    public void onReady() {
    }

    @Override // com.yandex.browser.tabs.navigation.ITabNavigationControllerDelegate
    public void onTabWasClosed(TabNavigationResult tabNavigationResult) {
    }

    @Override // com.yandex.browser.tabs.navigation.ITabNavigationControllerDelegate
    public void onTitleChanged(ITitle iTitle, int i) {
    }

    @Override // com.yandex.browser.tabs.navigation.ITabNavigationControllerDelegate
    public void onTitleChangedByTab() {
    }

    @Override // com.yandex.browser.tabs.navigation.ITabNavigationControllerDelegate
    public void onUpdateActiveUrl(String str) {
    }

    @Override // com.yandex.browser.tabs.navigation.order.TabOrder
    public Iterator swipeIterator(TabList tabList) {
        // Swipe order follows mTabList front to back, which is the reverse of the positions given
        // by getIndexOf.
        return tabList.mTabList.iterator();
    }
}
