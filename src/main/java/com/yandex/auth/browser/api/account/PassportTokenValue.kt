package com.yandex.auth.browser.api.account

/** A token known only by its value. */
data class PassportTokenValue(override val value: String) : PassportTokenInfo
