package com.yandex.auth.browser.api.account

/** Which accounts a passport screen offers: those of the given environment. */
data class AccountFilter(val environment: AccountEnvironment)
