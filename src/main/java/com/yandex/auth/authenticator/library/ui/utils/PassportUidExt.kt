/*
 * Tells whether a Passport uid belongs to the team production or team testing environment; the uid
 * must be a PassportUidImpl for the cast to succeed.
 */
package com.yandex.auth.authenticator.library.ui.utils

import com.yandex.passport.api.Passport
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.PassportUidImpl

internal fun PassportUid.isTeam(): Boolean = when ((this as PassportUidImpl).environment) {
    Passport.PASSPORT_ENVIRONMENT_TEAM_PRODUCTION, Passport.PASSPORT_ENVIRONMENT_TEAM_TESTING -> true
    else -> false
}
