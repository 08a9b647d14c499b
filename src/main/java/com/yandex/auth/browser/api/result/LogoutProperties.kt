package com.yandex.auth.browser.api.result

import com.yandex.auth.browser.api.account.AccountUid

/** What a logout screen is opened with. */
data class LogoutProperties(
    val uid: AccountUid,
    val canLogoutOnDevice: Boolean,
)
