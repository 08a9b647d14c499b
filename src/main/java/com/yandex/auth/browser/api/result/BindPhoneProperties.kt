package com.yandex.auth.browser.api.result

import com.yandex.auth.browser.api.account.AccountUid

/** What a phone binding screen is opened with. */
data class BindPhoneProperties(
    val uid: AccountUid,
    val phoneNumber: String?,
    val disablePhoneEditing: Boolean,
)
