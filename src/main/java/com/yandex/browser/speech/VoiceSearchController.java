/*
 * Contract for opening, cancelling and dismissing voice search; opening takes an int source code
 * and optionally a callback.
 */
package com.yandex.browser.speech;

import com.yandex.browser.newfavorites.WebViewLambda5;

public interface VoiceSearchController {
    void cancelVoiceSearch();

    void dismissVoiceSearch();

    void openVoiceSearch(int i);

    void openVoiceSearch(int i, WebViewLambda5 webViewLambda5);
}
