package com.yandex.auth.browser.api.account

/** An account's uid within the environment it belongs to. */
data class AccountUid(
    val value: Long,
    val environment: AccountEnvironment = AccountEnvironment.PRODUCTION,
)
