/*
 * Stand-in for the sign-in service's passport API (session-6 decision): never signed in. It holds
 * no accounts and makes no keys or tokens; account calls fail with the passport API's own not-found
 * exception, token and authorization-URL calls with its not-authorized exception.
 */
package com.yandex.passport.internal.impl

import android.content.Context
import com.yandex.passport.api.KPassportApi
import com.yandex.passport.api.KPassportEnvironment
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.PassportToken
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.Filter
import io.appmetrica.analytics.impl.Ok

class KPassportApiImpl(val context: Context, val reporter: Ok) : KPassportApi {

    /** Read by [KPassportLimitedApiImpl]. */
    @JvmField
    val `limitedApi$delegate`: Lazy<KPassportLimitedApiImpl> = lazy { KPassportLimitedApiImpl(this) }

    override fun getLimitedApi(): KPassportLimitedApiImpl = `limitedApi$delegate`.value

    val contracts = PassportContractsImpl(NoScreensIntentFactory)

    /** What an authorization-URL request names. */
    class AuthorizationUrlBuilder {
        var primaryEnvironment: KPassportEnvironment? = null
        var primaryUid: PassportUid? = null
        var clientId: String? = null
        var redirectUri: String? = null
    }

    /** The accounts that pass the filter: none, as no one is signed in. */
    suspend fun getAccounts(filter: Filter.Builder.() -> Unit): Result<List<PassportAccount>> {
        Filter.Builder().apply(filter).build()
        return Result.success(emptyList())
    }

    suspend fun getAccount(uid: PassportUid): Result<PassportAccount> =
        Result.failure(PassportAccountNotFoundException(uid))

    suspend fun getToken(uid: PassportUid): Result<PassportToken> =
        Result.failure(PassportAccountNotAuthorizedException())

    suspend fun getToken(uid: PassportUid, credentials: Credentials): Result<PassportToken> =
        Result.failure(PassportAccountNotAuthorizedException())

    suspend fun getAuthorizationUrl(properties: AuthorizationUrlBuilder.() -> Unit): Result<String> {
        AuthorizationUrlBuilder().apply(properties)
        return Result.failure(PassportAccountNotAuthorizedException())
    }
}
