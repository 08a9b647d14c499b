/*
 * Opens a link in one of three ways. If the new tab page is showing, the link goes to the page
 * facade with its transition. Otherwise it is loaded into the tab manager when the browser process
 * is ready, or queued until then. Both dependencies are fetched with get() inside openLink, not in
 * the constructor.
 */
package com.yandex.browser.utils;

import com.yandex.browser.LoadUriParamsProvider$Default;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.TabLoadHandler;
import com.yandex.browser.tabs.TabLoadHandler$DelayedUriParamsLoader;

public final class LinkOpener {
    public final Lazy mSimplePageFacade;
    public final Lazy mTabLoadHandler;

    public LinkOpener(Lazy tabLoadHandler,
            Lazy simplePageFacade) {
        super();
        this.mTabLoadHandler = tabLoadHandler;
        this.mSimplePageFacade = simplePageFacade;
    }

    /**
     * The transition only reaches openTab on the new-tab-page path; the tab load paths do not use
     * it.
     */
    public final void openLink(LoadUriParams loadUriParams, int transition) {
        TabPageFacade tabPageFacade = (TabPageFacade) this.mSimplePageFacade.get();
        if (!tabPageFacade.isNtpOpened$1()) {
            TabLoadHandler tabLoadHandler = (TabLoadHandler) this.mTabLoadHandler.get();
            if (tabLoadHandler.mBrowserLoadingController.isBrowserProcessReady()) {
                // Runs on the same params just before the tab manager loads them.
                tabLoadHandler.maybeForceTabGroup(loadUriParams);
                tabLoadHandler.mTabManager.load(loadUriParams);
                return;
            }
            // The browser process is not ready yet, so loading is deferred.
            tabLoadHandler.enqueue(new TabLoadHandler$DelayedUriParamsLoader(loadUriParams, 0));
        } else {
            tabPageFacade.openTab(new LoadUriParamsProvider$Default(loadUriParams, 0), transition);
        }
    }
}
