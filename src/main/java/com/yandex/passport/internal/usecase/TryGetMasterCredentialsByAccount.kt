/*
 * Resolves master credentials for an Android account. run reads the account's stored user info
 * JSON, takes its x_token_client_id and asks the provider for credentials for that client id in
 * the given environment. If any step throws an Exception, the environment's default master
 * credentials from the provider's properties are returned instead.
 */
package com.yandex.passport.internal.usecase

import android.accounts.Account
import com.yandex.passport.common.domain.UseCase
import com.evraro.cookies.getMasterCredentials
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import org.json.JSONObject

internal class TryGetMasterCredentialsByAccount(
    coroutineDispatchers: CoroutineDispatchers,
    private val masterCredentialsProvider: MasterCredentialsProvider,
    private val accountManagerHelper: AndroidAccountManagerHelper,
) : UseCase<TryGetMasterCredentialsByAccount.Params, PassportSdkCredentials?>(
    coroutineDispatchers.io
) {

    override suspend fun run(params: Params): PassportSdkCredentials? {
        return try {
            val account = params.account
            // Reads the raw user info string stored under user_info_body for this account; the
            // account manager can return null here.
            val userData = accountManagerHelper.accountManager.getUserData(account, "user_info_body")
            // Missing or malformed user info falls back to the default credentials below
            val xClientId = (if (userData != null) JSONObject(userData) else null)!!.getString("x_token_client_id")

            val credentials = masterCredentialsProvider.getByClientId(params.environment, xClientId)
            return credentials
        } catch (e: Exception) {
            // Covers a NullPointerException from absent user data, a JSONException from bad JSON
            // or a missing key, and errors from the provider. Throwables that are not Exceptions
            // still propagate.
            masterCredentialsProvider.properties.getMasterCredentials(params.environment)
        }
    }

    data class Params(
        val account: Account,
        val environment: Environment
    )
}
