/*
 * Describes the login-flow contract: a parameter bundle for one login request, a callback whose
 * hooks default to no-ops, and a listener for the final result code.
 */
package com.yandex.browser.portal.auth.api.login

import com.yandex.auth.browser.api.PassportUiTheme
import com.yandex.auth.browser.api.account.AccountListShowMode
import com.yandex.auth.browser.api.account.AccountUid

interface PortalLoginFlowController {

    data class LoginParams @JvmOverloads constructor(
        val loginSource: String,
        var loginCallback: LoginCallback? = null,
        var theme: PassportUiTheme = PassportUiTheme.UNSPECIFIED,
        var alwaysShowUi: Boolean = false,
        var uid: AccountUid? = null,
        var loginHint: String? = null,
        val tld: String? = null,
        var phone: String? = null,
        val showMode: AccountListShowMode = AccountListShowMode.FULLSCREEN,
        var alwaysAuthorizeWeb: Boolean = false
    )

    interface LoginCallback {

        fun onAmInterfaceShown() { }

        fun onAmActivityResult(resultCode: Int) { }

        fun onBaseTldAuthorizationResult(resultCode: Int, uid: AccountUid?) { }

        fun onAuthorizationOnTldResult(result: Map<*, *>?) { }
    }

    /**
     * Unlike LoginCallback, its single method has no default body, so every implementer must
     * handle it.
     */
    interface LoginListener {

        fun onLoginResult(resultCode: Int)
    }
}
