/*
 * Reports whether a Passport account can be upgraded by mapping the ordinal of its upgrade status
 * to a boolean.
 */
package com.yandex.auth.browser.impl

import com.yandex.auth.browser.api.PassportAccountInfoUpgradeStatus
import com.yandex.passport.api.PassportAccountUpgradeStatus

internal class PassportAccountInfoUpgradeStatusImpl(
    private val status: PassportAccountUpgradeStatus
) : PassportAccountInfoUpgradeStatus {

    // Only the first status rules out an upgrade
    override val canAccountBeUpgraded: Boolean
        get() = when (status.ordinal) {
            // Depends on the enum's declaration order, so reordering PassportAccountUpgradeStatus
            // changes the answer.
            0 -> false
            1 -> true
            2 -> true
            3 -> true
            else -> throw NoWhenBranchMatchedException()
        }
}
