package com.yandex.auth.browser.api.result

import com.yandex.auth.browser.api.PassportUiTheme
import com.yandex.auth.browser.api.account.AccountFilter
import com.yandex.auth.browser.api.account.AccountUid

/** What a social application binding screen is opened with. */
data class BindSocialAppProperties(
    val uid: AccountUid,
    val applicationName: String,
    val filter: AccountFilter,
    val clientId: String? = null,
    val theme: PassportUiTheme = PassportUiTheme.UNSPECIFIED,
)
