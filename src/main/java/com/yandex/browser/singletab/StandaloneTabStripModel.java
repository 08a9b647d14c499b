/*
 * Presents the single-active-tab controller as a tab strip model that holds at most one tab, at
 * index 0. Count, active index and WebContents lookups are worked out on each call from the
 * controller's mActiveTab, so the model keeps no tab list of its own. The constructor registers
 * the model with the activity callback dispatcher and attaches an observer to the controller.
 * onDestroy detaches that observer.
 */
package com.yandex.browser.singletab;

import com.yandex.browser.YandexWindow;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.browser.tabs.TabStripModelBase;
import com.yandex.ioc.ActivityCallbackDispatcher;

import org.chromium.content_public.browser.WebContents;

public final class StandaloneTabStripModel extends TabStripModelBase {
    public final SingleActiveTabController mTabController;
    public final StandaloneTabStripModelObserver mTabObserver;

    public StandaloneTabStripModel(StandaloneTab$Factory tabFactory, UrlLoader urlLoader, YandexWindow window, SingleActiveTabController tabController, ActivityCallbackDispatcher dispatcher) {
        super(tabFactory, urlLoader, window);
        // The observer is built around this model and is added to the controller's observer list
        // at the end of the constructor; onDestroy removes that same instance.
        mTabObserver = new StandaloneTabStripModelObserver(this);
        mTabController = tabController;
        dispatcher.addListener(this);
        tabController.mObserverList.addObserver(mTabObserver);
    }

    @Override
    public void activateTabAt(int index, boolean userGesture) {
    }

    @Override
    public void addWebContents(WebContents webContents, int index, int type, int flags) {
        // Delegates to insertWebContentsAt; the type argument is not passed on.
        insertWebContentsAt(index, webContents, flags);
    }

    @Override
    public void closeAllTabs() {
    }

    @Override
    public boolean closeWebContentsAt(int index, int flags) {
        return false;
    }

    @Override
    public boolean containsIndex(int index) {
        // Since getCount is 0 or 1, only index 0 passes, and only while a tab is active.
        return index >= 0 && index < getCount();
    }

    @Override
    public WebContents findWebContentsWithId(int id) {
        return null;
    }

    @Override
    public int getActiveIndex() {
        return this.mTabController.mActiveTab != null ? 0 : -1;
    }

    @Override
    public WebContents getActiveWebContents() {
        StandaloneTab standaloneTab = this.mTabController.mActiveTab;
        if (standaloneTab != null) {
            return standaloneTab.mTab.getWebContents();
        }
        return null;
    }

    @Override
    public int getCount() {
        return this.mTabController.mActiveTab != null ? 1 : 0;
    }

    @Override
    public int getIndexOfWebContents(WebContents webContents) {
        // Matches by reference; with no active tab or a different WebContents the result is -1.
        if (this.mTabController.mActiveTab != null && getActiveWebContents() == webContents) {
            return 0;
        }
        return -1;
    }

    @Override
    public WebContents getOpenerOfWebContentsAt(int index) {
        return null;
    }

    @Override
    public WebContents getWebContentsAt(int index) {
        if (containsIndex(index)) {
            return getActiveWebContents();
        }
        return null;
    }

    @Override
    public int insertWebContentsAt(int index, WebContents webContents, int flags) {
        // Calls the base class overload with null as its second argument, and any non-zero flags
        // become true; the requested index is returned as given.
        addWebContents(webContents, null, flags != 0);
        return index;
    }

    @Override
    public int moveWebContentsAt(int index, int toIndex, boolean select) {
        return index;
    }

    @Override
    public void onDestroy() {
        this.mTabController.mObserverList.removeObserver(this.mTabObserver);
    }

    @Override
    public void setOpenerOfWebContentsAt(int index, WebContents opener) {
    }
}
