/*
 * Carries out each authorization UI request taken from a flow by mapping it to one action.
 * Authorization opens the legal info screen through the router, and Logout queues a background
 * sign-out on the portal controller. Relogin and BindPhone start launchers fetched by property
 * type from the UI API's launcher provider. Both the router and the UI API come from casting
 * fields of the QR presentation service, so a service of the wrong kind fails with a
 * ClassCastException. Each uid goes through toInternalUid before it reaches the portal or a
 * launcher.
 */
package com.yandex.iot.authorization.services.ui

import com.yandex.auth.browser.api.result.BindPhoneProperties
import com.yandex.auth.browser.api.result.LoginProperties
import com.yandex.browser.iot.ui.IotAuthorizationUiApiJavaCompat
import com.yandex.browser.portal.auth.api.authentication.AuthenticationType
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal
import com.yandex.iot.navigation.domain.Router
import com.yandex.iot.navigation.state.NavigationScreen
import com.yandex.iot.qr.presentation.QrPresentationService
import io.ktor.http.toInternalUid
import kotlinx.coroutines.flow.FlowCollector
import com.yandex.browser.portal.auth.impl.authentication.`PortalAuthenticationControllerInternal$BgSignOutRequest`

internal class RequestCollector(
    private val service: QrPresentationService,
) : FlowCollector<AuthorizationUiRequest> {

    override suspend fun emit(value: AuthorizationUiRequest) {
        // All branches below except Authorization go through this cast, and it throws if the
        // service was built in its QR scanning form (requestsV2 is then null).
        val uiApi = service.requestsV2 as IotAuthorizationUiApiJavaCompat
        when (value) {
            is AuthorizationUiRequest.Authorization -> {
                (service.responseConsumer as Router).navigateTo(NavigationScreen.LegalInfo)
            }
            is AuthorizationUiRequest.Logout -> {
                val uid = value.uid
                val portalWebSignInController = uiApi.portalWebSignInController
                val accountUid = uid.toInternalUid()
                // The sign-out request is built from the controller itself, the MANUAL
                // authentication type, the fixed string "ru", this subdomain and a callback that
                // calls uiApi.onLogoutCompleted.
                val environmentSubdomain = portalWebSignInController.mPortalUrlsProvider
                    .passportEnvironmentProvider.environmentSubdomain
                // Background sign-out of the account from the portal
                portalWebSignInController.addRequest(
                    `PortalAuthenticationControllerInternal$BgSignOutRequest`(
                        portalWebSignInController,
                        AuthenticationType.MANUAL,
                        accountUid,
                        "ru",
                        environmentSubdomain,
                        { uiApi.onLogoutCompleted() },
                        true
                    )
                )
            }
            is AuthorizationUiRequest.Relogin -> {
                val uid = value.uid
                // The launcher is looked up by its LoginProperties type together with the login
                // registrar, and the BindPhone branch does the same with the phone registrar.
                val authorizationLauncher = uiApi.launchersProvider
                    .get<LoginProperties>(uiApi.loginLauncherRegistrar)
                val properties = LoginProperties(
                    "browser_android_login_new_token",
                    uid.toInternalUid()
                )
                authorizationLauncher.launch(properties)
            }
            is AuthorizationUiRequest.BindPhone -> {
                val uid = value.uid
                val phoneNumber = value.phoneNumber
                val disablePhoneEditing = value.disablePhoneEditing
                val bindPhoneLauncher = uiApi.launchersProvider
                    .get<BindPhoneProperties>(uiApi.phoneLauncherRegistrar)
                // The check disablePhoneEditing == true maps a null flag to false, so phone
                // editing stays enabled unless the request sets the flag to true.
                val properties = BindPhoneProperties(
                    uid.toInternalUid(),
                    phoneNumber,
                    disablePhoneEditing == true,
                )
                bindPhoneLauncher.launch(properties)
            }
        }
    }

}
