package com.yandex.auth.authenticator.library.passport

import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.passport.IAccountManagerPushSubscriber

internal class AccountManagerPushSubscriberStub : IAccountManagerPushSubscriber {

    /**
     * Always reports that subscription did not happen, for any list, including an empty one.
     */
    override suspend fun invoke(uids: List<Uid>): Boolean {
        return false
    }
}
