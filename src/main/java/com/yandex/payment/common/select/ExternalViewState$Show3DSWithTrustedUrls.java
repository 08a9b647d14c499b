package com.yandex.payment.common.select;

import java.util.List;

public final class ExternalViewState$Show3DSWithTrustedUrls extends ExternalViewState {
    /**
     * Raw List with an unchecked element type. PayCallbacks.showWebView takes List<String>.
     */
    public final List trustedUrls;
    public final String url;

    public ExternalViewState$Show3DSWithTrustedUrls(String url, List trustedUrls) {
        this.url = url;
        this.trustedUrls = trustedUrls;
    }
}
