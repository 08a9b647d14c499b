/*
 * Event holding the old and new portal account, each possibly null.
 */
package com.yandex.browser.portal.auth.api

import com.yandex.browser.base.observer.Event

data class PortalAccountEvent(
    val portalType: Set<PortalType>,
    val oldAccount: PortalAccountInfo?,
    val newAccount: PortalAccountInfo?
) : Event
