/*
 * Holds the popup factory, location permission requester and activity permission wrapper that the
 * kind-based lambda in this package reads; paymentKitFactory is accepted but not kept.
 */
package com.yandex.browser.onboarding.popups

import com.yandex.browser.geotune.AFGPermissionRequester
import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.payment.PaymentKitFactory
import ru.yandex.mt.permissions.ActivityPermissionWrapper

class AFGPermissionPopupFactory(
    val popupFactory: CommonPopupFactoryImpl,
    val requester: AFGPermissionRequester,
    val delegate: ActivityPermissionWrapper,
    paymentKitFactory: PaymentKitFactory
) {

}
