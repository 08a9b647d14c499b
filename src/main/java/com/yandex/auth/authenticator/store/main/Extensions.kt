/*
 * Finds passport accounts that may be shown in the UI but have no Yandex account with the same
 * uid, with a variant gated by a setting.
 */
package com.yandex.auth.authenticator.store.main

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.passport.PassportAccount
import com.yandex.auth.authenticator.settings.PassportUnboundAccountsSettings

/**
 * Passport accounts shown in the UI that have no matching Yandex account by uid.
 */
val MainState.unboundPassportAccounts: List<PassportAccount>
    get() = accounts
        .mapNotNull { (it as? Account.Yandex)?.uid }
        .let { it.toSet() }
        .let { uids -> passportAccounts.filter { it.isAvailableForShowingInUi && !uids.contains(it.uid) } }

/**
 * Gives the property's list only when the setting is on, and an empty list otherwise.
 */
fun MainState.unboundPassportAccounts(
    settings: PassportUnboundAccountsSettings
): List<PassportAccount> =
    if (settings.showPassportUnboundAccounts) unboundPassportAccounts else emptyList()
