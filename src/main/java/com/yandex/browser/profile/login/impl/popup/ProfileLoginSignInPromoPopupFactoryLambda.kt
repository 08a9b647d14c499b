/*
 * Supplies the two actions of the sign-in promo popup, chosen by kind. Kind 0 answers whether the
 * popup should be held back, and any other kind starts the promo. Both actions take their
 * dependencies from the shared factory. The check reads fresh values from the providers,
 * preferences and remote config on each call.
 */
package com.yandex.browser.profile.login.impl.popup

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.iot.common.service.launchSignInPromo
import kotlinx.coroutines.launch

class ProfileLoginSignInPromoPopupFactoryLambda(
    val factory: ProfileLoginSignInPromoPopupFactory,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // True when the user is already signed in, logged in to the portal, inside an auth flow,
                // or the app has not yet been started the configured number of times.
                val signedIn = (factory.profileAccountProvider.get() as ProfileLoginAccountModel).isSignedIn()
                // All four conditions are computed before the OR, so every provider's get() runs
                // on each call even when an earlier condition is already true.
                val loggedIn = (factory.portalAccountProvider.get() as PortalAccountFacadeImpl).isLoggedIn()
                val inAuthFlow = (factory.profileLoginAuthFlowController.get() as ProfileLoginAuthFlowControllerImpl)
                    .isInFlow.value
                // The counter and the config threshold both default to 0, so with no threshold
                // this condition is false for a non-negative counter. With a threshold of 3 and a
                // counter of 2 it is true.
                val startValue = CommonPreferences.getInt("installation_state.start_counter", 0)
                val belowStartCount = startValue < ConfigCore.getParam_kN8jCws(
                    Features.SEARCHAPP_PROFILE_LOGIN,
                    "sign_in_promo_popup_start_count",
                    0,
                )
                return signedIn || loggedIn || inAuthFlow || belowStartCount
            }
            else -> {
                // Returns Unit at once, and the promo runs later in a coroutine on the UI scope.
                factory.uiScope.launch { factory.launchSignInPromo() }
                return Unit
            }
        }
    }
}
