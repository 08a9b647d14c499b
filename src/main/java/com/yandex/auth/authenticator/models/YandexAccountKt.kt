/*
 * Finds a Yandex account by id, trying app accounts before Passport accounts.
 */
package com.yandex.auth.authenticator.models

import com.yandex.auth.authenticator.store.main.MainState

fun MainState.findYandexAccountById(id: Id): YandexAccount? {
    // A missing entry, or one that isn't Account.Yandex, yields null and falls through.
    val yandex = accounts.findById(id) as? Account.Yandex
    if (yandex != null) {
        return with(YandexAccount) { yandex.convertToCommon() }
    }
    // Fall back to the accounts known to Passport
    return passportAccounts.findById(id)?.let { with(YandexAccount) { it.convertToCommon() } }
}
