package com.yandex.auth.authenticator.passport

import com.yandex.auth.authenticator.models.Uid

interface IAccountManagerPushSubscriber {
    /**
     * Subscribe to account support push notifications.
     */
    suspend operator fun invoke(uids: List<Uid>): Boolean
}
