/*
 * Holds a permission manager and the system AlarmManager together. The constructor only stores
 * them and does no checks.
 */
package com.yandex.alice.permission;

import android.app.AlarmManager;

import com.yandex.alice.AlicePermissionManager;

public final class AlicePermissionsProvider {
    public final AlarmManager alarmManager;
    public final AlicePermissionManager permissionManager;

    public AlicePermissionsProvider(AlicePermissionManager alicePermissionManager, AlarmManager alarmManager) {
        this.permissionManager = alicePermissionManager;
        this.alarmManager = alarmManager;
    }
}
