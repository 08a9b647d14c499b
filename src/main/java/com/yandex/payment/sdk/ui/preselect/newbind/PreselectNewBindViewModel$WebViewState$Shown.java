/*
 * Web view state asking for a page to be shown, carrying the url to load together with a list of
 * trusted urls.
 */
package com.yandex.payment.sdk.ui.preselect.newbind;

import java.util.List;

public final class PreselectNewBindViewModel$WebViewState$Shown extends PreselectNewBindViewModel$WebViewState {
    public final List trustedUrls;
    public final String url;

    public PreselectNewBindViewModel$WebViewState$Shown(String url, List trustedUrls) {
        this.url = url;
        this.trustedUrls = trustedUrls;
    }
}
