package com.yandex.auth.browser.api.result

import com.yandex.auth.browser.api.account.AccountUid

/** What a logout screen is opened with. */
data class LogoutProperties @JvmOverloads constructor(
    val accountUid: AccountUid,
    val canLogoutOnDevice: Boolean = false,
    val logoutConfirmation: Boolean = false,
) {
    val uid: AccountUid get() = accountUid
}
