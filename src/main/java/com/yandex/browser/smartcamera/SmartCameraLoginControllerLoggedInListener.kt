package com.yandex.browser.smartcamera

import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController
import kotlinx.coroutines.channels.ProducerScope

internal class SmartCameraLoginControllerLoggedInListener(
    private val scope: ProducerScope<Boolean>,
    private val controller: SmartCameraLoginController
) : PortalLoginFlowController.LoginListener {
    /**
     * Reports the facade's current login state rather than reading it from authResult. trySend
     * drops the value if the channel is closed or full.
     */
    override fun onLoginResult(authResult: Int) {
        // Result code 3 leaves the login pending, so no state is reported for it.
        if (authResult != 3) {
            scope.trySend(controller.accountFacade.isLoggedIn())
        }
    }
}
