package com.yandex.browser.profile.login.impl.internal.auth

import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.browser.profile.login.api.ProfileDataTypes
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthResult

/**
 * The sync side of the profile login flow: turns sync on for the signed-in account, or off.
 * Either call may time out; disableSync gives its failure back as a value, null on success.
 */
interface IProfileSyncManager {

    suspend fun enableSync(
        profileLoginSource: String,
        account: PassportAccountInfo,
        profileData: ProfileDataTypes,
        updateSyncSettings: Boolean,
    ): AuthResult

    suspend fun disableSync(profileLoginSource: String, reason: Int): Throwable?
}
