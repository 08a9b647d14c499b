/*
 * Groups the account-related MainMessage types, each a plain carrier of its payload: one Id, one
 * Account, a list of Account values or a list of PassportAccount values. Being ordinary classes,
 * not data classes, they compare by identity.
 */
package com.yandex.auth.authenticator.store.main.messages

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.passport.PassportAccount

internal object AccountMessages {
    class DeleteAccount(val id: Id) : MainMessage

    class AddNewAccount(val account: Account) : MainMessage

    class UpdateAccount(val account: Account) : MainMessage

    class UpdateAccounts(val accounts: List<Account>) : MainMessage

    class AddOrUpdateAccounts(val accounts: List<Account>) : MainMessage

    class SetAccounts(val accounts: List<Account>) : MainMessage

    class SetPassportAccounts(val accounts: List<PassportAccount>) : MainMessage
}
