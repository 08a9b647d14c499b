/*
 * Groups the account MainIntent messages: requests with no payload are singleton objects, and the
 * rest are plain classes carrying accounts, ids, counters or pins, so two instances compare by
 * identity, not content.
 */
package com.yandex.auth.authenticator.store.main.intents

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.models.rfc_otp_argument.Counter

internal object AccountIntents {
    object LoadAccounts : MainIntent
    object LoadPassportAccounts : MainIntent
    class StoreAccounts(val accounts: List<Account>) : MainIntent
    class EnrichAndStoreAccounts(val accounts: List<Account>) : MainIntent
    class StoreFileAccounts(val accounts: List<Account>) : MainIntent
    class DeleteAccount(val id: Id) : MainIntent
    class UpdateAccountCounter(
        val account: Account,
        val counter: Counter
    ) : MainIntent

    /**
     * The pin may be null here, and only Yandex accounts can carry one.
     */
    class UpdatePin(val account: Account.Yandex, val pin: Pin?) : MainIntent

    class UpdateAccount(val account: Account) : MainIntent
    class RefusePinSaving(val account: Account.Yandex) : MainIntent
    /**
     * Both positions are bare Ints, and this type does no range check on them.
     */
    class RelocateAccount(val accountIndex: Int, val putTo: Int) : MainIntent
}
