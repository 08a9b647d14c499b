package com.yandex.browser.div.profile

import android.content.res.Resources
import com.yandex.browser.div.profile.extension.passport.PassportAccountInfoProxy
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import kotlinx.coroutines.launch

/**
 * Login information provider for the account widget, backed by the profile login state.
 */
class ProfileAccountInfoProxy(
    scope: ActivityCoroutineScope,
    val loginStateProvider: ProfileLoginUiStateProviderImpl,
    val resources: Resources
) : PassportAccountInfoProxy() {

    init {
        // Collecting runs in the activity scope, so it is cancelled together with that scope
        // instead of outliving the activity.
        scope.launch { loginStateProvider.loginStateFlow.collect { } }
    }
}
