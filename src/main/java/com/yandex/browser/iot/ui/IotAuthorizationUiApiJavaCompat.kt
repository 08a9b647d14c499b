/*
 * Turns Passport login and phone-binding results into a portal sign-in and then into a replaying
 * flow of authorization UI results. Two registrars from the factory get the Passport API from the
 * provider and send every result to handlePassportLoginResult. A successful login queues a
 * background sign-in request on the portal controller, and that request's callback later maps its
 * outcome to a result. Other login outcomes map to a result straight away. Every result goes
 * through onResult, which emits into resultFlow on the owner's lifecycle scope.
 */
package com.yandex.browser.iot.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.yandex.auth.browser.api.java.PassportApiFacadeJava
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry
import com.yandex.auth.browser.api.result.LazyPassportResultRegistrar
import com.yandex.auth.browser.api.result.PassportLoginCancelledResult
import com.yandex.auth.browser.api.result.PassportLoginFailedResult
import com.yandex.auth.browser.api.result.PassportLoginForbiddenResult
import com.yandex.auth.browser.api.result.PassportLoginOpenUrlResult
import com.yandex.auth.browser.api.result.PassportLoginResult
import com.yandex.auth.browser.api.result.PassportLoginSuccessfulResult
import com.yandex.auth.browser.impl.result.LazyPassportResultRegistrarFactoryImpl
import com.yandex.yatagan.Lazy
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal
import com.yandex.browser.portal.auth.impl.authentication.`PortalAuthenticationControllerInternal$BgSignInRequest`
import com.yandex.browser.portal.auth.api.authentication.AuthenticationType
import com.yandex.iot.interfaces.auth.AuthorizationUiResult
import com.yandex.iot.interfaces.auth.`AuthorizationUiResult$Authorized`
import com.yandex.iot.interfaces.auth.`AuthorizationUiResult$Cancel`
import io.ktor.http.toAuthorizationAccount
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class IotAuthorizationUiApiJavaCompat(
    activity: LifecycleOwner,
    passportResultRegistrarFactory: LazyPassportResultRegistrarFactoryImpl,
    passportAPIProvider: Lazy<*>,
    internal val launchersProvider: LazyPassportResultLauncherRegistry,
    internal val portalWebSignInController: PortalAuthenticationControllerInternal,
) : LazyPassportResultLauncherDelegate {

    /**
     * Bound to the lifecycle owner, so emissions launched after the owner is destroyed never run.
     */
    private val emitScope = activity.lifecycleScope
    /**
     * A replay of one keeps only the latest result, so a collector that subscribes late still gets
     * the last outcome while older ones are overwritten.
     */
    internal val resultFlow =
        MutableSharedFlow<AuthorizationUiResult>(
            replay = 1
        )


    /**
     * The cast throws ClassCastException if the provider yields anything other than a
     * PassportApiFacadeJava.
     */
    internal val loginLauncherRegistrar =
        passportResultRegistrarFactory.createLazyPassportResultRegistrar {
            (passportAPIProvider.get() as PassportApiFacadeJava).createLoginRegistrar(
                ::handlePassportLoginResult
            )
        }

    /**
     * Phone binding shares the login handler, so its outcomes map to the same UI results as a
     * plain login.
     */
    internal val phoneLauncherRegistrar =
        passportResultRegistrarFactory.createLazyPassportResultRegistrar {
            (passportAPIProvider.get() as PassportApiFacadeJava).createBindPhoneRegistrar(
                ::handlePassportLoginResult
            )
        }

    /**
     * A success emits nothing yet; every other outcome emits at once.
     */
    private fun handlePassportLoginResult(result: PassportLoginResult) {
        when (result) {
            is PassportLoginSuccessfulResult -> {
                val passportAccountInfo = result.loginData.passportAccountInfo
                // The subdomain is read when the request is built, so the request keeps that
                // value.
                val environmentSubdomain = portalWebSignInController.mPortalUrlsProvider
                    .passportEnvironmentProvider.environmentSubdomain
                // The UI result arrives only when the queued request's callback fires, and that
                // callback delivers it through onResult.
                portalWebSignInController.addRequest(
                    `PortalAuthenticationControllerInternal$BgSignInRequest`(
                        portalWebSignInController,
                        AuthenticationType.MANUAL,
                        passportAccountInfo.uid,
                        "ru",
                        environmentSubdomain,
                        object : PortalWebSignInController.SignRequestCallback {
                            // Result 0 is a failed portal sign-in, 1 a signed-in account, 2 a
                            // cancel; any other value delivers nothing.
                            override fun onSignRequestFinished(data: PortalWebSignInController.SignRequestCallback.Data) {
                                when (data.result) {
                                    0 -> onResult(`AuthorizationUiResult$Cancel`.`INSTANCE$1`)
                                    // Uses the account info captured from the Passport login, not
                                    // data from the portal callback.
                                    1 -> onResult(`AuthorizationUiResult$Authorized`(passportAccountInfo.toAuthorizationAccount()))
                                    2 -> onResult(`AuthorizationUiResult$Cancel`.INSTANCE)
                                }
                            }
                        }
                    )
                )
            }

            // A user cancel gives the same result as a portal cancel, code 2 in the callback.
            PassportLoginCancelledResult -> {
                onResult(`AuthorizationUiResult$Cancel`.INSTANCE)
            }

            is PassportLoginFailedResult,
            PassportLoginForbiddenResult,
            is PassportLoginOpenUrlResult -> {
                // Failures, forbidden logins and requests to open a URL all surface as a failed
                // sign-in.
                onResult(`AuthorizationUiResult$Cancel`.`INSTANCE$1`)
            }
        }
    }

    /** A finished portal sign-out reports the logged-out result. */
    fun onLogoutCompleted() = onResult(`AuthorizationUiResult$Cancel`.`INSTANCE$2`)

    /**
     * Launches a new coroutine so that callers outside coroutines, such as the Passport and portal
     * callbacks, can emit into the suspending flow.
     */
    fun onResult(result: AuthorizationUiResult) {
        emitScope.launch { resultFlow.emit(result) }
    }

    /**
     * Returns the login registrar first and the phone registrar second.
     */
    override fun provideLazyPassportResultRegistrars(): List<LazyPassportResultRegistrar> =
        listOf(
            loginLauncherRegistrar,
            phoneLauncherRegistrar,
        )
}
