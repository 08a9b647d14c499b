/*
 * Turns viewport links into a mobile search: the text query parameter is appended to a fixed
 * search URL and given to the external URL handler.
 */
package com.yandex.iot.web.domain.link;

import com.galraro.url.CommonUrl;
import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.browser.iot.ui.IotExternalUrlHandler;
import com.yandex.iot.links.LinkHandler;

public final class ViewportLinkHandler implements LinkHandler {
    public final IotExternalUrlHandler externalUrlHandler;

    public ViewportLinkHandler(IotExternalUrlHandler externalUrlHandler) {
        this.externalUrlHandler = externalUrlHandler;
    }

    @Override
    public final boolean canHandle(String link) {
        return CommonUrl.getScheme_impl(link).equals("viewport");
    }

    @Override
    public final void handle(String link) {
        String text = LeftSheetDelegateApp.getQueryParameterSafe_f_rP_lE(link, "text");
        if (text != null && text.length() != 0) {
            // concat adds no encoding of its own, so for a text value of cats the URL ends in
            // ?text=cats.
            this.externalUrlHandler.handleUrl("https://yandex.ru/search/touch/?text=".concat(text));
        }
    }
}
