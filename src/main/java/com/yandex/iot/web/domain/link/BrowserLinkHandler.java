/*
 * Handles links with the browser scheme by taking their url query parameter and, if it is
 * non-empty and both parses as a URL and converts to a URI, passing it unchanged to the external
 * URL handler.
 */
package com.yandex.iot.web.domain.link;

import com.galraro.url.CommonUrl;
import com.yandex.browser.iot.ui.IotExternalUrlHandler;
import com.yandex.iot.links.LinkHandler;
import com.yandex.util.Icons;

import java.net.URL;

public final class BrowserLinkHandler implements LinkHandler {
    public final IotExternalUrlHandler externalUrlHandler;

    public BrowserLinkHandler(IotExternalUrlHandler externalUrlHandler) {
        this.externalUrlHandler = externalUrlHandler;
    }

    @Override
    public final boolean canHandle(String link) {
        return CommonUrl.getScheme_impl(link).equals("browser");
    }

    @Override
    public final void handle(String link) {
        String url = Icons.getQueryParameter_f_rP_lE(link, "url");
        // An absent or empty url parameter leaves the link ignored without any error.
        if (url != null && url.length() != 0) {
            // Ignore links whose target is not a well-formed URL
            try {
                new URL(url).toURI();
            } catch (Exception unused) {
                return;
            }
            this.externalUrlHandler.handleUrl(url);
        }
    }
}
