package com.yandex.auth.browser

import J.N
import android.accounts.Account
import com.yandex.xplat.common.YSDate
import com.yandex.yazeka.R
import org.chromium.base.Log
import org.chromium.components.signin.AccessTokenData
import org.chromium.components.signin.ConnectionRetry
import org.chromium.components.signin.YandexAccountManagerFacade
import org.chromium.components.signin.base.CoreAccountInfo
import org.chromium.google_apis.gaia.GoogleServiceAuthError

/**
 * Fetches an access token for [accountInfo] with [scope] and hands it to the native callback held
 * in [callback].
 */
class AccessTokenAuthTask(
    @JvmField val accountInfo: CoreAccountInfo,
    @JvmField val callback: YSDate,
    @JvmField val facade: YandexAccountManagerFacade,
    @JvmField val scope: String
) : ConnectionRetry.AuthTask<AccessTokenData> {

    override fun onFailure(error: GoogleServiceAuthError) {
        N.MTN9MD0o(null, 0L, error, callback.value)
    }

    /**
     * Success passes the token, and failure passes null with the error; both carry the value held
     * in callback.
     */
    override fun onSuccess(data: AccessTokenData) {
        val tags = this.callback
        N.MTN9MD0o(data.mToken, 0L, GoogleServiceAuthError(0), tags.value)
    }

    /**
     * The token is requested for an account built from the stored email and the passport account
     * type. The scope string is taken from scope.
     */
    override fun run(): AccessTokenData {
        val mDelegate = facade.mDelegate
        val mEmail = accountInfo.mEmail
        val string = Log.sApplicationContext.getString(R.string.passport_account_type)
        return mDelegate.getAuthToken(Account(mEmail, string), scope)
    }
}
