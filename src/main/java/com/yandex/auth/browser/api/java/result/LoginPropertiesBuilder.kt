/*
 * Gathers login screen settings in mutable fields, for Java callers that can't use named
 * arguments. Each field starts at LoginProperties' own default. Build copies the current values
 * into a new LoginProperties, so changes made afterwards don't reach results already built.
 */
package com.yandex.auth.browser.api.java.result

import com.yandex.auth.browser.api.PassportUiTheme
import com.yandex.auth.browser.api.account.AccountListShowMode
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.result.LoginProperties

/** Builds login screen properties step by step, for Java callers. */
class LoginPropertiesBuilder(var source: String) {
    /**
     * Null leaves the account to choose open.
     */
    var uid: AccountUid? = null
    var phoneNumber: String? = null
    var loginHint: String? = null
    /**
     * UNSPECIFIED leaves the choice of theme to passport.
     */
    var theme: PassportUiTheme = PassportUiTheme.UNSPECIFIED
    var requireRegistrationOnly: Boolean = false
    var fixedAccountOnly: Boolean = false
    var forceAuthorize: Boolean = false
    /**
     * True by default, so the account that logs in becomes the current one unless this is turned
     * off.
     */
    var setAsCurrent: Boolean = true
    var showMode: AccountListShowMode = AccountListShowMode.FULLSCREEN
    var origin: String? = null

    /** Lets the block set what it needs, and hands back this builder. */
    fun consume(block: (LoginPropertiesBuilder) -> Unit): LoginPropertiesBuilder = apply { block(this) }

    /**
     * Builds a new value on every call; allowShowBackButton is never passed, so it always keeps
     * its default, false.
     */
    fun build(): LoginProperties = LoginProperties(
        source = source,
        uid = uid,
        phoneNumber = phoneNumber,
        loginHint = loginHint,
        theme = theme,
        requireRegistrationOnly = requireRegistrationOnly,
        fixedAccountOnly = fixedAccountOnly,
        forceAuthorize = forceAuthorize,
        setAsCurrent = setAsCurrent,
        showMode = showMode,
        origin = origin,
    )
}
