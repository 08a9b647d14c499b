/*
 * Declares a silent sign-in request that identifies the account either by full account info or by
 * account uid, with an optional callback carried in the params. The uid form defaults to no
 * callback.
 */
package com.yandex.browser.sync

import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo

import org.chromium.base.Callback

interface SyncSignInSilentController {

    fun requestSignIn(params: SignInParams)

    sealed interface SignInParams {
        val callback: Callback<out Any?>?

        data class ByAccount(
            val account: PassportAccountInfo,
            override val callback: Callback<*>?,
        ) : SignInParams

        data class ByAccountUid(
            val accountUid: AccountUid,
            override val callback: Callback<*>? = null,
        ) : SignInParams
    }
}
