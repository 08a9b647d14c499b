/*
 * Asks the passport login executor to relogin an account, passing along the view model's login
 * implementation and isDark flag.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.YandexAccount

internal suspend fun PicturesSubscreenViewModel.reloginAccount(account: YandexAccount) {
    // An account with a null uid is skipped, and nothing is called.
    account.uid?.let {
        passportLoginExecutor.relogin(passportLoginImplementation, it, isDark)
    }
}
