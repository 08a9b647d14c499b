/*
 * Records update requests: for the update action carrying a "package:" data URI, it writes true
 * under the package name into the "content_filter_pref" preferences. ExternalProvidersHelperImpl
 * listens to that same preferences file, so this write is how the request reaches it.
 */
package com.yandex.browser.subresourcefilter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yandex.browser.ComponentsUsage;

public class UpdateFilterBroadcastReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        // The name stays null for any other action, a missing URI or a non-package scheme, so
        // nothing is written in those cases.
        String packageName = null;
        if ("com.samsung.android.sbrowser.contentBlocker.ACTION_UPDATE".equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null && "package".equals(uri.getScheme())) {
                packageName = uri.getEncodedSchemeSpecificPart();
            }
        }
        // Record the update request for the requesting package.
        if (packageName != null) {
            context.getSharedPreferences("content_filter_pref", Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean(packageName, true)
                            .apply();
        }
    }
}
