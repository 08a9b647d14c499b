/*
 * Handles yellowskin links by checking their url query parameter as a URL and URI and passing it
 * to the external URL handler. The optional omnibox_color and background_color parameters are only
 * checked by parsing, and their values are not passed on.
 */
package com.yandex.iot.web.domain.link;

import android.graphics.Color;

import com.galraro.url.CommonUrl;
import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.browser.iot.ui.IotExternalUrlHandler;
import com.yandex.iot.links.LinkHandler;

import java.net.URL;

public final class YellowskinLinkHandler implements LinkHandler {
    public final IotExternalUrlHandler externalUrlHandler;

    public YellowskinLinkHandler(IotExternalUrlHandler externalUrlHandler) {
        this.externalUrlHandler = externalUrlHandler;
    }

    @Override
    public final boolean canHandle(String link) {
        return CommonUrl.getScheme_impl(link).equals("yellowskin");
    }

    @Override
    public final void handle(String link) {
        String url = LeftSheetDelegateApp.getQueryParameterSafe_f_rP_lE(link, "url");
        // A missing or empty url ends handling early, before any color is looked at.
        if (url == null || url.length() == 0) {
            return;
        }
        // Ignore links whose target is not a well-formed URL
        try {
            new URL(url).toURI();
        } catch (Exception unused) {
            return;
        }
        String omniboxColor = LeftSheetDelegateApp.getQueryParameterSafe_f_rP_lE(link, "omnibox_color");
        if (omniboxColor != null) {
            // Color.parseColor throws IllegalArgumentException on an unrecognized color, so a bad
            // color aborts handling before the URL is opened.
            Color.parseColor(omniboxColor);
        }
        String backgroundColor = LeftSheetDelegateApp.getQueryParameterSafe_f_rP_lE(link, "background_color");
        if (backgroundColor != null) {
            Color.parseColor(backgroundColor);
        }
        this.externalUrlHandler.handleUrl(url);
    }
}
