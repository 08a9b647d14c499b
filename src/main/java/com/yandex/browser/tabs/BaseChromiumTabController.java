/*
 * Base tab controller backed by a ChromiumTab, with most queries and commands delegated to the tab
 * or to the navigation controller of its current web contents. Navigation methods tolerate missing
 * contents by reporting false, and pause and resume only flip a flag on the tab.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.session.api.TabArguments;

import java.util.UUID;

import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.browser.WebContents;

import melvirix.render.Measures;

public abstract class BaseChromiumTabController extends BaseTabController {
    public final ChromiumTab mChromiumTab;

    public BaseChromiumTabController(TabArguments tabArguments, ChromiumTab chromiumTab) {
        super(tabArguments);
        this.mChromiumTab = chromiumTab;
        // Writes the tab arguments into the ChromiumTab, so the tab and this controller hold the
        // same TabArguments object.
        chromiumTab.mPersistentTabInfo = tabArguments;
    }

    @Override
    public boolean canGoBack() {
        NavigationController navigationController = getNavigationController$1();
        return navigationController != null && navigationController.canGoBack();
    }

    @Override
    public boolean canGoForward() {
        NavigationController navigationController = getNavigationController$1();
        return navigationController != null && navigationController.canGoForward();
    }

    @Override
    public final ChromiumTab getChromiumTab() {
        return this.mChromiumTab;
    }

    /**
     * Default of no folder; the method is not final, so subclasses may override it.
     */
    @Override
    public UUID getFolderId() {
        return null;
    }

    @Override
    public final TabGroupId getGroupId() {
        return this.mChromiumTab.mTabComponent.getGroup().getId();
    }

    @Override
    public Measures getLoadingProgress() {
        return this.mChromiumTab.mLoadingProgressState;
    }

    /**
     * Returns null when the tab has no web contents, which every navigation method here treats as
     * being unable to navigate.
     */
    public final NavigationController getNavigationController$1() {
        WebContents webContents = getWebContents();
        if (webContents == null) {
            return null;
        }
        return webContents.getNavigationController$1();
    }

    @Override
    public final String getUrl() {
        return this.mChromiumTab.getUrl().getSpec();
    }

    @Override
    public WebContents getWebContents() {
        return this.mChromiumTab.getWebContents();
    }

    @Override
    public final boolean isIncognito() {
        return this.mChromiumTab.mInvariantInfo.isIncognito;
    }

    @Override
    public final boolean isShowingErrorPage() {
        ChromiumTab chromiumTab = this.mChromiumTab;
        // Counts as an error when the tab shows a sad tab or has its error-page flag set.
        return chromiumTab.isShowingSadTab() || chromiumTab.mIsShowingErrorPage;
    }

    /**
     * Always true in this base; the method is not final, so subclasses may report otherwise.
     */
    @Override
    public boolean isShowingWebPage() {
        return true;
    }

    @Override
    public boolean onBackKeyPressed() {
        // A back press is consumed only when the tab clears a selection or popup, as reported by
        // tryClearSelectionAndPopup.
        return this.mChromiumTab.tryClearSelectionAndPopup();
    }

    @Override
    public void onPause() {
        this.mChromiumTab.mActivityPaused = true;
    }

    @Override
    public void onResume() {
        this.mChromiumTab.mActivityPaused = false;
    }

    @Override
    public void reload() {
        this.mChromiumTab.reload();
    }

    @Override
    public boolean tryGoBack() {
        NavigationController navigationController = getNavigationController$1();
        // Checks canGoBack before goBack, so missing contents or an empty history return false
        // instead of navigating.
        if (navigationController != null && navigationController.canGoBack()) {
            navigationController.goBack();
            return true;
        }
        return false;
    }

    @Override
    public boolean tryGoForward() {
        NavigationController navigationController = getNavigationController$1();
        // Same guard as tryGoBack, applied to forward history.
        if (navigationController != null && navigationController.canGoForward()) {
            navigationController.goForward();
            return true;
        }
        return false;
    }
}
