/*
 * Bank app variant adding an icon Uri; the other six values are forwarded to the base constructor
 * in the order it declares.
 */
package com.yandex.payment.sdk.core.data;

import android.net.Uri;

public final class BankAppInfo$ServerInfo extends BankAppInfo {
    public final Uri iconUri;

    public BankAppInfo$ServerInfo(Uri iconUri, String name, String scheme, String webClientUrl, String urlTemplate, boolean isWebClientActive, boolean sbpTokenBindingSupported) {
        super(name, scheme, webClientUrl, urlTemplate, isWebClientActive, sbpTokenBindingSupported);
        this.iconUri = iconUri;
    }
}
