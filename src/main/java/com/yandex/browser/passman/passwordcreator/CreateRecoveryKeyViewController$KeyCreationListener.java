/*
 * Wraps the WebView holder whose fields the recovery key notify methods cast to text views and
 * buttons.
 */
package com.yandex.browser.passman.passwordcreator;

import com.yandex.browser.newfavorites.WebView;

public final class CreateRecoveryKeyViewController$KeyCreationListener {
    public final WebView webView;

    public CreateRecoveryKeyViewController$KeyCreationListener(WebView webView) {
        this.webView = webView;
    }
}
