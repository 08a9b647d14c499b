package com.yandex.browser.startup

import android.app.Application
import com.yandex.auth.browser.api.account.AccountUidFactory

/** What the profile-login flow needs to start its auth activity: the application and the uid factory for the extras. */
class ProfileLoginAuthActivityLauncher(
    val application: Application,
    val accountUidFactory: AccountUidFactory,
)
