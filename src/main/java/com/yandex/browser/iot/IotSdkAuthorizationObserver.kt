/*
 * Forwards portal account changes to the authorization flow held by the API's external bridge. It
 * acts only on events whose portal types include RU. For those, it emits the new account's uid, or
 * null, from a coroutine started in GlobalScope.
 */
package com.yandex.browser.iot

import com.yandex.browser.base.observer.Event
import com.yandex.browser.portal.auth.api.PortalAccountEvent
import com.yandex.browser.portal.auth.api.PortalAccountObserver
import com.yandex.browser.portal.auth.api.PortalType
import com.yandex.iot.interfaces.auth.AuthorizationUid
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IotSdkAuthorizationObserver(
    private val authorizationApi: IotSdkAuthorizationApi,
) : PortalAccountObserver {

    override fun onEvent(event: Event) {
        with(event as PortalAccountEvent) {
            if (portalType.contains(PortalType.RU)) {
                // An event with no new account yields a null uid, and that null is emitted as is
                // rather than skipped.
                val authorizationUid = newAccount?.run {
                    AuthorizationUid(1, accountUid.value)
                }
                // The bridge is read from the owning API each time an event arrives.
                val authorizationFlow =
                    authorizationApi.externalAuthorizationBridge.authorizationFlow
                // emit is a suspending call, so it runs in a new coroutine, and onEvent returns
                // before any collector receives the value.
                GlobalScope.launch { authorizationFlow.emit(authorizationUid) }
            }
        }
    }
}
