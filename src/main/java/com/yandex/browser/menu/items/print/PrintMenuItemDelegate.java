/*
 * Backs a page-menu item whose behaviour depends on classId. onClick shares the active tab and
 * then logs the event. A turbo app is shared through its own controller, and a kind-0 tab through
 * BaseTabController.share. Any other tab gets ShareParams built from the StandaloneTab's title and
 * URL, which go to YandexShareHelper. shouldBeShown checks for find in page when classId is 1, and
 * for shareability for any other classId.
 */
package com.yandex.browser.menu.items.print;

import J.N;

import android.text.TextUtils;


import coil.util._Lifecycles;

import com.yandex.browser.config.NeuroSummarizerTabUrlHelper;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.singletab.StandaloneTab;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.WebTabFindInPage;
import com.yandex.browser.tabs.books.tab.BooksTabController;
import com.yandex.browser.tabs.bookviewer.BookViewerTabController;
import com.yandex.browser.tabs.content.WebTabTitle;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.tabs.controls.TabTypeResolver;
import com.yandex.browser.tabs.turboapps.TurboAppTabController;
import com.yandex.report.ReportManager;

import org.chromium.chrome.browser.share.YandexShareHelper;
import org.chromium.components.browser_ui.share.ShareParams;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.url.GURL;

public final class PrintMenuItemDelegate {
    // Selects which delegate behaviour this instance implements.
    public final int classId;
    /**
     * Typed as Object, so the second constructor can store a value of any type here.
     */
    public final Object pagePrinter;
    public final MenuTabProvider menuTabProvider;

    public PrintMenuItemDelegate(MenuTabProvider menuTabProvider, PagePrinter pagePrinter) {
        this.classId = 0;
        this.menuTabProvider = menuTabProvider;
        this.pagePrinter = pagePrinter;
    }

    /**
     * Lets the caller choose classId: 1 makes shouldBeShown test for find in page, and any other
     * value makes it test whether the tab can be shared.
     */
    public PrintMenuItemDelegate(Object pagePrinter, MenuTabProvider menuTabProvider, int classId) {
        this.classId = classId;
        this.pagePrinter = pagePrinter;
        this.menuTabProvider = menuTabProvider;
    }

    public void onClick() {
        boolean sharedAsTurboApp;
        // With no active tab nothing is shared and no event is logged.
        BrowserMenuTabController activeTab = this.menuTabProvider.getActiveTab();
        if (activeTab == null) {
            return;
        }
        boolean shared = false;
        if (activeTab.isTurboApp()) {
            WebContents webContents = activeTab.getWebContents();
            // A turbo-app tab whose WebContents is null, or that has no TurboAppTabController,
            // falls through to the ordinary share path below.
            TurboAppTabController turboAppTabController = webContents == null ? null : TurboAppTabController.fromWebContents(webContents);
            if (turboAppTabController != null) {
                turboAppTabController.share();
                sharedAsTurboApp = true;
            } else {
                sharedAsTurboApp = false;
            }
            if (sharedAsTurboApp) {
                shared = true;
            }
        }
        if (!shared) {
            switch (activeTab.mTabKind) {
                case 0:
                    ((BaseTabController) activeTab.mBaseTabController).share();
                    break;
                default:
                    StandaloneTab standaloneTab = (StandaloneTab) activeTab.mBaseTabController;
                    WebTabTitle webTabTitle = standaloneTab.mTitle;
                    String pageTitle = webTabTitle.mTitle;
                    String shareUrl = webTabTitle.getShareUrl();
                    ChromiumTab chromiumTab = standaloneTab.mTab;
                    WindowAndroid windowAndroid = chromiumTab.mWindowAndroid;
                    // When the page title is null, the share URL is used as the title.
                    String shareTitle = pageTitle != null ? pageTitle : shareUrl;
                    WebContents tabWebContents = chromiumTab.getWebContents();
                    // A null or empty URL is passed on unchanged; any other URL goes through
                    // N.M1WDPiaY, whose GURL result supplies the spec.
                    String shareSpec = !TextUtils.isEmpty(shareUrl) ? ((GURL) N.M1WDPiaY(shareUrl)).getSpec() : shareUrl;
                    // Only the window, title, URL and web contents are set; the other fields are
                    // null or 0.
                    ShareParams shareParams = new ShareParams(windowAndroid, shareTitle, null, shareSpec, null, null, null, null, 0, tabWebContents);
                    YandexShareHelper.share(shareParams);
                    break;
            }
        }
        // Logged after every share path, including the turbo-app one.
        ReportManager.getReporter("main").logEvent("page menu -> share");
    }

    public boolean shouldBeShown() {
        boolean shown = true;
        switch (this.classId) {
            case 1:
                WebTabFindInPage findInPage = null;
                BrowserMenuTabController activeTab = this.menuTabProvider.getActiveTab();
                if (activeTab != null) {
                    switch (activeTab.mTabKind) {
                        case 0:
                            // Kind 0 asks the BaseTabController; other kinds read the
                            // StandaloneTab's find-in-page reference, so the item is hidden when
                            // either gives null.
                            findInPage = ((BaseTabController) activeTab.mBaseTabController).getFindInPage();
                            break;
                        default:
                            findInPage = (WebTabFindInPage) ((StandaloneTab) activeTab.mBaseTabController).mFindInPage.get();
                            break;
                    }
                }
                if (findInPage == null) {
                    shown = false;
                }
                return shown;
            default:
                BrowserMenuTabController activeTab2 = this.menuTabProvider.getActiveTab();
                Boolean shareable = null;
                if (activeTab2 != null) {
                    boolean canShare = false;
                    switch (activeTab2.mTabKind) {
                        case 0:
                            BaseTabController baseTabController = (BaseTabController) activeTab2.mBaseTabController;
                            // A null controller, a books or book-viewer tab, a prompt tab or a URL
                            // matched by NeuroSummarizerTabUrlHelper leaves canShare false;
                            // otherwise the controller decides.
                            if (baseTabController != null && !(baseTabController instanceof BooksTabController) && !(baseTabController instanceof BookViewerTabController) && !TabTypeController.isPromptTab(TabTypeResolver.resolveTabType(baseTabController)) && !NeuroSummarizerTabUrlHelper.isUrlMatches(baseTabController.getUrl())) {
                                canShare = baseTabController.canActiveTabBeShared();
                                break;
                            }
                            break;
                        default:
                            // Every tab that is not kind 0 counts as shareable.
                            canShare = true;
                            break;
                    }
                    shareable = Boolean.valueOf(canShare);
                }
                // shareable stays null when there is no active tab, and that null is handed to
                // orFalse as it is.
                return _Lifecycles.orFalse(shareable);
        }
    }
}
