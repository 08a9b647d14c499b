/*
 * Holds a callback to run once an initial permission request ends, plus a logger, and on API level
 * 33 and above puts the notification permissions in front of a permission list.
 */
package ru.yandex.searchplugin.permission;

import android.os.Build;

import com.yandex.android.permissions.PermissionHelper;

public final class InitialPermissionRequestor {
    public Runnable finishCallback;
    public final InitialPermissionLogger initialPermissionLogger = new InitialPermissionLogger();

    /**
     * Runs the finish callback, if one is set, and drops it, so it fires at most once per request.
     */
    public final void notifyRequestFinished() {
        Runnable callback = finishCallback;
        if (callback != null) {
            callback.run();
        }
        finishCallback = null;
    }

    /**
     * Below API 33 the input array is returned as is. Otherwise a new array holds
     * PermissionHelper.NOTIFICATIONS first, then the input. For example, one notification name and
     * two inputs give three entries, with the notification name first.
     */
    public static String[] withNotifications(String[] strArr) {
        if (Build.VERSION.SDK_INT < 33) {
            return strArr;
        }
        String[] result = new String[PermissionHelper.NOTIFICATIONS.length + strArr.length];
        System.arraycopy(PermissionHelper.NOTIFICATIONS, 0, result, 0, PermissionHelper.NOTIFICATIONS.length);
        System.arraycopy(strArr, 0, result, PermissionHelper.NOTIFICATIONS.length, strArr.length);
        return result;
    }
}
