package com.yandex.auth.browser.api

/** An application's client credentials, for calls made on its behalf. */
data class PassportCredentialsInfo(
    val clientId: String,
    val clientSecret: String,
)
