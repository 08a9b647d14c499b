package com.yandex.browser.portal.auth.api

import com.yandex.auth.browser.api.PassportApiUtils
import com.yandex.auth.browser.api.account.AccountUid

data class PortalAccountInfo(
    val uid: Long,
    val passportEnv: String,
    val passportTld: String,
    val login: String,
    val displayName: String,
    val email: String,
    val avatarId: String,
    val firstName: String,
    val lastName: String,
    val hasPlus: Boolean,
    val isChild: Boolean,
    val isStaff: Boolean
) {
    /**
     * Set once in the constructor and left out of equals. copy() computes it again.
     */
    val accountUid: AccountUid = AccountUid(uid, PassportApiUtils.subDomainToEnvironment(passportEnv))
    /**
     * For example, uid 0 or an empty TLD makes the account invalid.
     */
    val isValid: Boolean get() = uid > 0 && passportTld.isNotEmpty() && passportEnv.isNotEmpty()
}
