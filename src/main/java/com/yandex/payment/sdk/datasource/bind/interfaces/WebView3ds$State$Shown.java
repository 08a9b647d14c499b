/*
 * Web view state holding the android Uri to display, stored as given.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

import android.net.Uri;

public final class WebView3ds$State$Shown extends WebView3ds$State {
    public final Uri uri;

    public WebView3ds$State$Shown(Uri uri) {
        this.uri = uri;
    }
}
