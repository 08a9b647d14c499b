/*
 * Builds a Login from the account's email, else its Android account name, else its full name.
 */
package com.yandex.auth.authenticator.library.ui.utils

import com.yandex.auth.authenticator.library.passport.PassportAccount
import com.yandex.auth.authenticator.models.Login

fun Login.Companion.from(account: PassportAccount) = Login(
    account.nativeDefaultEmail
        ?: account.androidAccountName
        ?: account.fullName,
)
