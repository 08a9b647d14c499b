/*
 * Subscribes uids to push by converting each one to a PassportUid in the injected environment and
 * passing the list to PassportPushSubscriber. It returns true only when the subscriber answers
 * exactly true, so false or null both give false.
 */
package com.yandex.auth.authenticator.library.passport

import com.yandex.auth.authenticator.library.ui.utils.passportUid
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.passport.IAccountManagerPushSubscriber
import com.yandex.passport.api.KPassportEnvironment

internal class AccountManagerPushSubscriber(
    private val passportPushSubscriber: PassportPushSubscriber,
    private val environment: KPassportEnvironment,
) : IAccountManagerPushSubscriber {

    override suspend fun invoke(uids: List<Uid>): Boolean =
        passportPushSubscriber(uids.map { uid ->
            uid.passportUid(environment)
        }) == true
}
