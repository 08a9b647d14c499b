/*
 * Builds set-default-browser popup params from the callback, wraps them in a common popup, shows
 * it, and returns it so the caller can later hide or query it.
 */
package com.yandex.browser.onboarding.popups

import com.yandex.browser.onboarding.CommonPopupFactoryImpl

internal class FallbackPopupHelper(
    val fallbackPopupFactory: CommonPopupFactoryImpl,
    val factory: SetDefaultBrowserPopupParamsFactory
) {
    fun showFallbackPopupIfAvailable(callback: () -> Unit = {}): CommonPopupFactoryImpl.CommonPopup {
        val params = factory.create(callback)
        val popup = fallbackPopupFactory.CommonPopup(params)
        popup.show()
        return popup
    }
}
