/*
 * Tells which account logged in, its details and any extra answers.
 */
package com.yandex.auth.browser.api.result

import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo

/** What a successful login tells. */
interface PassportLoginData {
    val accountUid: AccountUid
    /**
     * Null when no phone number is part of the login.
     */
    val phoneNumber: String?
    val additionalActionResponse: PassportAdditionalActionResponse?
    val passportAccountInfo: PassportAccountInfo
}
