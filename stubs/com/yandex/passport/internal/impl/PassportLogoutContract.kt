/*
 * Stand-in for the sign-in service's screen contracts (session-6 decision: never signed in). One
 * contract per flow kind; it opens no screen and answers at once that no one is signed in, with the
 * passport API's own not-authorized exception where the flow's result carries one.
 */
package com.yandex.passport.internal.impl

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.passport.api.KPassportIntentFactory
import com.yandex.passport.api.PassportAuthorizationResult
import com.yandex.passport.api.PassportBindPhoneProperties
import com.yandex.passport.api.PassportConfirmQrResult
import com.yandex.passport.api.PassportDeleteResult
import com.yandex.passport.api.PassportLoginProperties
import com.yandex.passport.api.PassportLogoutProperties
import com.yandex.passport.api.PassportLogoutResult
import com.yandex.passport.api.PassportResetCurrentAccountProperties
import com.yandex.passport.api.PassportSocialApplicationBindProperties
import com.yandex.passport.api.PassportTurboAppAuthProperties
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException

/**
 * Kinds: 0 logout, 1 login, 2 bind phone, 3 QR confirmation, 4 reset current account, 6 social
 * application binding, 7 account deletion; the (factory, contracts) form is the turbo-app auth.
 */
class PassportLogoutContract(private val intentFactory: KPassportIntentFactory, private val kind: Int) :
    ActivityResultContract<Any?, Any?>() {

    constructor(intentFactory: KPassportIntentFactory, contracts: PassportContractsImpl) : this(intentFactory, TURBO_APP_AUTH)

    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        0 -> intentFactory.createLogoutIntent(context, input as PassportLogoutProperties)
        1 -> intentFactory.createLoginIntent(context, input as PassportLoginProperties)
        2 -> intentFactory.createBindPhoneIntent(context, input as PassportBindPhoneProperties)
        3 -> intentFactory.createConfirmQrAuthorizationIntent(context, input as Uri)
        4 -> intentFactory.createResetCurrentAccountIntent(context, input as PassportResetCurrentAccountProperties)
        6 -> intentFactory.createSocialApplicationBindIntent(context, input as PassportSocialApplicationBindProperties)
        7 -> intentFactory.createDeleteAccount(context, input as PassportUid)
        else -> intentFactory.createTurboAppAuthIntent(context, input as PassportTurboAppAuthProperties)
    }

    /** No screen is opened: the flow ends at once. */
    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?> =
        SynchronousResult(notSignedIn())

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = notSignedIn()

    private fun notSignedIn(): Any? {
        val error = PassportAccountNotAuthorizedException()
        return when (kind) {
            0 -> PassportLogoutResult.FailedWithException(error)
            1, 2 -> PassportAuthorizationResult.FailedWithException(error)
            3 -> PassportConfirmQrResult.FailedWithException(error)
            4, TURBO_APP_AUTH -> Result.failure<Any>(error)
            7 -> PassportDeleteResult.FailedWithException(error)
            // The social binding's result type is in no file: nothing is bound.
            else -> null
        }
    }

    private companion object {
        const val TURBO_APP_AUTH = 8
    }
}

/** The stand-in's intent factory: the sign-in service has no screens here. */
internal object NoScreensIntentFactory : KPassportIntentFactory {
    private fun none(): Nothing = throw IllegalStateException("the sign-in service stand-in has no screens")
    override fun createBindPhoneIntent(context: Context, properties: PassportBindPhoneProperties): Intent = none()
    override fun createConfirmQrAuthorizationIntent(context: Context, uri: Uri): Intent = none()
    override fun createDeleteAccount(context: Context, uid: PassportUid): Intent = none()
    override fun createLoginIntent(context: Context, properties: PassportLoginProperties): Intent = none()
    override fun createLogoutIntent(context: Context, properties: PassportLogoutProperties): Intent = none()
    override fun createResetCurrentAccountIntent(context: Context, properties: PassportResetCurrentAccountProperties): Intent = none()
    override fun createSetCurrentAccountIntent(context: Context, properties: com.yandex.passport.api.PassportSetCurrentAccountProperties): Intent = none()
    override fun createSocialApplicationBindIntent(context: Context, properties: PassportSocialApplicationBindProperties): Intent = none()
    override fun createTurboAppAuthIntent(context: Context, properties: PassportTurboAppAuthProperties): Intent = none()
}
