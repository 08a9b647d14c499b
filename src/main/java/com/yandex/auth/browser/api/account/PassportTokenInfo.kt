package com.yandex.auth.browser.api.account

/** An OAuth token of an account. */
interface PassportTokenInfo {
    val value: String
}
