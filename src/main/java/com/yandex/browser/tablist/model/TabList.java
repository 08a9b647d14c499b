/*
 * Holds the ordered tabs of one tab group, the tab marked active, and the ids of tabs removed with
 * hiding, and tells registered observers about changes by position. Inserting a tab attaches the
 * shared item observer to it as its data observer. Removing or clearing detaches that observer and
 * tears down the tab's title and host executors. Mutations and notifications are separate steps:
 * insertTab and removeTabInternal never notify, while the public add, remove, replace and clear
 * methods notify after mutating. Each notify method returns early when no observer is registered.
 */
package com.yandex.browser.tablist.model;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import coil.ComponentRegistry$Builder;

import com.yandex.browser.BrowserProvider$1;
import com.yandex.browser.base.utils.executors.ThrottledExecutor;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda2;
import com.yandex.browser.tabs.tablist.TabHelper;
import com.yandex.chatlist.UtilsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.chromium.base.ObserverList;
import org.chromium.base.PowerMonitor$$ExternalSyntheticLambda6;

public class TabList {
    /**
     * A shared empty list for the default group; the incognito list built beside it in the static
     * block is not stored.
     */
    public static final TabList EMPTY_DEFAULT;
    public TabHelper mActiveTab;
    /**
     * Ids of tabs that removeTabInternal took out of mTabList with hide set; restoreTabInPosition
     * takes an id back out of this set.
     */
    public final HashSet mHiddenTabsIds;
    public final ArrayList mTabList;
    public final TabGroupId mTabGroupId;
    public final ObserverList mListObservers = new ObserverList();
    /**
     * Set as mDataObserver on every tab this list inserts and cleared when the tab leaves, so only
     * tabs currently in the list carry it.
     */
    public final RTMLibRTReporter$$ExternalSyntheticLambda2 mTabItemDataObserver = new RTMLibRTReporter$$ExternalSyntheticLambda2(this, 29);

    static {
        List list = Collections.EMPTY_LIST;
        DefaultTabGroupId defaultTabGroupId = DefaultTabGroupId.INSTANCE;
        EMPTY_DEFAULT = new TabList(defaultTabGroupId, list);
        new TabList(IncognitoTabGroupId.INSTANCE, list);
    }

    /**
     * Tabs are inserted in source order without notifications; at this point the list has no
     * observers.
     */
    public TabList(TabGroupId tabGroupId, List list) {
        this.mTabList = new ArrayList();
        this.mHiddenTabsIds = new HashSet();
        this.mTabGroupId = tabGroupId;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            insertTab(i, (TabHelper) list.get(i));
        }
    }

    /**
     * The position is clamped to the current size, so with 3 tabs a request for position 10
     * appends at 3 and observers are told 3. A negative position is not clamped and makes
     * ArrayList.add throw.
     */
    public final void addTabAt(int position, TabHelper tabHelper) {
        getPositionById(tabHelper.mId);
        int min = Math.min(this.mTabList.size(), position);
        insertTab(min, tabHelper);
        notifyTabAdded(min);
    }

    public void addTabAtSpecificPosition(int position, TabHelper tabHelper) {
        addTabAt(position, tabHelper);
    }

    public void clear() {
        // The size is taken before the list is emptied so observers learn how many tabs were
        // removed.
        ArrayList tabs = this.mTabList;
        int size = tabs.size();
        Iterator it = tabs.iterator();
        while (it.hasNext()) {
            TabHelper tabHelper = (TabHelper) it.next();
            tabHelper.mDataObserver = null;
            // This is the same per-tab teardown as in removeTabInternal, run before the list is
            // emptied so no dropped tab keeps this list's observer.
            ComponentRegistry$Builder title = tabHelper.mTitle;
            ((ThrottledExecutor) title.interceptors).cancel();
            ((BrowserProvider$1) title.decoderFactories).run();
            ComponentRegistry$Builder host = tabHelper.mHost;
            ((ThrottledExecutor) host.interceptors).cancel();
            ((BrowserProvider$1) host.decoderFactories).run();
        }
        tabs.clear();
        this.mHiddenTabsIds.clear();
        this.mActiveTab = null;
        if (this.mListObservers.isEmpty()) {
            return;
        }
        this.mListObservers.forEach(new TabList$$ExternalSyntheticLambda1(size, 2));
    }

    public int getCount() {
        return this.mTabList.size();
    }

    /**
     * The base list has no filter: getFilterString always returns null and setFilterString ignores
     * its argument.
     */
    public String getFilterString() {
        return null;
    }

    /**
     * A linear scan comparing mId with equals that skips null entries, returning -1 when no tab
     * matches; for ids [a, b, c] a lookup of c gives 2.
     */
    public int getPositionById(UUID uuid) {
        ArrayList tabs = this.mTabList;
        int size = tabs.size();
        for (int i = 0; i < size; i++) {
            TabHelper tabHelper = (TabHelper) tabs.get(i);
            if (tabHelper != null && tabHelper.mId.equals(uuid)) {
                return i;
            }
        }
        return -1;
    }

    public int getSize() {
        return this.mTabList.size();
    }

    /**
     * The message is built before the check on every call. Only the upper bound is asserted, and a
     * negative position is left to ArrayList.get.
     */
    public TabHelper getTab(int position) {
        StringBuilder message = TLocalIoTSource$$ExternalSyntheticOutline0.m(position, "Position ", " out of bounds, count=");
        ArrayList tabs = this.mTabList;
        message.append(tabs.size());
        UtilsKt.assertTrue(message.toString(), position < tabs.size());
        return (TabHelper) tabs.get(position);
    }

    /**
     * No observer is told about this insertion, so callers must notify on their own, as addTabAt
     * does.
     */
    public final void insertTab(int position, TabHelper tabHelper) {
        TabGroupId tabGroupId = tabHelper.mGroupId;
        ArrayList tabs = this.mTabList;
        tabs.contains(tabHelper);
        getPositionById(tabHelper.mId);
        tabs.add(position, tabHelper);
        tabHelper.mDataObserver = this.mTabItemDataObserver;
    }

    public boolean isEmpty() {
        return this.mTabList.isEmpty();
    }

    public final void notifyDataSetChanged() {
        if (this.mListObservers.isEmpty()) {
            return;
        }
        this.mListObservers.forEach(new PowerMonitor$$ExternalSyntheticLambda6(6));
    }

    public void notifyTabAdded(final int position) {
        if (this.mListObservers.isEmpty()) {
            return;
        }
        this.mListObservers.forEach(new TabList$$ExternalSyntheticLambda1(position, 1));
    }

    public final void notifyTabChanged(int position) {
        if (this.mListObservers.isEmpty()) {
            return;
        }
        this.mListObservers.forEach(new TabList$$ExternalSyntheticLambda1(position, 0));
    }

    /**
     * The index comes from equals on the visible list, so a tab that is not in mTabList, such as a
     * hidden one, produces no notification.
     */
    public void notifyTabChanged(TabHelper tabHelper) {
        if (this.mListObservers.isEmpty()) {
            return;
        }
        ArrayList tabs = this.mTabList;
        int indexOf = tabs.indexOf(tabHelper);
        if (indexOf < 0) {
            this.mHiddenTabsIds.contains(tabHelper.mId);
            return;
        }
        notifyTabChanged(indexOf);
    }

    /**
     * Only notifies; the caller must already have moved the tab within mTabList.
     */
    public void notifyTabMoved(final int fromPosition, final int toPosition) {
        if (this.mListObservers.isEmpty()) {
            return;
        }
        this.mListObservers.forEach(new TabList$$ExternalSyntheticLambda0(fromPosition, toPosition, 1));
    }

    public final void notifyTabRemoved(final int position) {
        if (this.mListObservers.isEmpty()) {
            return;
        }
        this.mListObservers.forEach(new TabList$$ExternalSyntheticLambda1(position, 3));
    }

    public void removeTab(TabHelper tabHelper, boolean hide) {
        ArrayList tabs = this.mTabList;
        // The index is read before removal because the tab cannot be found afterwards. A tab that
        // is not in the list is still torn down, but observers hear nothing.
        int indexOf = tabs.indexOf(tabHelper);
        removeTabInternal(tabHelper, hide);
        if (indexOf >= 0) {
            notifyTabRemoved(indexOf);
        }
    }

    /**
     * With hide false the tab is just dropped and the hidden set is untouched. With hide true, a
     * tab present in the list has its id added to the hidden set, and a tab absent from it has its
     * id removed from that set.
     */
    public final void removeTabInternal(TabHelper tabHelper, boolean hide) {
        tabHelper.mDataObserver = null;
        ComponentRegistry$Builder title = tabHelper.mTitle;
        ((ThrottledExecutor) title.interceptors).cancel();
        ((BrowserProvider$1) title.decoderFactories).run();
        ComponentRegistry$Builder host = tabHelper.mHost;
        ((ThrottledExecutor) host.interceptors).cancel();
        ((BrowserProvider$1) host.decoderFactories).run();
        UUID uuid = tabHelper.mId;
        TabHelper activeTab = this.mActiveTab;
        // Removing the active tab leaves the list with no active tab rather than picking another
        // one.
        if (activeTab == tabHelper) {
            activeTab = null;
        }
        this.mActiveTab = activeTab;
        ArrayList tabs = this.mTabList;
        if (!hide) {
            tabs.remove(tabHelper);
            return;
        }
        boolean remove = tabs.remove(tabHelper);
        HashSet hiddenIds = this.mHiddenTabsIds;
        if (remove) {
            hiddenIds.add(uuid);
        } else {
            hiddenIds.remove(uuid);
        }
    }

    public final void removeTabListObserver(TabListObserver tabListObserver) {
        this.mListObservers.removeObserver(tabListObserver);
    }

    /**
     * The new tab takes the old tab's index, and observers get a change at that index rather than
     * a removal and an add. If oldTab is not in the list, nothing happens and newTab is not added.
     */
    public void replaceTab(TabHelper oldTab, TabHelper newTab) {
        int indexOf = this.mTabList.indexOf(oldTab);
        if (indexOf < 0) {
            return;
        }
        removeTabInternal(oldTab, false);
        insertTab(indexOf, newTab);
        notifyTabChanged(indexOf);
    }

    /**
     * The id is always unhidden. With skipInsert true the tab is neither inserted nor announced;
     * otherwise addTabAt clamps the position and notifies.
     */
    public void restoreTabInPosition(TabHelper tabHelper, int position, boolean skipInsert) {
        this.mHiddenTabsIds.remove(tabHelper.mId);
        if (skipInsert) {
            this.mTabList.contains(tabHelper);
        } else {
            addTabAt(position, tabHelper);
        }
    }

    /**
     * The previous tab is deactivated before the new one is activated, each with its own change
     * notification. Passing the current active tab again clears and then sets its flag, sending
     * two notifications. Passing null only deactivates.
     */
    public final void setActiveTab(TabHelper tabHelper) {
        if (tabHelper != null) {
            if (this.mTabList.indexOf(tabHelper) < 0) {
                this.mHiddenTabsIds.contains(tabHelper.mId);
            }
        }
        TabHelper previousActiveTab = this.mActiveTab;
        this.mActiveTab = tabHelper;
        if (previousActiveTab != null) {
            previousActiveTab.mIsActive = false;
            notifyTabChanged(previousActiveTab);
        }
        if (tabHelper != null) {
            tabHelper.mIsActive = true;
            notifyTabChanged(tabHelper);
        }
    }

    public void setFilterString(String filter) {
    }
}
