/*
 * Intercepts new-tab requests whose URL YPay.isTranslateUri recognizes. Such a URL is opened as a
 * child tab through the tab delegate and the method returns true. Any other URL returns false, so
 * normal new-tab handling continues.
 */
package com.yandex.browser.tabs.translate;

import android.net.Uri;

import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.tabs.IBrowserTabDelegate;
import com.yandex.browser.tabs.WebTabController;
import com.yandex.browser.tabs.interceptors.NewTabInterceptor;
import com.yandex.pay.base.api.YPay;

public final class TranslateNewTabInterceptor implements NewTabInterceptor {
    @Override
    public final boolean isNewTabIntercepted(String url, IBrowserTabDelegate tabDelegate, WebTabController webTabController) {
        Uri uri = Uri.parse(url);
        if (YPay.isTranslateUri(uri)) {
            LoadUriParams params = new LoadUriParams(0, uri, "link");
            // Marks the load to open as a child of the current tab instead of a standalone tab.
            params.setOpenChildTab(true);
            tabDelegate.openTab(params);
            return true;
        }
        return false;
    }
}
