/*
 * Converts between the app's Uid and Passport's uid. The value passes as its decimal string one
 * way and is parsed back to a Long the other way, so the Uid's string must be numeric.
 */
package com.yandex.auth.authenticator.library.ui.utils

import com.yandex.auth.authenticator.models.Uid
import com.yandex.passport.api.KPassportEnvironment
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl

fun Uid.Companion.from(passportUid: PassportUid) = Uid((passportUid as PassportUidImpl).value.toString())

fun Uid.passportUid(environment: KPassportEnvironment): PassportUid = PassportUidImpl(
    PassportEnvironmentImpl.from(environment.environment.integer),
    toString().toLong(),
)
