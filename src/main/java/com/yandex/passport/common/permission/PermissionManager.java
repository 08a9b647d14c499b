/*
 * Keeps the given Android context and opens the "PermissionManager.Prefs" shared preferences file
 * as soon as it is constructed.
 */
package com.yandex.passport.common.permission;

import android.content.Context;

import com.yandex.iot.qr.di.QrJsApiModule;

public final class PermissionManager {
    public static final QrJsApiModule Companion = new QrJsApiModule(7);
    public final Context context;

    public PermissionManager(Context context) {
        this.context = context;
        // Mode 0 is private mode, and the returned preferences object is not stored.
        this.context.getSharedPreferences("PermissionManager.Prefs", 0);
    }
}
