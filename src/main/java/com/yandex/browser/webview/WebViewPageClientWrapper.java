package com.yandex.browser.webview;

import java.util.ArrayList;

/**
 * The page client a BroWebViewPageApi hands to its web contents delegate: the delegates and
 * listener lists that BroWebViewPageApi.applyPageClient copies in from the pending page client,
 * and which BroSearchTexturedWebContentsDelegate reads on every page event. pendingPageClient
 * holds the client that getPageClient builds until it is applied.
 */
public final class WebViewPageClientWrapper {
    public Object pendingPageClient;
    public Object urlLoadingDelegate;
    public Object detailsDelegate;
    public ArrayList urlChangeListeners;
    public ArrayList errorListeners;
    public ArrayList loadProgressListeners;
    public ArrayList firstPaintListeners;
    public ArrayList renderProcessGoneListeners;
    public ArrayList documentLoadedListeners;
}
