/*
 * Bundles an account's uid with the upgrade status request type into one immutable value.
 */
package com.yandex.passport.internal.methods.requester

import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.upgrader.UpgradeStatusRequestType

class GetAccountUpgradeStatusMethodRequester {

    data class Params(
        val passportUid: PassportUid,
        val requestType: UpgradeStatusRequestType
    )
}
