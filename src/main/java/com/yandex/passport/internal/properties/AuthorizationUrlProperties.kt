package com.yandex.passport.internal.properties

import com.yandex.passport.api.PassportAuthorizationUrlProperties
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.PassportUidImpl

/**
 * What an authorization URL is built from: the account, the URL to return to, the domain zone and
 * the analytics parameters sent with it.
 */
class AuthorizationUrlProperties(
    private val uid: PassportUidImpl,
    private val returnUrl: String,
    private val tld: String,
    private val analyticsParams: Map<String, String>,
) : PassportAuthorizationUrlProperties {

    override fun getUid(): PassportUid = uid

    override fun getReturnUrl(): String = returnUrl

    override fun getTld(): String = tld

    override fun getAnalyticsParams(): Map<String, String> = analyticsParams

    /** Collects the values one by one; the analytics parameters start empty. */
    class Builder {
        var uid: PassportUid? = null
        var returnUrl: String? = null
        var tld: String? = null
        val analyticsParams: MutableMap<String, String> = LinkedHashMap()
    }
}
