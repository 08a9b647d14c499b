/*
 * Narrows default-account observers to uid changes, forwarding an event only when the uids differ.
 */
package com.yandex.browser.portal.auth.api

interface DefaultPortalAccountUidObserver : DefaultPortalAccountObserver {

    override fun onDefaultAccountStateChanged(event: PortalAccountEvent) {
        // Two null accounts compare equal, so that event is dropped.
        if (event.oldAccount?.accountUid != event.newAccount?.accountUid) {
            onDefaultAccountUidChangedEvent(event)
        }
    }

    fun onDefaultAccountUidChangedEvent(event: PortalAccountEvent)
}
