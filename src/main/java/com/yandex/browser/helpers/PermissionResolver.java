/*
 * Checks and requests Android runtime permissions through a delegate, and treats null collections
 * and empty permission names as already satisfied. requestPermissions walks the list and collects
 * permissions that are missing but can be requested. A missing permission that cannot be requested
 * ends the call at once with onPermissionDenied. If nothing is missing, the call ends with
 * onPermissionGranted. Otherwise onPermissionDialogShown fires before the delegate asks for the
 * collected set, and a PermissionResolver$PermissionResultCallback receives the result.
 */
package com.yandex.browser.helpers;

import android.text.TextUtils;


import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.chromium.ui.permissions.AndroidPermissionDelegate;

public final class PermissionResolver {
    public final AndroidPermissionDelegate mAndroidPermissionDelegate;

    public final boolean hasPermissions(String... permissions) {
        return hasPermissions(Arrays.asList(permissions));
    }

    public PermissionResolver(AndroidPermissionDelegate androidPermissionDelegate) {
        this.mAndroidPermissionDelegate = androidPermissionDelegate;
    }

    public final boolean hasPermissions(Collection collection) {
        if (collection == null) {
            return true;
        }
        for (String permission : (Collection<String>) collection) {
            // Null or empty names are skipped, so a list holding only empty strings returns true.
            if (!TextUtils.isEmpty(permission) && !this.mAndroidPermissionDelegate.hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    public final boolean mayRequestPermissions(Collection collection) {
        if (collection == null) {
            return true;
        }
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            String permission = (String) iterator.next();
            if (!TextUtils.isEmpty(permission) && !this.mAndroidPermissionDelegate.canRequestPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    public final void requestPermissions(PermissionResolver$Callback callback, List list) {
        if (list == null) {
            callback.onPermissionGranted();
            return;
        }
        LinkedList missing = new LinkedList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String permission = (String) iterator.next();
            // Each permission is checked on its own. For example, with [A, B], where A is granted
            // and B can be requested, only B ends up in missing.
            if (!hasPermissions(permission)) {
                if (mayRequestPermissions(Arrays.asList(permission))) {
                    missing.add(permission);
                } else {
                    // Denial happens inside the loop, so no dialog is shown even if earlier
                    // permissions were already queued.
                    callback.onPermissionDenied();
                    return;
                }
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
            return;
        }
        String[] permissions = new String[missing.size()];
        missing.toArray(permissions);
        callback.onPermissionDialogShown();
        this.mAndroidPermissionDelegate.requestPermissions(permissions, new PermissionResolver$PermissionResultCallback(callback));
    }
}
