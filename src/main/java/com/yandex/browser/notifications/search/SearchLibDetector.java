/*
 * Detects whether another installed package offers the searchlib integration, checking services
 * first and then broadcast receivers. It caches the answer in CommonPreferences and returns the
 * detection result together with whether it differs from the cached value.
 */
package com.yandex.browser.notifications.search;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

import java.util.Iterator;

import yads.ln;

public final class SearchLibDetector {
    public final Application mContext;

    public SearchLibDetector(Application application) {
        this.mContext = application;
    }

    /**
     * Example: if the cached value is false and another package is found, the result is an ln
     * built from true and true, and the preference is written; an identical next call gives true
     * and false.
     */
    public final ln appWithSearchLibDetected() {
        boolean oldANS = CommonPreferences.getBoolean("KEY_SEARCH_LIB_DETECTED", false);
        Context context = this.mContext;
        boolean newANS = false;
        // Look for another installed package that exposes a searchlib service
        try {
            Intent serviceIntent = new Intent("ru.yandex.searchlib.CLIDABLE");
            Iterator services = context.getPackageManager().queryIntentServices(serviceIntent, 512).iterator();
            while (true) {
                if (!services.hasNext()) {
                    break;
                }
                ResolveInfo serviceInfo = (ResolveInfo) services.next();
                if (serviceInfo.serviceInfo != null) {
                    // Entries from this app's own package are skipped, so the app never counts
                    // itself as a searchlib host.
                    if (!context.getPackageName().equals(serviceInfo.serviceInfo.packageName)) {
                        newANS = true;
                        break;
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // A RuntimeException from the package manager counts as nothing found instead of
            // propagating to the caller.
            newANS = false;
        }
        // Fall back to another installed package that receives the clid broadcast
        if (!newANS) {
            try {
                Intent receiverIntent = new Intent("ru.yandex.common.clid.intent.CLIDABLE");
                Iterator receivers = context.getPackageManager().queryBroadcastReceivers(receiverIntent, 0).iterator();
                while (true) {
                    if (!receivers.hasNext()) {
                        break;
                    }
                    ResolveInfo receiverInfo = (ResolveInfo) receivers.next();
                    // Receivers are reported through activityInfo, so entries without it are
                    // skipped.
                    if (receiverInfo.activityInfo != null) {
                        if (!context.getPackageName().equals(receiverInfo.activityInfo.packageName)) {
                            newANS = true;
                            break;
                        }
                    }
                }
            } catch (RuntimeException ignored) {
                newANS = false;
            }
        }
        // The preference is written only on a change, so repeated calls with a stable result do no
        // writes.
        boolean updated = oldANS != newANS;
        if (updated) {
            CommonPreferences.setBoolean("KEY_SEARCH_LIB_DETECTED", newANS);
        }
        return new ln(newANS, updated);
    }
}
