/*
 * Tab observer that drives the auto-incognito flow for one tab. The constructor registers it with
 * the tab lifecycle as both observer and destroy listener. onTabCreate records whether the tab was
 * opened with source "incognito.auto". onContentChanged keeps at most one AutoIncognitoBridge
 * bound to the current WebContents. onPageLoadFinished reports the first finished load of such an
 * incognito tab to native with its URL and referrer. onTabDestroy releases the bridge's native
 * peer.
 */
package com.yandex.browser.incognito;

import J.N;

import com.yandex.browser.lib.tab.TabCreate;
import com.yandex.browser.lib.tab.TabDestroyListener;
import com.yandex.browser.lib.tab.TabStartupParams;
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.navigation.urlloader.UrlLoader;

import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.content_public.browser.NavigationEntry;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

public final class AutoIncognitoDelegateImpl extends EmptyTabObserver implements TabDestroyListener, TabCreate {
    public AutoIncognitoBridge mAutoIncognitoBridge;
    public boolean mFromAutoIncognito = false;
    /**
     * Starts true and is cleared after the first report, so each instance reports at most once.
     */
    public boolean mFirstOpenInIncognito = true;
    public final UrlLoader mUrlLoader;
    public WebContents mWebContents = null;

    public AutoIncognitoDelegateImpl(UrlLoader urlLoader, TabLifecycleImpl tabLifecycleImpl) {
        this.mUrlLoader = urlLoader;
        tabLifecycleImpl.addObserver(this);
        tabLifecycleImpl.addDestroyListener(this);
    }

    @Override
    public final void onContentChanged(Tab tab) {
        this.mWebContents = tab.getWebContents();
        AutoIncognitoBridge autoIncognitoBridge = this.mAutoIncognitoBridge;
        if (autoIncognitoBridge != null) {
            // The old native peer is released before the reference is dropped, and only then is a
            // bridge built for the new contents.
            N.MjE9Tx5h(autoIncognitoBridge.mNativeAutoIncognitoBridge, autoIncognitoBridge);
            this.mAutoIncognitoBridge = null;
        }
        WebContents webContents = this.mWebContents;
        if (webContents != null) {
            // No bridge is created for null contents, so later page loads report nothing until
            // contents arrive.
            this.mAutoIncognitoBridge = new AutoIncognitoBridge(this, webContents);
        }
    }

    @Override
    public final void onPageLoadFinished(Tab tab, GURL gurl) {
        if (this.mAutoIncognitoBridge != null) {
            WebContents webContents = this.mWebContents;
            if (webContents != null && webContents.isIncognito() && this.mFromAutoIncognito && this.mFirstOpenInIncognito) {
                // The flag is cleared before the native call, so later loads in the same tab are
                // not reported again.
                this.mFirstOpenInIncognito = false;
                NavigationEntry visibleEntry = this.mWebContents.getNavigationController$1().getVisibleEntry();
                // With no visible navigation entry, an empty referrer is sent.
                String referrerSpec = visibleEntry != null ? visibleEntry.mReferrerUrl.getSpec() : "";
                AutoIncognitoBridge autoIncognitoBridge = this.mAutoIncognitoBridge;
                String spec = gurl.getSpec();
                N.MnHdRL9a(autoIncognitoBridge.mNativeAutoIncognitoBridge, autoIncognitoBridge, spec, referrerSpec);
            }
        }
    }

    @Override
    public final void onTabCreate(TabStartupParams tabStartupParams) {
        LoadUriParams loadParams = tabStartupParams.getLoadParams();
        if (loadParams != null) {
            // This is updated only when load params exist. Otherwise the previous value, initially
            // false, is kept.
            this.mFromAutoIncognito = "incognito.auto".equals(loadParams.mSource);
        }
    }

    @Override
    public final void onTabDestroy() {
        AutoIncognitoBridge autoIncognitoBridge = this.mAutoIncognitoBridge;
        if (autoIncognitoBridge != null) {
            N.MjE9Tx5h(autoIncognitoBridge.mNativeAutoIncognitoBridge, autoIncognitoBridge);
            this.mAutoIncognitoBridge = null;
        }
    }
}
