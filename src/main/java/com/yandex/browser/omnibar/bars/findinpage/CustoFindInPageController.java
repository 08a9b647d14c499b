/*
 * Drives the find-in-page session for the active tab. open binds the tab's WebTabFindInPage and
 * shows the bar, find sends the text from the bar's input view to that tab, and close stops the
 * search, hides the bar and reports the session. mIsOpen and mFindInPage together mark a live
 * session: find does nothing until open has succeeded, and close acts only while open. The view
 * and tickmarks controllers are taken from their providers inside the methods, not in the
 * constructor.
 */
package com.yandex.browser.omnibar.bars.findinpage;

import com.yandex.browser.customtab.CustomTabFindInPageViewController$OmniboxBarItem;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.report.GalleryReportManager;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.WebTabFindInPage;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.feedsdk.di.DoubleCheckProvider;

import org.chromium.base.ObserverList;

public final class CustoFindInPageController implements FindInPageController {
    /**
     * Each successful open calls onFindInPageActivated, and each close that had a bound tab calls
     * onFindInPageStopped.
     */
    public final ObserverList<FindInPageController.Listener> mListeners = new ObserverList<>();
    /**
     * Passed as the result receiver to every findInPage call and built around this controller.
     */
    public final ActivityHolder mResultListener;
    public final ActiveTabHolder mActiveTab;
    public final GalleryReportManager mReportManager;
    public final DoubleCheckProvider mFindInPageViewControllerLazy;
    public final DoubleCheckProvider mTickmarksControllerLazy;
    public final FindInPageStatusBarColorOverrider mStatusBarColorOverrider;
    /**
     * Search target of the current session; null while closed, which makes find return early.
     */
    public WebTabFindInPage mFindInPage;
    public boolean mIsOpen;
    /**
     * Longest query length seen in the current session; it is logged on close and then reset to 0.
     */
    public int mMaxLength;

    public CustoFindInPageController(ActiveTabHolder mActiveTab,
                              FindInPageControllerProxy findInPageControllerProxy,
                              GalleryReportManager galleryReportManager,
                              DoubleCheckProvider findInPageViewControllerLazy,
                              DoubleCheckProvider tickmarksControllerLazy,
                              FindInPageStatusBarColorOverrider statusBarColorOverrider) {
        mResultListener = new ActivityHolder(this, 24);
        this.mActiveTab = mActiveTab;
        mReportManager = galleryReportManager;
        mFindInPageViewControllerLazy = findInPageViewControllerLazy;
        mTickmarksControllerLazy = tickmarksControllerLazy;
        mStatusBarColorOverrider = statusBarColorOverrider;
        // Hands this instance to the proxy so the proxy can reach it.
        findInPageControllerProxy.mCustoFindInPageController = this;
    }

    @Override
    public void addListener(FindInPageController.Listener listener) {
        mListeners.addObserver(listener);
    }

    @Override
    public void removeListener(FindInPageController.Listener listener) {
        mListeners.removeObserver(listener);
    }

    @Override
    public void close(int reason) {
        // Repeated close calls are ignored, so the close report and the stop events happen once
        // per session.
        if (mIsOpen) {
            doClose(reason);
        }
    }

    /**
     * mFindInPage is cleared before the bar hides, so a find arriving during the animated hide
     * returns early. The status bar override ends in the hide callback, which is attached to the
     * bar item before hiding starts.
     */
    public void doClose(int reason) {
        mIsOpen = false;
        if (mFindInPage == null)
            return;
        hideKeyboard();
        mFindInPage.stopFindInPage();
        mFindInPage = null;

        FindInPageViewController findInPageViewController = (FindInPageViewController) mFindInPageViewControllerLazy.get();
        Runnable hideListener = () -> {
            ((PhoneTickmarksController) mTickmarksControllerLazy.get()).getClass();
            mStatusBarColorOverrider.onHide();
        };
        CustomTabFindInPageViewController$OmniboxBarItem findInPageBarItem = findInPageViewController.mFindInPageBarItem;
        findInPageBarItem.mHideCallback = hideListener;
        findInPageViewController.mBarDispatcher.hideAnimated(findInPageBarItem);

        // Example: the queries "ab", then "abcd", then "a" leave 4 here, and 4 is logged; the
        // reset keeps that value out of the next session.
        int maxLength = mMaxLength;
        mReportManager.logFindInPageClose(reason, maxLength);
        mMaxLength = 0;
        for (FindInPageController.Listener listener : mListeners) {
            listener.onFindInPageStopped();
        }
    }

    /**
     * direction goes to the page search, while navigation is used only for the log entry.
     */
    public void find(int direction, int navigation) {
        if (mFindInPage == null)
            return;
        String textToFind = ((FindInPageViewController) mFindInPageViewControllerLazy.get()).mInputView.getText().toString();
        if (textToFind.isEmpty())
            return;
        int length = textToFind.length();
        // Keeps the maximum length, not the latest one.
        if (length > mMaxLength) {
            mMaxLength = length;
        }
        mFindInPage.findInPage(mResultListener, textToFind, direction);
        mReportManager.logFindInPageNav(navigation);
    }

    @Override
    public boolean hideKeyboard() {
        // Returns false without fetching the view controller when no session is open.
        return mIsOpen && ((FindInPageViewController) mFindInPageViewControllerLazy.get()).hideKeyboard();
    }

    @Override
    public boolean isOpen() {
        return mIsOpen;
    }

    @Override
    public void open() {
        // Every guard returns before any state changes, so a failed open leaves the controller
        // closed and notifies no listener.
        if (mIsOpen)
            return;
        BaseTabController lifecycleDispatcher = mActiveTab.value;
        if (lifecycleDispatcher == null)
            return;
        WebTabFindInPage findInPage = lifecycleDispatcher.getFindInPage();
        if (findInPage == null)
            return;

        mIsOpen = true;
        mFindInPage = findInPage;
        FindInPageViewController findInPageViewController = (FindInPageViewController) mFindInPageViewControllerLazy.get();
        // The status bar override starts from the show callback, matching onHide on close.
        Runnable showListener = () -> {
            ((PhoneTickmarksController) mTickmarksControllerLazy.get()).getClass();
            mStatusBarColorOverrider.onShow();
        };
        CustomTabFindInPageViewController$OmniboxBarItem findInPageBarItem = findInPageViewController.mFindInPageBarItem;
        findInPageBarItem.mShowCallback = showListener;
        // Shown without animation, unlike the animated hide on close.
        findInPageViewController.mBarDispatcher.showNotAnimated(findInPageBarItem);
        // The previous/next controls start hidden each time the bar opens.
        findInPageViewController.setPrevNextViewVisibility(false);
        for (FindInPageController.Listener listener : mListeners) {
            listener.onFindInPageActivated();
        }
    }

}
