package com.yandex.passport.common.permission;

import android.content.Context;

public final class PermissionManager {
    // The merged companion (QrJsApiModule kind 7) was cut: no file reads PermissionManager.Companion.
    public final Context context;

    public PermissionManager(Context context) {
        this.context = context;
        // Opens or creates the "PermissionManager.Prefs" file in private mode (0). The returned
        // preferences object is not kept.
        this.context.getSharedPreferences("PermissionManager.Prefs", 0);
    }
}
