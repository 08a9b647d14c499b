/*
 * Keeps one tab group's tabs in two orders at once: the display order in mTabList and the access
 * order in the navigation stack held by mAccessOrder, plus the active tab and the tab to hide on
 * close. Every insert first runs setActiveTabOnCloseIfNecessary, then places the tab in the
 * display list and then in the access order. Anchored inserts keep a folder's tabs in one
 * contiguous run by stepping over the anchor's folder. Removals and replacements move the active
 * tab as needed, drop the tab from both orders and re-point child tabs' mParentTab links through
 * replaceParentTabRelations.
 */
package com.yandex.browser.tabs.navigation;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.menu.navigation.MenuNavigationHistoryStack;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.chatlist.UtilsKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public class TabList {
    /**
     * Access order; its mNavigationStack list is edited here directly, alongside addTab and
     * setActive calls.
     */
    public final MenuNavigationHistoryStack mAccessOrder;
    public BaseTabController mActiveTab;
    /**
     * Set only through the hideOnClose flags or replaceTab, and cleared when its tab is removed;
     * removeTab reports that case to its caller.
     */
    public BaseTabController mHideOnCloseTab;
    public final ArrayList<BaseTabController> mTabList = new ArrayList<>();
    public final HashSet<BaseTabController> mHiddenTabs = new HashSet<>();
    @NonNull
    public final TabGroupId mGroupId;

    public TabList(@NonNull TabGroupId tabGroupId, @NonNull MenuNavigationHistoryStack menuNavigationHistoryStack) {
        this.mGroupId = tabGroupId;
        this.mAccessOrder = menuNavigationHistoryStack;
    }

    /**
     * Returns the display index the tab was inserted at; with a null anchor the tab is appended
     * and the index is the old size.
     */
    public int addTabAfter(
            @NonNull BaseTabController tabController,
            @Nullable BaseTabController tabControllerAfter,
            boolean makeActive,
            boolean hideOnClose) {
        int num;
        if (tabControllerAfter != null) {
            this.mTabList.contains(tabControllerAfter);
        }
        if (tabControllerAfter != null) {
            this.mAccessOrder.mNavigationStack.contains(tabControllerAfter);
        }
        this.mTabList.contains(tabController);
        // Runs before the insert so that mActiveTab, already updated, is what addTab receives
        // below.
        setActiveTabOnCloseIfNecessary(tabController, makeActive, hideOnClose);
        if (tabControllerAfter != null) {
            num = this.mTabList.indexOf(tabControllerAfter);
            UUID folderId = tabControllerAfter.getFolderId();
            // Example: list [A, F1, F2, B] with F1 and F2 in folder X, anchor F1, new tab outside
            // X: num starts at 1, steps to 2 (F2, still X) then 3 (B), so the tab goes between F2
            // and B. If the folder runs to the end, num is clamped to size and the tab is
            // appended.
            if (folderId != null && !folderId.equals(tabController.getFolderId())) {
                // Skip past the rest of the folder the anchor tab belongs to
                do {
                    num++;
                    if (num >= this.mTabList.size()) {
                        num = this.mTabList.size();
                        break;
                    }
                } while (folderId.equals(((BaseTabController) this.mTabList.get(num)).getFolderId()));
            } else {
                // Same folder or anchor not in a folder: the tab goes right after the anchor.
                num++;
            }
            this.mTabList.add(num, tabController);
        } else {
            num = this.mTabList.size();
            this.mTabList.add(tabController);
        }
        this.mAccessOrder.addTab(tabController, this.mActiveTab, makeActive);
        return num;
    }

    /**
     * The same index is used for the display list and the navigation stack, so the caller must
     * pass one valid for both.
     */
    public void addTabAtIndex(int index, @NonNull BaseTabController tabController, boolean makeActive) {
        this.mTabList.contains(tabController);
        setActiveTabOnCloseIfNecessary(tabController, makeActive, false);
        this.mTabList.add(index, tabController);
        // Read after setActiveTabOnCloseIfNecessary, so when no tab was active this is already the
        // new tab.
        BaseTabController activeTab = this.mActiveTab;
        this.mAccessOrder.mNavigationStack.add(index, tabController);
        // Puts the previous active tab back in the access order when the new tab must not take
        // focus.
        if (!makeActive) {
            this.mAccessOrder.setActive(activeTab);
        }
    }

    public int addTabBefore(@NonNull BaseTabController tabController,
            @NonNull BaseTabController tabControllerBefore,
            boolean makeActive,
            boolean allowHideOnClose) {
        this.mTabList.contains(tabControllerBefore);
        this.mAccessOrder.mNavigationStack.contains(tabControllerBefore);
        this.mTabList.contains(tabController);
        setActiveTabOnCloseIfNecessary(tabController, makeActive, allowHideOnClose);
        int indexOf = this.mTabList.indexOf(tabControllerBefore);
        UUID folderId = tabControllerBefore.getFolderId();
        // Example: list [A, F1, F2] with F1 and F2 in folder X, anchor F2, new tab outside X: i
        // starts at 1 (F1, X) and stops at 0 (A), giving index 1, so the tab lands before the
        // whole folder rather than inside it.
        if (folderId != null && !folderId.equals(tabController.getFolderId())) {
            // Move to the start of the folder the anchor tab belongs to
            int i = indexOf - 1;
            for (; i >= 0; i--) {
                if (!folderId.equals(((BaseTabController) this.mTabList.get(i)).getFolderId())) {
                    break;
                }
            }
            indexOf = i + 1;
        }
        this.mTabList.add(indexOf, tabController);
        this.mAccessOrder.addTab(tabController, this.mActiveTab, makeActive);
        return indexOf;
    }

    /**
     * Appends the whole batch at the end of the display list regardless of its name, and returns
     * the index of the first appended tab.
     */
    public int addTabsAfter(@NonNull ArrayList tabs, boolean makeActive) {
        UtilsKt.assertFalse("Trying to add zero tabs", tabs.isEmpty());
        BaseTabController firstTab = (BaseTabController) tabs.get(0);
        // Asserts a non-empty list first, because tabs.get(0) would throw on an empty one.
        setActiveTabOnCloseIfNecessary((BaseTabController) TLocalIoTSource$$ExternalSyntheticOutline0.m_2(1, tabs),
                makeActive, false);
        boolean assertsAreIgnored = DBUtilApp.assertsAreIgnored();
        ArrayList tabList = this.mTabList;
        if (!assertsAreIgnored) {
            firstTab.getFolderId();
            firstTab.getGroupId();
            int size = tabs.size();
            int i = 0;
            while (i < size) {
                Object obj = tabs.get(i);
                i++;
                BaseTabController tab = (BaseTabController) obj;
                tab.getFolderId();
                tab.getGroupId();
                tabList.contains(tab);
            }
        }
        int insertIndex = tabList.size();
        tabList.addAll(tabs);
        BaseTabController activeTab = this.mActiveTab;
        // Reversing before inserting at 0 leaves the stack beginning with the last tab of the
        // batch: [t1, t2, t3] becomes t3, t2, t1 followed by the old entries.
        this.mAccessOrder.mNavigationStack.addAll(0, CollectionsKt.asReversed(tabs));
        if (!makeActive) {
            this.mAccessOrder.setActive(activeTab);
        }
        return insertIndex;
    }

    public final void clear() {
        this.mTabList.clear();
        this.mAccessOrder.mNavigationStack.clear();
        this.mHiddenTabs.clear();
        this.mActiveTab = null;
        this.mHideOnCloseTab = null;
    }

    /**
     * The tab's own parent link is cleared, and its children now point to that former parent.
     */
    public void clearRelations(@NonNull BaseTabController controller) {
        BaseTabController parentTab = controller.mParentTab;
        controller.mParentTab = null;
        replaceParentTabRelations(controller, parentTab);
    }

    public void closeAllTabs() {
        clear();
    }

    /**
     * Linear scan by persistent id; returns the first match, or null when no tab in this list has
     * that id.
     */
    @Nullable
    public final BaseTabController findTabByID(
            @NonNull UUID tabId) {
        int size = this.mTabList.size();
        int i = 0;
        while (i < size) {
            Object obj = this.mTabList.get(i);
            i++;
            BaseTabController controller = (BaseTabController) obj;
            if (tabId.equals(controller.mPersistentTabInfo.id)) {
                return controller;
            }
        }
        return null;
    }

    @NonNull
    public final BaseTabController getTabByIndex(int i) {
        int tabCount = this.mTabList.size();
        return (BaseTabController) this.mTabList.get(i);
    }

    /**
     * toIndex counts positions after the removal, so moving [a, b, c] from 0 to 2 gives [b, c, a].
     */
    public void moveTab(
            int fromIndex,
            int toIndex) {
        int tabCount = this.mTabList.size();
        int tabCount2 = this.mTabList.size();
        BaseTabController removed = (BaseTabController) this.mTabList.remove(fromIndex);
        this.mTabList.add(toIndex, removed);
    }

    @NonNull
    public ArrayList moveTabs(
            int fromIndex,
            int count,
            int toIndex) {
        // The block [fromIndex, fromIndex + count) is copied and then cleared through the subList
        // view, which shortens mTabList before reinsertion.
        int endIndex = fromIndex + count;
        this.mTabList.size();
        this.mTabList.size();
        List movedTabs = this.mTabList.subList(fromIndex, endIndex);
        ArrayList copied = new ArrayList(movedTabs);
        movedTabs.clear();
        // Moving forward, the index is adjusted so the block's last tab ends at toIndex: [a, b, c,
        // d, e] with fromIndex 1, count 2, toIndex 3 gives [a, d, b, c, e]. Only the display order
        // changes; the navigation stack is left as it was.
        if (toIndex > fromIndex) {
            this.mTabList.addAll(toIndex - count + 1, copied);
        } else {
            this.mTabList.addAll(toIndex, copied);
        }
        return copied;
    }

    public void removeAllHiddenTabs() {
        this.mHiddenTabs.clear();
    }

    /**
     * Returns true only when the removed tab was the hide-on-close tab, which is then cleared.
     */
    public boolean removeTab(
            @NonNull BaseTabController tabController,
            @Nullable BaseTabController tabControllerAfter) {
        this.mTabList.contains(tabController);
        if (tabControllerAfter != null) {
            this.mTabList.contains(tabControllerAfter);
        }
        if (!tabController.mIsHidden) {
            int tabCount = this.mTabList.size();
        }
        // The successor becomes active; a null successor leaves the list with no active tab.
        if (tabController == this.mActiveTab) {
            this.mActiveTab = tabControllerAfter;
            if (tabControllerAfter != null) {
                this.mAccessOrder.setActive(tabControllerAfter);
            }
        }
        this.mTabList.remove(tabController);
        this.mAccessOrder.mNavigationStack.remove(tabController);
        // The parent link is cleared before the scan, so the removed tab's children are handed its
        // parent, or null when it had none.
        BaseTabController parentTab = tabController.mParentTab;
        tabController.mParentTab = null;
        replaceParentTabRelations(tabController, parentTab);
        if (this.mHideOnCloseTab == tabController) {
            this.mHideOnCloseTab = null;
            return true;
        }
        return false;
    }

    /**
     * Unlike removeTab, this also drops the tabs from mHiddenTabs and does not call setActive on
     * the access order.
     */
    public void removeTabs(
            @NonNull List tabs,
            @Nullable BaseTabController activeTabAfter) {
        tabs.isEmpty();
        tabs.size();
        this.mTabList.size();
        this.mTabList.containsAll(tabs);
        if (activeTabAfter != null) {
            this.mTabList.contains(activeTabAfter);
        }
        // The active tab is switched only when it is one of the removed tabs.
        if (tabs.contains(this.mActiveTab)) {
            this.mActiveTab = activeTabAfter;
        }
        this.mTabList.removeAll(tabs);
        this.mHiddenTabs.removeAll(tabs);
        this.mAccessOrder.mNavigationStack.removeAll(tabs);
        // Runs after the tabs have left mTabList, so only remaining tabs are re-parented; a
        // removed child keeps its parent link.
        Iterator iterator = tabs.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            BaseTabController controller = (BaseTabController) obj;
            BaseTabController parentTab = controller.mParentTab;
            controller.mParentTab = null;
            replaceParentTabRelations(controller, parentTab);
        }
    }

    /**
     * Scans only tabs still in mTabList and matches by identity, so it costs one pass over the
     * list per call.
     */
    public final void replaceParentTabRelations(BaseTabController tabWithReplacedParent, BaseTabController tabControllerAfter) {
        int size = this.mTabList.size();
        int i = 0;
        while (i < size) {
            Object obj = this.mTabList.get(i);
            i++;
            BaseTabController controller = (BaseTabController) obj;
            if (controller.mParentTab == tabWithReplacedParent) {
                controller.mParentTab = tabControllerAfter;
            }
        }
    }

    /**
     * The new tab takes the old tab's display slot. With sameTabList it also moves to the front of
     * the navigation stack and becomes active; otherwise it takes the old tab's stack slot and is
     * active only if the old one was.
     */
    public void replaceTab(
            @NonNull BaseTabController oldTabController,
            @NonNull BaseTabController newTabController,
            boolean sameTabList,
            boolean hideOnClose) {
        this.mTabList.contains(oldTabController);
        this.mTabList.contains(newTabController);
        UUID oldTabId = oldTabController.mPersistentTabInfo.id;
        UUID newTabId = newTabController.mPersistentTabInfo.id;
        int indexOf = this.mTabList.indexOf(oldTabController);
        this.mTabList.set(indexOf, newTabController);
        if (sameTabList) {
            this.mAccessOrder.mNavigationStack.remove(oldTabController);
            this.mAccessOrder.mNavigationStack.addFirst(newTabController);
        } else {
            this.mAccessOrder.mNavigationStack.set(this.mAccessOrder.mNavigationStack.indexOf(oldTabController), newTabController);
        }
        // The new tab inherits the old tab's parent, and children of the old tab are re-pointed to
        // the new one.
        newTabController.mParentTab = oldTabController.mParentTab;
        replaceParentTabRelations(oldTabController, newTabController);
        if (sameTabList || this.mActiveTab == oldTabController) {
            this.mActiveTab = newTabController;
        }
        if (this.mHideOnCloseTab == oldTabController) {
            this.mHideOnCloseTab = newTabController;
        } else if (sameTabList) {
            BaseTabController baseTabController = null;
            if (hideOnClose) {
                baseTabController = newTabController;
            }
            this.mHideOnCloseTab = baseTabController;
        }
        this.mTabList.contains(oldTabController);
        this.mAccessOrder.mNavigationStack.contains(oldTabController);
        this.mTabList.contains(newTabController);
        this.mAccessOrder.mNavigationStack.contains(newTabController);
        this.mTabList.contains(this.mActiveTab);
        if (this.mHideOnCloseTab != null) {
            this.mTabList.contains(this.mHideOnCloseTab);
        }
    }

    /**
     * A tab becomes active when none is active yet or when makeActive is set. Without hideOnClose,
     * the hide-on-close tab is cleared only for a tab with no parent, so a child tab keeps the
     * current one.
     */
    public final void setActiveTabOnCloseIfNecessary(@NonNull BaseTabController activeTabOnClose, boolean makeActive, boolean hideOnClose) {
        if (this.mActiveTab == null || makeActive) {
            this.mActiveTab = activeTabOnClose;
        }
        if (hideOnClose) {
            this.mHideOnCloseTab = activeTabOnClose;
        } else if (activeTabOnClose.mParentTab == null) {
            this.mHideOnCloseTab = null;
        }
    }

    /**
     * Replaces any hide-on-close tab unconditionally: set to this tab when allowed, otherwise
     * cleared.
     */
    public void switchToTab(@NonNull BaseTabController tabController, @NonNull BaseTabController otherTabController, boolean allowHideOnClose) {
        this.mTabList.contains(tabController);
        this.mActiveTab = tabController;
        this.mHideOnCloseTab = allowHideOnClose ? tabController : null;
        this.mAccessOrder.setActive(tabController);
    }
}
