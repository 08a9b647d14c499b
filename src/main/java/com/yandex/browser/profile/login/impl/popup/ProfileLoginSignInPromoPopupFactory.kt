/*
 * Holds what a sign-in promo popup needs: a common popup factory, three lazily resolved providers
 * typed as Any, and a UI coroutine scope. It defines no behavior of its own.
 */
package com.yandex.browser.profile.login.impl.popup

import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.yatagan.Lazy

class ProfileLoginSignInPromoPopupFactory(
    val commonPopupFactory: CommonPopupFactoryImpl,
    val profileAccountProvider: Lazy<Any>,
    val portalAccountProvider: Lazy<Any>,
    val profileLoginAuthFlowController: Lazy<Any>,
    uiScope: ActivityCoroutineScope,
) {

    /**
     * The constructor's activity scope is kept only as this UiScope-typed property, so users of
     * the factory see it as a UiScope.
     */
    val uiScope: UiScope = uiScope
}
