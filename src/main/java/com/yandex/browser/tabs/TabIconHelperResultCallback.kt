package com.yandex.browser.tabs

import com.yandex.browser.turboapps.api.systempermissions.PermissionResultCallback
import com.yandex.browser.turboapps.geolocation.TurboAppGeolocationDelegate

/**
 * The answer to a turbo app's location request: granted reports 0 to the permission callback,
 * refused reports 1, and either ends the delegate's running request.
 */
class TabIconHelperResultCallback(
    private val callback: PermissionResultCallback,
    private val delegate: TurboAppGeolocationDelegate,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        callback.accept(if (!granted) 1 else 0)
        delegate.requesting = false
    }
}
