/*
 * Stand-in for the sign-in service's passport API (session-6 decision): never signed in. It holds
 * no accounts and makes no keys, tokens or codes; account calls fail with the passport API's own
 * not-found exception, token, code and track calls with its not-authorized exception, automatic
 * sign-in with its auto-login-impossible exception.
 */
package com.yandex.passport.internal.impl

import android.content.Context
import android.os.Bundle
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.PassportApi
import com.yandex.passport.api.PassportAuthorizationUrlProperties
import com.yandex.passport.api.PassportCode
import com.yandex.passport.api.PassportCredentialProvider
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportTrackPayload
import com.yandex.passport.api.PassportTurboAppAuthProperties
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.PushPlatform
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.api.exception.PassportAutoLoginImpossibleException
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.JwtToken
import com.yandex.passport.internal.properties.AutoLoginProperties
import io.appmetrica.analytics.impl.Ok

class PassportApiImpl(val context: Context, val reporter: Ok) : PassportApi {

    val contractsImpl = PassportContractsImpl(NoScreensIntentFactory)

    fun getAccounts(filter: PassportFilter?): List<PassportAccount> = emptyList()

    fun getAccount(uid: PassportUid): PassportAccount = throw PassportAccountNotFoundException(uid)

    fun getAccount(name: String?): PassportAccount = throw PassportAccountNotFoundException("name", name)

    fun removeAccount(uid: PassportUidImpl?): Unit = throw PassportAccountNotFoundException(uid)

    fun isXTokenValid(uid: PassportUid): Boolean = throw PassportAccountNotFoundException(uid)

    fun getTokenInternal(uid: PassportUidImpl, credentials: Credentials?): ClientToken =
        throw PassportAccountNotAuthorizedException()

    fun getAuthorizationUrl(properties: PassportAuthorizationUrlProperties): String =
        throw PassportAccountNotAuthorizedException()

    fun getCode(uid: PassportUidImpl, provider: PassportCredentialProvider): PassportCode =
        throw PassportAccountNotAuthorizedException()

    fun getChildCode(childUid: PassportUidImpl, parentUid: PassportUidImpl): PassportCode =
        throw PassportAccountNotAuthorizedException()

    fun getTrackPayload(uid: PassportUid, accessToken: String?): PassportTrackPayload =
        throw PassportAccountNotAuthorizedException()

    fun getTurboAppUserInfo(environment: PassportEnvironment, clientId: String?): JwtToken =
        throw PassportAccountNotAuthorizedException()

    fun getTurboAppAnonymizedUserInfo(properties: PassportTurboAppAuthProperties): JwtToken =
        throw PassportAccountNotAuthorizedException()

    /** No account is held, so none can be signed in automatically. */
    fun tryAutoLogin(context: Context, properties: AutoLoginProperties): Unit =
        throw PassportAutoLoginImpossibleException("No accounts")

    fun sendAuthToTrackWithExtra(uid: PassportUid, accessToken: String?, trackId: String?, persId: String?): Unit =
        throw PassportAccountNotAuthorizedException()

    /** No token was ever handed out, so there is none to drop. */
    fun dropToken(accessToken: String?) = Unit

    /** No account is signed in, so no push message is for this API. */
    fun onPushMessageReceived(bundle: Bundle?, pushType: String?): Boolean = false

    fun onNewPushToken(platform: PushPlatform?) = Unit

    fun overrideExperiments(experiments: Map<String, String>) = Unit
}
