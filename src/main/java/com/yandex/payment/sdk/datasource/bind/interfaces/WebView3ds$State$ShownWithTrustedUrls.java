/*
 * Web view state holding a Uri and a raw List of trusted URLs; the list reference is kept as
 * passed, so later changes by the caller show through.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

import android.net.Uri;

import java.util.List;

public final class WebView3ds$State$ShownWithTrustedUrls extends WebView3ds$State {
    public final Uri uri;
    public final List trustedUrls;

    public WebView3ds$State$ShownWithTrustedUrls(Uri uri, List trustedUrls) {
        this.uri = uri;
        this.trustedUrls = trustedUrls;
    }
}
