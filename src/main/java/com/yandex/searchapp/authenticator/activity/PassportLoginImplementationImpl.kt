/*
 * Connects the entry point's passport requests to the activity. Each method launches the matching
 * launcher registered in onCreate and returns the shared flow that launcher's callback emits into.
 */
package com.yandex.searchapp.authenticator.activity

import android.net.Uri
import com.yandex.passport.api.PassportAuthorizationResult
import com.yandex.passport.api.PassportConfirmQrResult
import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation
import com.yandex.passport.api.PassportLoginProperties
import kotlinx.coroutines.flow.Flow

class PassportLoginImplementationImpl(
    private val activity: AuthenticatorActivity,
) : PassportLoginImplementation {
    override fun login(properties: PassportLoginProperties): Flow<PassportAuthorizationResult> {
        activity.authLauncher.launch(properties)
        // This flow replays its latest value, so it may first deliver the result of an earlier
        // launch.
        return activity.passportAuthorizationResult
    }

    override fun confirmQrAuthorization(uri: Uri): Flow<PassportConfirmQrResult> {
        activity.confirmByQrLauncher.launch(uri)
        return activity.passportConfirmQrResult
    }
}
