/*
 * Defines the value types for account upgrade-status refreshes: a subscription pairs a uid with
 * one of the fixed refresh intervals, and update data pairs a uid with its status.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.api.PassportAccountUpgradeStatus
import com.yandex.passport.common.core.Uid

internal class UpgradeStatusUpdateScheduler {

    enum class UpdateInterval {
        ONE_HOUR,
        THREE_HOURS,
        SIX_HOURS,
        TWELVE_HOURS,
        ONE_DAY,
        DEBUG,
    }

    data class Subscription(
        val uid: Uid,
        val updateInterval: UpdateInterval,
    )

    data class UpdateData(
        val uid: Uid,
        val status: PassportAccountUpgradeStatus,
    )
}
