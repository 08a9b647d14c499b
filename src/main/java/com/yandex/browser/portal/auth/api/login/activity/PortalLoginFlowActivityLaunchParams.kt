/*
 * Carries the values for launching the portal login flow; only source has no default.
 */
package com.yandex.browser.portal.auth.api.login.activity

data class PortalLoginFlowActivityLaunchParams @JvmOverloads constructor(
    val source: String,
    val phone: String? = null,
    val redirectUrl: String? = null,
    val alwaysShowUi: Boolean = true,
    val alwaysAuthorizeWeb: Boolean = false
)
