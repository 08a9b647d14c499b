/*
 * Turns a backend authorization into a saved local account and a Domik result. authorizeBySmsCode
 * looks up the client credentials for the environment, posts the track id to the SMS-code
 * endpoint, and parses the response into an AuthorizationResult. It then hands that result to
 * processAuthorizationResultForDomik, which saves the account, reports the received master token,
 * stores any client token and wraps everything in a DomikResultImpl. The account must be saved
 * first, because its uid keys both the report and the token storage.
 */
package com.yandex.passport.internal.helper

import androidx.compose.material.toPassportEnvironmentImpl

import com.yandex.passport.api.exception.PassportCredentialsNotFoundException
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.network.PostRequestBuilder
import com.yandex.passport.internal.ModernAccountFactory
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.core.accounts.FailedToAddAccountException
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.response.AuthorizationResult
import com.yandex.passport.internal.properties.Properties
import com.yandex.passport.internal.ui.domik.DomikResultImpl
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities
import com.yandex.passport.internal.usecase.ui.RegisterPhonishUseCase

import java.util.EnumSet

class DomikLoginHelper internal constructor(
    val clientChooser: ClientChooser,
    val properties: Properties,
    val loginController: LoginController,
    internal val registerPhonishUseCase: RegisterPhonishUseCase,
) {

    @Throws(PassportCredentialsNotFoundException::class, FailedToAddAccountException::class)
    fun authorizeBySmsCode(
        environment: Environment,
        trackId: String,
    ): DomikResultImpl {
        // If the environment has no client credentials, the method stops with
        // PassportCredentialsNotFoundException before any network call is made.
        val credentials = properties.getClientCredentials(environment)
            ?: throw PassportCredentialsNotFoundException(environment.toPassportEnvironmentImpl())

        val client = clientChooser.getBackendClient(environment)
        val clientId = credentials.decryptedId

        val builder = PostRequestBuilder(client.backendRequester.request().style as String)
        builder.path("/1/bundle/mobile/auth/sms_code/")
        // The track id is sent as a form field and is also passed to the parser, together with the
        // decrypted client id.
        builder.form("track_id", trackId)
        val authorizationResult: AuthorizationResult = client.execute(builder.build()) { response ->
            client.parseAuthorizationResult(response, trackId, clientId)
        }
        return processAuthorizationResultForDomik(
            environment = environment,
            result = authorizationResult,
            loginFromUser = null,
            analyticsFromValue = AnalyticsFromValue.AUTH_BY_SMS,
        )
    }

    @Throws(FailedToAddAccountException::class)
    fun processAuthorizationResultForDomik(
        environment: Environment,
        result: AuthorizationResult,
        loginFromUser: String?,
        analyticsFromValue: AnalyticsFromValue,
    ): DomikResultImpl {
        val userInfo = result.userInfo
        // The account returned by the saver supplies the uid, masterUid and userInfo used below,
        // not the one the factory built.
        val account = loginController.accountsSaver.saveModernAccount(
            ModernAccountFactory.create(environment, result.masterToken, userInfo, loginFromUser),
            analyticsFromValue.event,
            true,
        )
        val uid = account.uid
        loginController.tokenActionReporter.reportReceivedMasterToken(
            uid.value,
            account.masterUid?.value,
            account.userInfo.hasMasterToken,
            analyticsFromValue,
            userInfo.locationId,
        )
        val clientToken = result.clientToken
        // A null client token is not stored, and the result below then carries null as its
        // clientToken.
        if (clientToken != null) {
            loginController.databaseHelper.putClientToken(uid, clientToken)
        }
        // With requireExternalRegister null and an empty EnumSet, the result carries no further
        // registration activities.
        return DomikResultImpl(
            account = account,
            clientToken = result.clientToken,
            loginAction = analyticsFromValue.loginAction,
            requireExternalRegister = null,
            finishRegistrationActivities = EnumSet.noneOf(FinishRegistrationActivities::class.java),
        )
    }
}
