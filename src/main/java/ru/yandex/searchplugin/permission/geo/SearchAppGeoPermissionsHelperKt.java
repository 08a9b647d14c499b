/*
 * Caches the running API level and reports that only status codes 2 and 3 need a request.
 */
package ru.yandex.searchplugin.permission.geo;

import android.os.Build;

public abstract class SearchAppGeoPermissionsHelperKt {
    public static final int SDK = Build.VERSION.SDK_INT;

    public static final boolean _access$needsRequest(int i) {
        return i == 2 || i == 3;
    }
}
