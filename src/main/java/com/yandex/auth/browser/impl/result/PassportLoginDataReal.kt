/*
 * Exposes a passport LoggedIn result as api login data and converts each field when it is read.
 */
package com.yandex.auth.browser.impl.result

import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.result.PassportAdditionalActionResponse
import com.yandex.auth.browser.api.result.PassportLoginData
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.auth.browser.impl.account.PassportAccountInfoDelegate
import com.yandex.passport.api.PassportAuthorizationResult

internal class PassportLoginDataReal(
    internal val externalLoginData: PassportAuthorizationResult.LoggedIn,
) : PassportLoginData {

    /**
     * The uid goes through InternalAccountUidFactory each time it is read.
     */
    override val accountUid: AccountUid
        get() = InternalAccountUidFactory.create(externalLoginData.uid)

    override val phoneNumber: String?
        get() = externalLoginData.phoneNumber

    /**
     * These getters build new wrappers on each access, so two reads of additionalActionResponse or
     * passportAccountInfo give distinct objects. A null response stays null.
     */
    override val additionalActionResponse: PassportAdditionalActionResponse?
        get() = externalLoginData
            .additionalActionResponse
            ?.let { PassportAdditionalActionResponse(it) }

    override val passportAccountInfo: PassportAccountInfo
        get() = PassportAccountInfoDelegate(externalLoginData.passportAccount)

}
