/*
 * Adapts the portal login flow controller and account facade to the smart camera LoginController
 * interface. loggedInFlow emits the facade's current login state and then updates from a
 * registered login listener, and loginState combines it with authProcessFlow into an
 * AuthProcessState. startLogin sets authProcessFlow to true before starting the portal login, and
 * the login callback later sets it from the result code.
 */
package com.yandex.browser.smartcamera

import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl
import com.yandex.smartcam.LoginController
import com.yandex.smartcamera.multiplatform.common.auth.AuthProcessState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine

class SmartCameraLoginController(
    loginController: PortalLoginFlowControllerImpl,
    internal val accountFacade: PortalAccountFacadeImpl
) : LoginController {
    internal val loginController: PortalLoginFlowControllerImpl = loginController

    private val loggedInFlow: Flow<Boolean> = callbackFlow {
        val listener = SmartCameraLoginControllerLoggedInListener(this, this@SmartCameraLoginController)
        // The current state is sent before the listener is registered, so collectors get a value
        // even if no login event ever arrives; the listener is removed again when collection
        // stops.
        trySend(accountFacade.isLoggedIn())
        loginController.loginListeners.addObserver(listener)
        awaitClose { loginController.loginListeners.removeObserver(listener) }
    }

    /**
     * True from startLogin until the login callback reports any result code other than 3.
     */
    @JvmField internal val authProcessFlow = MutableStateFlow(false)

    override val loginState: Flow<AuthProcessState> = combine(
        loggedInFlow,
        authProcessFlow.asStateFlow()
    ) { loggedIn, isAuthInProgress -> when {
        isAuthInProgress -> AuthProcessState.AUTH_IN_PROGRESS
        loggedIn -> AuthProcessState.LOGGED_IN
        else -> AuthProcessState.NOT_LOGGED_IN
    } }
    override val email: String?
        get() = accountFacade.accountInfo?.email

    override val token: String?
        get() = accountFacade.token

    override fun isLoggedIn(): Boolean {
        return accountFacade.isLoggedIn()
    }

    override fun startLogin() {

        // Set before starting the flow so loginState reads AUTH_IN_PROGRESS at once, even before
        // the first callback arrives.
        authProcessFlow.value = true

        val params = PortalLoginFlowController.LoginParams(
            "browser_android_login_smart_camera",
            object : PortalLoginFlowController.LoginCallback {
                override fun onBaseTldAuthorizationResult(
                    resultCode: Int,
                    uid: AccountUid?
                ) {
                    // Only result code 3 keeps the authorization in progress.
                    authProcessFlow.value = resultCode == 3
                }
            }
        )
        loginController.startLogin(params)
    }
}
