package com.yandex.auth.browser.api.result

import com.yandex.auth.browser.api.PassportUiTheme
import com.yandex.auth.browser.api.account.AccountListShowMode
import com.yandex.auth.browser.api.account.AccountUid

/** What a login screen is opened with. */
data class LoginProperties(
    val source: String,
    val uid: AccountUid? = null,
    val phoneNumber: String? = null,
    val loginHint: String? = null,
    val theme: PassportUiTheme = PassportUiTheme.UNSPECIFIED,
    val requireRegistrationOnly: Boolean = false,
    val fixedAccountOnly: Boolean = false,
    val forceAuthorize: Boolean = false,
    val setAsCurrent: Boolean = true,
    val showMode: AccountListShowMode = AccountListShowMode.FULLSCREEN,
    val origin: String? = null,
    val allowShowBackButton: Boolean = false,
) {
    /** The form the profile login screen calls, naming the account and phone to log in with. */
    constructor(
        source: String,
        accountUidToLogin: AccountUid?,
        phoneToLogin: String?,
        forceAuthorize: Boolean,
        allowShowBackButton: Boolean,
        registrationOnly: Boolean,
        origin: String?,
    ) : this(
        source = source,
        uid = accountUidToLogin,
        phoneNumber = phoneToLogin,
        requireRegistrationOnly = registrationOnly,
        forceAuthorize = forceAuthorize,
        origin = origin,
        allowShowBackButton = allowShowBackButton,
    )
}
