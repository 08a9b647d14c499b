/*
 * Adapts the profile-login account model and auth flow controller to the smart camera
 * LoginController interface. loginState merges the account, OAuth token and in-flow flows into a
 * single AuthProcessState, while email, token and isLoggedIn read current values on demand.
 * startLogin launches a coroutine on the UI scope that calls launchLogin, which starts an
 * unspecified login flow labelled as a smart camera login.
 */
package com.yandex.browser.smartcamera

import coil.util.account
import coil.util.isSignedIn
import coil.util.oAuthToken
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl
import com.yandex.smartcam.LoginController
import com.yandex.smartcamera.multiplatform.common.auth.AuthProcessState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ProfileLoginSmartCameraLoginController(
    profileLoginAuthFlowController: ProfileLoginAuthFlowControllerImpl,
    private val profileLoginAccountProvider: ProfileLoginAccountModel,
    uiScope: ActivityCoroutineScope
) : LoginController {
    internal val profileLoginAuthFlowController: ProfileLoginAuthFlowController = profileLoginAuthFlowController
    private val uiScope: UiScope = uiScope

    override val loginState: Flow<AuthProcessState> = combine(
        flow = profileLoginAccountProvider.accountFlow,
        flow2 = profileLoginAccountProvider.oAuthTokenFlow,
        flow3 = profileLoginAuthFlowController.isInFlow
    ) { account, token, isInFlow ->
        when {
            // An active auth flow takes precedence over account state, so a user who already has
            // both an account and a token still reads as AUTH_IN_PROGRESS while the flow runs.
            isInFlow -> AuthProcessState.AUTH_IN_PROGRESS
            // Both an account and a token must be present; an account whose token is still null
            // counts as NOT_LOGGED_IN.
            account != null && token != null -> AuthProcessState.LOGGED_IN
            else -> AuthProcessState.NOT_LOGGED_IN
        }
    }

    override val email: String?
        get() = profileLoginAccountProvider.account()?.nativeDefaultEmail

    override val token: String?
        get() = profileLoginAccountProvider.oAuthToken()?.value

    override fun isLoggedIn(): Boolean {
        return profileLoginAccountProvider.isSignedIn
    }

    override fun startLogin() {
        uiScope.launch { launchLogin() }
    }
}

suspend fun ProfileLoginSmartCameraLoginController.launchLogin() {
    profileLoginAuthFlowController.launch(
        ProfileLoginAuthFlowController.AuthParams.Login.Unspecified("smart camera login")
    )
}
