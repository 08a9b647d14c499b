/*
 * Gives the entry point a PassportLoginImplementationImpl bound to the activity, created once when
 * this owner is built.
 */
package com.yandex.searchapp.authenticator.activity

import com.yandex.auth.authenticator.library.deps.PassportLoginImplementationOwner

class PassportLoginImplementationOwnerImpl(
    activity: AuthenticatorActivity,
) : PassportLoginImplementationOwner {
    override val passportLoginImplementation = PassportLoginImplementationImpl(activity)
}
