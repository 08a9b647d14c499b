package com.yandex.alice.permission

import com.yandex.alice.vins.VinsPermission
import com.yandex.alice.vins.capability.permissions.TGrantablePermission
import com.yandex.alice.vins.capability.permissions.TServerCapabilityPermission

/**
 * The server capability entry of one permission: only that permission's field is set, with whether
 * it is granted. Exact alarms are checked through the alarm manager, the rest through the
 * permission manager.
 */
internal fun AlicePermissionsProvider.makeCapabilityPermission(
    vinsPermission: VinsPermission,
): TServerCapabilityPermission = when (vinsPermission) {
    VinsPermission.SCHEDULE_EXACT_ALARM -> TServerCapabilityPermission(
        allowScheduleExactAlarms = TGrantablePermission(
            alarmManager.hasScheduleExactAlarmsPermission()
        )
    )
    VinsPermission.POST_NOTIFICATIONS -> TServerCapabilityPermission(
        allowPostNotifications = TGrantablePermission(
            vinsPermission.permission?.let { permissionManager.hasPermission(it) } ?: false
        )
    )
}
