/*
 * Lets an implementer expose the PassportAccountsProvider it holds to other components.
 */
package com.yandex.auth.authenticator.library.deps

import com.yandex.auth.authenticator.library.passport.PassportAccountsProvider

interface PassportAccountsProviderOwner {
    val passportAccountsProvider: PassportAccountsProvider
}
