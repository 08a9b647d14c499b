/*
 * Mirrors the browser's tab controllers into an ordered list and reports each change to a native
 * tab strip model, keeping list positions and the active index in step with the indices sent out.
 * Tab model events arrive through the TabModelObserver overrides and mostly go through tryAddTab
 * or the removal paths, while a per-tab TabChangeObserver reports URL, title and WebContents swaps
 * back to this list. Native calls are made only when the TabStripModelBase bridge reached through
 * the listener exists and holds a non-zero pointer. Closing is always announced to the listener
 * before the controller leaves the list, so the index reported is still valid.
 */
package com.yandex.browser.tabs;

import J.N;

import android.util.SparseArray;

import com.yandex.browser.lib.tab.helpers.WebContentsObserverOnTab;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.tabs.navigation.TabModelObserver;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.turboapps.TurboAppTabController;
import com.yandex.chatlist.UtilsKt;
import com.yandex.xplat.common.YSDate;

import java.util.ArrayList;
import java.util.List;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

import com.yandex.browser.tabs.navigation.TabReplaceParams;

public final class DefaultTabStripModelTabList extends TabModelObserver {

    /**
     * Created for each added tab; it finds its tab's current position with indexOf at event time,
     * so no stored index goes stale when other tabs are removed.
     */
    public final class TabChangeObserver extends WebContentsObserverOnTab {
        public final BaseTabController mTab;
        // The list this observer reports to; NavigationWaiter's load callbacks reach it here.
        public final DefaultTabStripModelTabList owner = DefaultTabStripModelTabList.this;

        public TabChangeObserver(ChromiumTab tab, BaseTabController baseTabController) {
            super(tab);
            mTab = baseTabController;
        }

        @Override // org.chromium.chrome.browser.tab.EmptyTabObserver
        public void onUrlUpdated(Tab tab) {
            onTabChanged(mTab);
        }

        @Override // com.yandex.browser.lib.tab.helpers.WebContentsObserverOnTab
        public void onTitleUpdated(ChromiumTab tab) {
            // Title updates from a tab that has not finished initializing are ignored, so the
            // native side is not told about it.
            if (!tab.mIsInitialized) {
                return;
            }

            onTabChanged(mTab);
        }

        @Override // com.yandex.browser.lib.tab.helpers.WebContentsObserverOnTab
        public void onWebContentsSwapping(WebContents oldWebContents, WebContents newWebContents) {
            // The position is looked up at swap time and passed with both WebContents so the
            // listener can replace the entry in place.
            int tabIndex = mControllers.indexOf(mTab);
            mListener.onTabReplacedAt(oldWebContents, newWebContents, tabIndex);
        }

        @Override // com.yandex.browser.lib.tab.helpers.WebContentsObserverOnTab
        public WebContentsObserver getNewObserver(WebContents webContents, Tab tab) {
            // Each new WebContents gets a NavigationWaiter built with this observer, so its
            // callbacks can reach the owning list.
            return new NavigationWaiter(this, webContents, 15);
        }
    }

    /**
     * Order matters: a controller's position here is the index passed to the listener and native
     * calls, so every add and remove must go through this class.
     */
    public final ArrayList<BaseTabController> mControllers = new ArrayList();

    /**
     * Position of the active tab in mControllers, or -1 when no tracked tab is active.
     */
    public int mActiveIndex = -1;

    public final TabRedirectHandler mListener;

    public DefaultTabStripModelTabList(TabRedirectHandler listener, TabNavigationEvents tabNavigationEvents) {
        mListener = listener;
        // Registration happens in the constructor, so events start arriving as soon as the list
        // exists.
        tabNavigationEvents.addObserver(this, false);
    }

    /**
     * Pushes the tab's current WebContents and position to the native model; controllers not in
     * the list are ignored.
     */
    public void onTabChanged(BaseTabController controller) {
        int index = mControllers.indexOf(controller);
        if (index == -1) {
            return;
        }

        ChromiumTab tab = controller.getChromiumTab();
        WebContents webContents = tab.getWebContents();
        YSDate tabStripModelBridge = ((TabStripModelBase) mListener.mNavigationChainState).mTabStripModelBridge;
        if (tabStripModelBridge != null) {
            long nativePointer = tabStripModelBridge.value;
            // A missing bridge or a zero native pointer skips the call silently.
            if (nativePointer != 0L) {
                N.Mv1xTbkN(nativePointer, tabStripModelBridge, webContents, index);
            }
        }
    }

    public static boolean isSupportedTab(final BaseTabController controller) {
        // Only web tabs and turbo app tabs are tracked; every other controller type is rejected by
        // each event handler.
        if (!(controller instanceof WebTabController) && !(controller instanceof TurboAppTabController)) {
            return false;
        }

        // The result is not needed; only the call itself is made here.
        controller.getChromiumTab();
        return true;
    }

    public void tryAddTab(final BaseTabController tabController, final boolean isActive) {
        if (!isSupportedTab(tabController)) {
            return;
        }

        final ChromiumTab tab = tabController.getChromiumTab();
        // The observer is not stored here; it is constructed with the tab and this controller.
        new TabChangeObserver(tab, tabController);

        // The new controller is appended, so its index is the old size: with three tabs tracked it
        // gets index 3.
        int i = mControllers.size();
        mControllers.add(tabController);

        TabRedirectHandler tabRedirectHandler = mListener;
        WebContents webContents = tab.getWebContents();
        UtilsKt.assertNotNull(webContents, "Tried to add tab without WebContents");
        YSDate tabStripModelBridge = ((TabStripModelBase) tabRedirectHandler.mNavigationChainState).mTabStripModelBridge;
        if (tabStripModelBridge != null) {
            long nativePointer = tabStripModelBridge.value;
            if (nativePointer != 0L) {
                N.MI9vmnkM(nativePointer, tabStripModelBridge, webContents, i, isActive);
            }
        }

        // Activation is reported only after the insert, so the native side already knows the tab
        // at index i.
        if (isActive) {
            mActiveIndex = i;
            YSDate activeTabStripModelBridge =
                    ((TabStripModelBase) tabRedirectHandler.mNavigationChainState).mTabStripModelBridge;
            if (activeTabStripModelBridge != null) {
                long nativePointer = activeTabStripModelBridge.value;
                if (nativePointer != 0L) {
                    N.MndOK2T5(nativePointer, activeTabStripModelBridge, null, webContents, i);
                }
            }
        }
    }

    @Override // com.yandex.browser.tabs.navigation.TabModelObserver
    public void onTabOpened(BaseTabController tabController, LoadUriParams loadUriParams, boolean isActive) {
        tryAddTab(tabController, isActive);
    }

    @Override // com.yandex.browser.tabs.navigation.TabModelObserver
    public void onTabActivated(BaseTabController tabController, SearchTabArgs searchTabArgs) {
        // Activating an unsupported tab clears the active index, since no tracked tab is then
        // active.
        if (!isSupportedTab(tabController)) {
            mActiveIndex = -1;
            return;
        }

        mActiveIndex = mControllers.indexOf(tabController);

        // A supported tab that was never added leaves the active index at -1 and sends nothing.
        if (mActiveIndex == -1) {
            return;
        }

        WebContents webContents = tabController.getChromiumTab().getWebContents();
        UtilsKt.assertNotNull(webContents, "Tried to activate tab without WebContents");
        int activeIndex = mActiveIndex;
        YSDate tabStripModelBridge = ((TabStripModelBase) mListener.mNavigationChainState).mTabStripModelBridge;
        if (tabStripModelBridge != null) {
            long nativePointer = tabStripModelBridge.value;
            if (nativePointer != 0L) {
                N.MndOK2T5(nativePointer, tabStripModelBridge, null, webContents, activeIndex);
            }
        }
    }

    @Override // com.yandex.browser.tabs.navigation.TabModelObserver
    public void onTabDestroyed(BaseTabController tabController, int replacementTabId) {
        if (!isSupportedTab(tabController)) {
            return;
        }

        final int index = mControllers.indexOf(tabController);

        if (index == -1) {
            return;
        }

        ChromiumTab tab = tabController.getChromiumTab();
        // The listener is told before removal, while index still points at this controller.
        mListener.onTabClosingAt(index, tab.getWebContents());
        mControllers.remove(index);
        // Tabs after the removed one shift left, so the active index follows: active 2, removed 0
        // gives active 1; removing the active tab leaves none active.
        if (index < mActiveIndex) {
            mActiveIndex--;
        } else if (index == mActiveIndex) {
            mActiveIndex = -1;
        }
    }

    @Override // com.yandex.browser.tabs.navigation.TabModelObserver
    public void onTabsDestroyed(final List tabControllers, final int replacementTabId) {
        // SparseArray keeps keys in ascending order, which lets the second loop walk indices from
        // highest to lowest.
        SparseArray<BaseTabController> tabsToRemoveByIndex = new SparseArray<>();

        for (BaseTabController controller : (List<BaseTabController>) tabControllers) {
            if (!isSupportedTab(controller)) {
                continue;
            }

            // Hidden controllers are skipped and stay in the list.
            if (controller.mIsHidden) {
                continue;
            }

            final int index = mControllers.indexOf(controller);
            if (index != -1) {
                tabsToRemoveByIndex.put(index, controller);
            }
        }

        // Removing the highest index first keeps the lower collected indices valid. With indices 1
        // and 3 and active 4, removing 3 gives active 3, then removing 1 gives active 2.
        for (int i = tabsToRemoveByIndex.size() - 1; i >= 0; --i) {
            final int index = tabsToRemoveByIndex.keyAt(i);
            BaseTabController controller = tabsToRemoveByIndex.valueAt(i);
            final ChromiumTab tab = controller.getChromiumTab();
            mListener.onTabClosingAt(index, tab.getWebContents());
            mControllers.remove(index);

            if (index < mActiveIndex) {
                --mActiveIndex;
            } else if (index == mActiveIndex) {
                mActiveIndex = -1;
            }
        }
    }

    @Override // com.yandex.browser.tabs.navigation.TabModelObserver
    public void onSessionCleaned() {
        final ArrayList<BaseTabController> controllers = mControllers;
        // Closings are reported from the last index down, so each reported index matches the list
        // as if the tabs were removed one by one.
        for (int i = controllers.size() - 1; i >= 0; --i) {
            final BaseTabController controller = controllers.get(i);
            final ChromiumTab tab = controller.getChromiumTab();
            final WebContents webContents = tab.getWebContents();
            mListener.onTabClosingAt(i, webContents);
        }

        mActiveIndex = -1;
        // The list is cleared only after every closing has been reported with its index.
        controllers.clear();
    }

    @Override // com.yandex.browser.tabs.navigation.TabModelObserver
    public void onSessionRestored(List tabControllers) {
        for (BaseTabController controller : (List<BaseTabController>) tabControllers) {
            // Restored tabs are appended in list order and none is marked active; activation comes
            // through onTabActivated.
            tryAddTab(controller, false);
        }
    }

    @Override // com.yandex.browser.tabs.navigation.TabModelObserver
    public void onTabReplaced(BaseTabController oldTabController, BaseTabController newTabController, TabReplaceParams debugSettings) {
        if (isSupportedTab(oldTabController)) {
            final WebContents webContents = oldTabController.getChromiumTab().getWebContents();
            final int index = mControllers.indexOf(oldTabController);

            // The old tab is reported closed and removed first; the new one is then appended at
            // the end, not put at the old position.
            mListener.onTabClosingAt(index, webContents);
            mControllers.remove(index);
            if (mActiveIndex == index) {
                mActiveIndex = -1;
            }
        }
        // Whether the new tab becomes active comes from the replace parameters and is handled by
        // tryAddTab.
        boolean isActive = debugSettings.isActive;
        tryAddTab(newTabController, isActive);
    }

    @Override // com.yandex.browser.tabs.navigation.TabModelObserver
    public void onTabsAdded(List tabControllers) {
        for (BaseTabController controller : (List<BaseTabController>) tabControllers) {
            // Added tabs are appended in list order without activation.
            tryAddTab(controller, false);
        }
    }

    public BaseTabController getTab(int index) {
        // Indices outside the list throw from ArrayList.get.
        return mControllers.get(index);
    }
}
