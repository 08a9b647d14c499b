package com.yandex.auth.browser.db.internal.account

import com.yandex.auth.browser.api.account.AccountEnvironment

/** Stores an environment as passport's integer id of it: 1 for production, 3 for testing. */
internal object AccountEnvironmentConverter {
    fun convertFrom(environment: AccountEnvironment): Int = when (environment) {
        AccountEnvironment.PRODUCTION -> 1
        AccountEnvironment.TESTING -> 3
    }

    fun convertTo(value: Int): AccountEnvironment = when (value) {
        3, 4 -> AccountEnvironment.TESTING
        else -> AccountEnvironment.PRODUCTION
    }
}
