/*
 * Event holding the old and new portal token, each possibly null.
 */
package com.yandex.browser.portal.auth.api

import com.yandex.browser.base.observer.Event

data class PortalAccountTokenEvent(
    val portalType: Set<PortalType>,
    val oldToken: String?,
    val newToken: String?
) : Event
