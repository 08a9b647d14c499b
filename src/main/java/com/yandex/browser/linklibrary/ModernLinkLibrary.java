/*
 * Opens and closes the link library (bookmarks, history and tabs from other devices) over the
 * browser's tabs. showLibrary wraps the request in a ModernLinkLibraryAction and runs it at once
 * or after the browser process is ready. activateLibrary registers the activation and
 * tab-navigation listeners and tells state listeners the library is active. closeAndSendResult
 * removes those registrations, closes or hides the content and notifies deactivation. When there
 * is a result, it packs the result into an Intent for the bookmark opener. The view itself is
 * always reached through the lazily resolved LinkLibraryViewController.
 */
package com.yandex.browser.linklibrary;

import android.content.Intent;

import com.yandex.browser.IUrlOpener;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.InaccessibilitySource;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.config.Config;
import com.yandex.browser.lib.tab.LinkLibrary;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.tabgroups.BookmarkIntentUrlOpener;
import com.yandex.browser.tabgroups.base.AbstractTabletTabGroupFragment;
import com.yandex.browser.tabgroups.foreignsessions.ForeignSessionsListProvider$ParcelableForeignTab;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.TabSwitcherActivationDispatcher;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.ArrayList;
import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class ModernLinkLibrary implements LinkLibrary, IUrlOpener, ActivityDestroy {
    /**
     * Pending background results; a non-empty list sends closeAndSendResult down the result path
     * even without a URL, and the list is replaced by a fresh one once sent.
     */
    public ArrayList mBackgroundResults = new ArrayList();
    public final SingleIteratorObserverList mListeners = new SingleIteratorObserverList();
    /**
     * Set true by activateLibrary and false once deactivation listeners have been notified in
     * closeAndSendResult.
     */
    public boolean mIsAlreadyActivated = true;
    /**
     * Listener registered by the last showLibrary call while the browser process was not ready, or
     * null; onActivityDestroy unregisters it.
     */
    public ModernLinkLibrary$BrowserLoadingListener mBrowserLoadingListener = null;
    /**
     * Written by ModernLinkLibraryAction on each show; goBack reads it to choose between
     * activating with LINK_LIBRARY_CLOSED and hiding with the switcher.
     */
    public boolean mIsOpenedFromNtp;
    /**
     * Kind 0 listeners; closeAndSendResult registers a separate kind 1 activation listener on its
     * no-result path.
     */
    public final ModernLinkLibraryActivationListener mActivationListener = new ModernLinkLibraryActivationListener(this, 0);
    public final ModernLinkLibraryDeactivationListener mDeactivationListener = new ModernLinkLibraryDeactivationListener(this, 0);
    public final Lazy mController;
    public final TabManager mTabManager;
    public final TabNavigationEvents mTabNavigationEvents;
    public final ModernLinkLibrary$TabObserver mTabListener;
    public final Lazy mLinkLibraryTabsController;
    public final Activator mActivator;
    public final Lazy mBookmarkIntentUrlOpener;
    public final Lazy mBrowserLoadingController;
    public final Lazy mTabPageFacade;
    public final TabSwitcherActivationDispatcher mTabSwitcherActivationDispatcher;
    public final AccessibilityManagerController mAccessibilityManagerController;

    /**
     * Registering with the activity callback dispatcher here is what makes onActivityDestroy run;
     * Lazy dependencies are only resolved when get is called.
     */
    public ModernLinkLibrary(Lazy bookmarkIntentUrlOpener, Lazy linkLibraryViewController, Activator activator, TabManager tabManager, TabNavigationEvents tabNavigationEvents, AccessibilityManagerController accessibilityManagerController, Lazy linkLibraryTabsController, TabSwitcherActivationDispatcher tabSwitcherActivationDispatcher, Lazy tabPageFacade, Lazy browserLoadingController, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mBookmarkIntentUrlOpener = bookmarkIntentUrlOpener;
        this.mController = linkLibraryViewController;
        this.mActivator = activator;
        this.mTabManager = tabManager;
        this.mTabNavigationEvents = tabNavigationEvents;
        this.mTabListener = new ModernLinkLibrary$TabObserver(this);
        this.mLinkLibraryTabsController = linkLibraryTabsController;
        this.mTabSwitcherActivationDispatcher = tabSwitcherActivationDispatcher;
        this.mAccessibilityManagerController = accessibilityManagerController;
        this.mBrowserLoadingController = browserLoadingController;
        this.mTabPageFacade = tabPageFacade;
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * Both registrations made here are undone at the start of closeAndSendResult; listeners are
     * notified only after the flag is set.
     */
    public final void activateLibrary() {
        this.mActivator.addActivationListener(this.mActivationListener);
        this.mTabNavigationEvents.addObserver(this.mTabListener, true);
        this.mIsAlreadyActivated = true;
        Iterator it = this.mListeners.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerListIterator.hasNext()) {
                return;
            }
            ((LinkLibrary.StateListener) observerListIterator.next()).onLinkLibraryActivate();
        }
    }

    public final void addStateListener(LinkLibrary.StateListener linkLibrary$StateListener) {
        this.mListeners.addObserver(linkLibrary$StateListener);
    }

    public final LinkLibraryViewController getController() {
        return (LinkLibraryViewController) this.mController.get();
    }

    /**
     * Back first goes to the visible content; only when the content does not consume it is the
     * library closed with result code 5, and false is returned only if no content was shown.
     */
    public final boolean goBack() {
        LinkLibraryViewController controller = getController();
        AccessibilityManagerController accessibilityManagerController = controller.mAccessibilityManagerController;
        AbstractTabletTabGroupFragment abstractTabletTabGroupFragment = controller.mCurrentContent;
        // Captured before the content's goBack runs, because that navigation changes which
        // fragment is current; when back leaves the root page, accessibility returns to tab list,
        // tab and toolbar views.
        boolean z = abstractTabletTabGroupFragment != null && abstractTabletTabGroupFragment.isContentRoot();
        if (controller.mCurrentContent != null && controller.isVisible() && controller.mCurrentContent.goBack()) {
            if (!z) {
                return true;
            }
            accessibilityManagerController.makeInaccessibleAllVisibleView(InaccessibilitySource.LINK_LIBRARY);
            accessibilityManagerController.makeAccessibleViewTypes(InaccessibilitySource.LINK_LIBRARY, ViewGroupType.TAB_LIST, ViewGroupType.TAB, ViewGroupType.TOOLBAR);
            return true;
        }
        if (!this.closeLibraryIfActive(5)) {
            return false;
        }
        // For example, opened from a non-NTP page with three tabs, no flow state: the switcher
        // path hides the library; with zero tabs and no flow state the activator is asked to
        // activate instead.
        if (this.mIsOpenedFromNtp || (!this.mTabManager.isFlowStateActive() && this.mTabManager.mTabModel.tabCount() == 0)) {
            this.mActivator.activate(ActivationEntry.LINK_LIBRARY_CLOSED, null);
        } else {
            this.hideLibraryWithSwitcher();
        }
        // Every path after a successful close returns true; the accessibility restore is skipped
        // when there are no tabs or the library is still visible.
        if (this.mTabManager.mTabModel.tabCount() == 0) {
            return true;
        }
        if (!this.getController().isVisible()) {
            this.mAccessibilityManagerController.makeInaccessibleAllVisibleView(InaccessibilitySource.LINK_LIBRARY);
            this.mAccessibilityManagerController.makeAccessibleViewTypes(InaccessibilitySource.LINK_LIBRARY, ViewGroupType.TAB_LIST, ViewGroupType.TAB, ViewGroupType.TOOLBAR);
            return true;
        }
        return true;
    }

    public final void hideLibraryWithSwitcher() {
        getController().hideLibrary();
    }

    /**
     * The controller is only consulted once the browser process is ready; before that the library
     * always counts as inactive.
     */
    public final boolean isActive() {
        if (((BrowserLoadingController) this.mBrowserLoadingController.get()).isBrowserProcessReady()) {
            LinkLibraryViewController controller = getController();
            return controller.mCurrentContent != null && controller.isVisible();
        }
        return false;
    }

    @Override
    public final void onActivityDestroy() {
        ((BrowserLoadingController) this.mBrowserLoadingController.get()).removeLoadingListener(this.mBrowserLoadingListener);
    }

    /**
     * i2 becomes the result code of onActivityResult with request code 5; the two nullable
     * arguments and mBackgroundResults decide whether a result Intent is sent at all.
     */
    public final void closeAndSendResult(int i2, LoadUriParams loadUriParams, ForeignSessionsListProvider$ParcelableForeignTab foreignSessionsListProvider$ParcelableForeignTab) {
        this.mActivator.removeActivationListener(this.mActivationListener);
        this.mTabNavigationEvents.removeObserver(this.mTabListener);
        SingleIteratorObserverList singleIteratorObserverList = this.mListeners;
        // With no URL, no foreign tab and no background results, the content is closed and
        // listeners notified, and the method returns without building an Intent.
        if (foreignSessionsListProvider$ParcelableForeignTab == null && loadUriParams == null && this.mBackgroundResults.isEmpty()) {
            this.mActivator.addActivationListener(new ModernLinkLibraryActivationListener(this, 1));
            getController().closeCurrentContent();
            this.mIsAlreadyActivated = false;
            Iterator it = singleIteratorObserverList.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                if (!observerListIterator.hasNext()) {
                    return;
                }
                ((LinkLibrary.StateListener) observerListIterator.next()).onLinkLibraryDeactivate();
            }
        }
        // Outside the Yazeka app, while the tab switcher view state is active, hiding is handed to
        // mDeactivationListener, so the flag and state listeners are not touched here.
        if (!Config.isYazekaApp() && this.mTabManager.mViewStateController.isTabSwitcherViewStateActive()) {
            // The library is hidden once the tab switcher finishes deactivating.
            this.mTabSwitcherActivationDispatcher.addObserver(this.mDeactivationListener);
        } else {
            getController().hideLibrary();
            this.mIsAlreadyActivated = false;
            Iterator it2 = singleIteratorObserverList.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator2 = (ObserverList$ObserverListIterator) it2;
                if (!observerListIterator2.hasNext()) {
                    break;
                }
                ((LinkLibrary.StateListener) observerListIterator2.next()).onLinkLibraryDeactivate();
            }
        }
        // The tabs controller's listeners, delegate and session stop callback are set up only on
        // this result path, before the Intent is delivered.
        LinkLibraryTabsController linkLibraryTabsController = (LinkLibraryTabsController) this.mLinkLibraryTabsController.get();
        linkLibraryTabsController.mSessionStopCallback = new ModernLinkLibrary$SessionStopCallback(this);
        linkLibraryTabsController.mNavigationController.mLinkLibraryTabsDelegate = linkLibraryTabsController.mLibraryTabsDelegate;
        linkLibraryTabsController.mActivator.addActivationListener(linkLibraryTabsController.mActivationListener);
        LinkLibrary linkLibrary = (LinkLibrary) linkLibraryTabsController.mLinkLibrary.get();
        ((ModernLinkLibrary) linkLibrary).addStateListener(linkLibraryTabsController.mLinkLibraryStateListener);
        linkLibraryTabsController.mTabManager.addTabSwitcherListener(linkLibraryTabsController.mTabSwitcherListener);
        // For example, one LoadUriParams and two background results give EXTRA_URL wrapped in a
        // Result plus EXTRA_URLS_BACKGROUND with both items, and the next close starts with an
        // empty list.
        Intent intent = new Intent();
        if (loadUriParams != null) {
            intent.putExtra("EXTRA_URL", new LinkLibrary.Result(loadUriParams));
        }
        if (foreignSessionsListProvider$ParcelableForeignTab != null) {
            intent.putExtra("EXTRA_FOREIGN_TAB", foreignSessionsListProvider$ParcelableForeignTab);
        }
        if (!this.mBackgroundResults.isEmpty()) {
            intent.putParcelableArrayListExtra("EXTRA_URLS_BACKGROUND", this.mBackgroundResults);
            this.mBackgroundResults = new ArrayList();
        }
        ((BookmarkIntentUrlOpener) this.mBookmarkIntentUrlOpener.get()).onActivityResult(5, i2, intent);
    }

    /**
     * Uses the same visible-content test as isActive but without the process check, and closes
     * without a URL or foreign tab.
     */
    public final boolean closeLibraryIfActive(int i2) {
        LinkLibraryViewController controller = getController();
        if (controller.mCurrentContent != null && controller.isVisible()) {
            this.closeAndSendResult(i2, null, null);
            return true;
        }
        return false;
    }

    /**
     * i2 is the page passed to ModernLinkLibraryAction (0 bookmarks, 1 and 3 history, 2 other
     * devices) and str its source; the field ends up holding the pending listener, or null when
     * the action ran immediately.
     */
    public final void showLibrary(int i2, String str) {
        BrowserLoadingController browserLoadingController = (BrowserLoadingController) this.mBrowserLoadingController.get();
        ModernLinkLibraryAction modernLinkLibraryAction = new ModernLinkLibraryAction(this, i2, str, 0);
        ModernLinkLibrary$BrowserLoadingListener loadingListener = null;
        if (browserLoadingController.isBrowserProcessReady()) {
            modernLinkLibraryAction.invoke();
        } else {
            loadingListener = new ModernLinkLibrary$BrowserLoadingListener(modernLinkLibraryAction);
            browserLoadingController.addLoadingListener(loadingListener);
        }
        this.mBrowserLoadingListener = loadingListener;
    }
}
