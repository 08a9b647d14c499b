/*
 * Login data built from a given uid and account info, not from a passport authorization result.
 */
package com.yandex.auth.browser.impl.result

import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.result.PassportLoginData
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.passport.api.PassportUid

internal class PassportLoginDataFake(
    private val externalUid: PassportUid,
    override val passportAccountInfo: PassportAccountInfo,
) : PassportLoginData {

    /**
     * A new AccountUid is made from externalUid on every read.
     */
    override val accountUid: AccountUid
        get() = InternalAccountUidFactory.create(externalUid)

    /**
     * Typed as Nothing?, so phoneNumber and additionalActionResponse are always null here.
     */
    override val phoneNumber: Nothing?
        get() = null

    override val additionalActionResponse: Nothing?
        get() = null

}
