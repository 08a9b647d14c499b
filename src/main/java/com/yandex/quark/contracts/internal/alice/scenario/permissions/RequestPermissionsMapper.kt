/*
 * Pairs each permission with the name Alice uses for it in device state, then builds a list of
 * name records from those pairs. Permissions in knownByAlice carry a string name, and those in
 * unknownByAlice carry null. Each combined entry becomes a PermissionNames record, which also
 * holds the Android manifest name that the permission itself supplies.
 */
package com.yandex.quark.contracts.internal.alice.scenario.permissions

import com.yandex.quark.permission.kinds.CallPhonePermission
import com.yandex.quark.permission.kinds.RecordAudioPermission
import com.yandex.quark.permissions.Permission

abstract class RequestPermissionsMapper {
    companion object {
        @JvmField
        val knownByAlice: Map<Permission, String> = mapOf(
            CallPhonePermission.readContacts to "read_contacts",
            CallPhonePermission.INSTANCE to "call_phone",
            CallPhonePermission.scheduleExactAlarm to "schedule_exact_alarm",
            CallPhonePermission.location to "location",
            CallPhonePermission.postNotifications to "post_notifications",
            CallPhonePermission.internetConnectionInfo to "internet_connection_info",
            CallPhonePermission.readCalendar to "read_calendar",
            CallPhonePermission.writeCalendar to "write_calendar",
        )

        // Permissions that have no device state name
        private val unknownByAlice: Map<Permission, String?> = listOf(
            RecordAudioPermission.INSTANCE,
        ).associateWith { null }

        /**
         * Map addition keeps the right-hand value on a duplicate key, so a permission in both maps
         * would end up with a null name.
         */
        private val knownPermissionMappings = (knownByAlice + unknownByAlice)
            .map { (permission, deviceStateName) ->
                PermissionNames(
                    permission = permission,
                    androidName = permission.toAndroidManifestPermission(),
                    deviceStateName = deviceStateName,
                )
            }
    }

    data class PermissionNames(
        val permission: Permission,
        val androidName: String,
        val deviceStateName: String?,
    )
}
