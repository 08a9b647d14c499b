package com.yandex.browser.portal.auth.impl

import com.yandex.browser.portal.auth.api.PortalAccountInfo

/**
 * Told by a per-tld facade when its account info or token changed: tld, old and new info, old and
 * new token.
 */
typealias PortalAccountTokenUpdateAction =
    (String, PortalAccountInfo?, PortalAccountInfo?, String?, String?) -> Unit
