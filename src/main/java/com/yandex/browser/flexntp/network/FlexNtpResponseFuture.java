/*
 * A SettableFuture tagged with the Uri given at construction, which is kept in a final field.
 */
package com.yandex.browser.flexntp.network;

import android.net.Uri;

import com.yandex.browser.base.utils.async.SettableFuture;

public final class FlexNtpResponseFuture extends SettableFuture {
    public final Uri url;

    public FlexNtpResponseFuture(Uri uri) {
        this.url = uri;
    }
}
