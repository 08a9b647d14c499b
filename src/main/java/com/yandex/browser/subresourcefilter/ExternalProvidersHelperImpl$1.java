/*
 * Handles broadcasts about fully removed packages. It marks components as used, takes the package
 * name from a "package:" data URI and, if that name is non-empty, hands it to the helper's
 * onPackageRemoved.
 */
package com.yandex.browser.subresourcefilter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.yandex.browser.ComponentsUsage;

public final class ExternalProvidersHelperImpl$1 extends BroadcastReceiver {
    public final ExternalProvidersHelperImpl helper;

    public ExternalProvidersHelperImpl$1(ExternalProvidersHelperImpl helper) {
        super();
        this.helper = helper;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null && "package".equals(uri.getScheme())) {
                // For the URI package:com.example.app, the scheme-specific part is
                // com.example.app. An empty part is dropped by the check below.
                String packageName = uri.getEncodedSchemeSpecificPart();
                if (!TextUtils.isEmpty(packageName)) {
                    this.helper.onPackageRemoved(packageName);
                }
            }
        }
    }
}
