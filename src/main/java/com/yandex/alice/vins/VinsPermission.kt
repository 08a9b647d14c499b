package com.yandex.alice.vins

import com.yandex.alicekit.core.permissions.Permission

/**
 * A permission whose state is reported to the server, under [localCode]. [permission] is the
 * runtime permission behind it, or null when it is checked another way.
 */
enum class VinsPermission(@JvmField val localCode: String, @JvmField val permission: Permission?) {
    POST_NOTIFICATIONS("post_notifications", Permission.POST_NOTIFICATIONS),
    SCHEDULE_EXACT_ALARM("schedule_exact_alarm", null),
    ;

    companion object {
        /** Every value by its local code. */
        @JvmField
        val localPermissionsMap: Map<String, VinsPermission> = entries.associateBy { it.localCode }
    }
}
