/*
 * Runs find-in-page for the single active tab of a custom tab. open takes the tab's
 * WebTabFindInPage, animates the search bar in through the view controller and notifies listeners.
 * find reads the query from the bar's input and forwards it. close stops the search, animates the
 * bar out, logs the session and notifies listeners. mIsOpen and mFindInPage are set together in
 * open and cleared together in doClose; find, close and hideKeyboard return early until open has
 * succeeded. The view controller and the tickmarks controller come from lazy providers and are
 * fetched only when a method needs them.
 */
package com.yandex.browser.customtab;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl;
import com.yandex.browser.base.menu.MenuControllerEvents;
import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.menu.widget.PowerSavingModeWidget$1;
import com.yandex.browser.omnibar.bars.findinpage.FindInPageController;
import com.yandex.browser.report.GalleryReportManager;
import com.yandex.browser.singletab.SingleActiveTabController;
import com.yandex.browser.singletab.StandaloneTab;
import com.yandex.browser.tabs.WebTabFindInPage;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class CustomTabFindInPageController implements FindInPageController {
    public final GalleryReportManager mReportManager;
    public final SingleActiveTabController mActiveTabController;
    /**
     * Listeners told when a search session starts (onFindInPageActivated) and when it stops
     * (onFindInPageStopped).
     */
    public final ObserverList mListeners = new ObserverList();
    public final Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl mFindInPageViewControllerLazy;
    public final MenuControllerEvents mMenuControllerEvents;
    public final Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl mTickmarksControllerLazy;

    /**
     * True between a successful open and the next close; it stops open from running twice and
     * makes close and hideKeyboard return early while no bar is shown.
     */
    public boolean mIsOpen;
    /**
     * Find-in-page handle of the tab that was active when open ran; null while closed, and doClose
     * uses it as its own guard.
     */
    public WebTabFindInPage mFindInPage;

    /**
     * Longest query length passed to find during the current session; doClose reports it and then
     * resets it. For example, the queries "ab", "abcd" and "abc" leave 4.
     */
    public int mMaxLength;

    /**
     * Registered with the menu events in open and removed in close.
     */
    public final PowerSavingModeWidget$1 mMenuObserver = new PowerSavingModeWidget$1(this, 1);

    // сообщаем, что мы нашли то что искали
    public final KeyboardTeaser mResultListener = new KeyboardTeaser(this);

    public CustomTabFindInPageController(SingleActiveTabController activeTabController, GalleryReportManager reportManager, Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl findInPageViewControllerLazy, MenuControllerEvents menuControllerEvents, Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl tickmarksControllerLazy) {
        this.mActiveTabController = activeTabController;
        this.mReportManager = reportManager;
        this.mFindInPageViewControllerLazy = findInPageViewControllerLazy;
        this.mTickmarksControllerLazy = tickmarksControllerLazy;
        this.mMenuControllerEvents = menuControllerEvents;
    }

    @Override
    public final void addListener(FindInPageController.Listener findInPageListener) {
        this.mListeners.addObserver(findInPageListener);
    }

    @Override
    public final void close(int closeMode) {
        if (this.mIsOpen) {
            this.mMenuControllerEvents.mObservers.removeObserver(this.mMenuObserver);
            doClose(closeMode);
        }
    }

    /**
     * Clears mIsOpen, stops the search on the page and drops the handle. It then sets the bar's
     * hide callback before starting the hide animation, so the item's onHide can run it. Last, it
     * logs closeMode with the session's longest query and notifies listeners. If mFindInPage is
     * already null it returns at once, so a repeated call does nothing.
     */
    public final void doClose(int closeMode) {
        if (this.mFindInPage != null) {
            this.mIsOpen = false;
            this.mFindInPage.stopFindInPage();
            this.mFindInPage = null;

            CustomTabFindInPageViewController findInPageViewController = (CustomTabFindInPageViewController) this.mFindInPageViewControllerLazy.get();
            CustomTabFindInPageController$3 hideCallback = new CustomTabFindInPageController$3(this, 1);
            CustomTabFindInPageViewController$OmniboxBarItem findInPageBarItem = findInPageViewController.mFindInPageBarItem;
            findInPageBarItem.mHideCallback = hideCallback;
            findInPageViewController.mBarDispatcher.hideAnimated(findInPageBarItem);

            this.mReportManager.getClass();
            GalleryReportManager.logFindInPageClose(closeMode, this.mMaxLength);
            // Reset after logging so the next session counts from zero.
            this.mMaxLength = 0;
            for (Iterator it = this.mListeners.iterator(); it.hasNext(); ) {
                ((FindInPageController.Listener) it.next()).onFindInPageStopped();
            }
        }
    }

    /**
     * forward goes straight to findInPage: the prev button sends 2, and the next button and the
     * view controller's findNext helper send 1. moveMode is only reported. An empty query sends
     * and logs nothing. mMaxLength only grows, for example from 4 to 6 on a six-letter query, and
     * never shrinks here.
     */
    public final void find(int forward, int moveMode) {
        if (this.mFindInPage != null) {
            String searchQuery = ((CustomTabFindInPageViewController) this.mFindInPageViewControllerLazy.get()).mInputView.getText().toString();
            if (!searchQuery.isEmpty()) {
                int length = searchQuery.length();
                if (length > this.mMaxLength) {
                    this.mMaxLength = length;
                }
                this.mFindInPage.findInPage(this.mResultListener, searchQuery, forward);
                this.mReportManager.getClass();
                GalleryReportManager.logFindInPageNav(moveMode);
            }
        }
    }

    @Override
    public final boolean hideKeyboard() {
        if (!this.mIsOpen) {
            return false;
        }
        CustomTabFindInPageViewController findInPageViewController = (CustomTabFindInPageViewController) this.mFindInPageViewControllerLazy.get();
        BrowserKeyboardController browserKeyboardController = findInPageViewController.mKeyboardController;
        if (!browserKeyboardController.isKeyboardOpened()) {
            return false;
        }
        findInPageViewController.mInputView.clearFocus();
        browserKeyboardController.hideKeyboard(findInPageViewController.mInputView.getWindowToken());
        return true;
    }

    @Override
    public final boolean isOpen() {
        return this.mIsOpen;
    }

    @Override
    public final void open() {
        if (!this.mIsOpen) {
            StandaloneTab tab = this.mActiveTabController.mActiveTab;
            if (tab != null) {
                WebTabFindInPage findInPage = (WebTabFindInPage) tab.mFindInPage.get();
                if (findInPage != null) {
                    this.mIsOpen = true;
                    this.mFindInPage = findInPage;
                    CustomTabFindInPageViewController findInPageViewController = (CustomTabFindInPageViewController) this.mFindInPageViewControllerLazy.get();
                    CustomTabFindInPageController$3 showCallback = new CustomTabFindInPageController$3(this, 0);
                    findInPageViewController.mFindInPageBarItem.mShowCallback = showCallback;
                    findInPageViewController.mBarDispatcher.showAnimated(findInPageViewController.mFindInPageBarItem);

                    findInPageViewController.setPrevNextViewVisibility(false);
                    for (Iterator it = this.mListeners.iterator(); it.hasNext(); ) {
                        ((FindInPageController.Listener) it.next()).onFindInPageActivated();
                    }
                }
                // Reached whenever an active tab exists, including when its handle was null and
                // mIsOpen stayed false.
                this.mMenuControllerEvents.addObserver(this.mMenuObserver);
            }
        }
    }

    @Override
    public final void removeListener(FindInPageController.Listener listener) {
        this.mListeners.removeObserver(listener);
    }
}
