package com.yandex.browser.webview;

import java.util.ArrayList;

/**
 * The page client that BroWebViewPageApi.getPageClient builds and its callers fill before
 * applyPageClient copies it into the WebViewPageClientWrapper: the URL loading delegate, the
 * details delegate and one listener list per page event.
 */
public final class WebViewPageClient {
    public Object urlLoadingDelegate;
    public Object detailsDelegate;
    public ArrayList urlChangeListeners;
    public ArrayList errorListeners;
    public ArrayList loadProgressListeners;
    public ArrayList firstPaintListeners;
    public ArrayList renderProcessGoneListeners;
    public ArrayList documentLoadedListeners;
}
