/*
 * Bank app variant adding an Android ResolveInfo; the other values pass to the base constructor.
 */
package com.yandex.payment.sdk.core.data;

import android.content.pm.ResolveInfo;

public final class BankAppInfo$DeviceInfo extends BankAppInfo {
    public final ResolveInfo resolveInfo;

    public BankAppInfo$DeviceInfo(String name, String scheme, ResolveInfo resolveInfo, String webClientUrl, boolean isWebClientActive, String urlTemplate, boolean sbpTokenBindingSupported) {
        // Parameter order differs from the base: urlTemplate and isWebClientActive are swapped
        // when forwarded.
        super(name, scheme, webClientUrl, urlTemplate, isWebClientActive, sbpTokenBindingSupported);
        this.resolveInfo = resolveInfo;
    }
}
