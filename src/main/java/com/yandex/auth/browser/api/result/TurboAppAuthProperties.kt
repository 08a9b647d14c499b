package com.yandex.auth.browser.api.result

import com.yandex.auth.browser.api.account.AccountUid

/** What a turbo app's authorization screen is opened with. */
data class TurboAppAuthProperties(
    val uid: AccountUid,
    val clientId: String?,
    val turboAppId: String?,
    val scopes: List<String>,
)
