/*
 * Builds an Id as "environment integer-uid value", so environment 1 with uid 42 gives "1-42". The
 * uid must be a PassportUidImpl, or the cast throws.
 */
package com.yandex.auth.authenticator.library.passport

import com.yandex.auth.authenticator.models.Id
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.PassportUidImpl

internal fun Id.Companion.from(uid: PassportUid) = (uid as PassportUidImpl).let { uidImpl ->
    // Id состоит из окружения и значения uid
    Id("${uidImpl.environment.integer}-${uidImpl.value}")
}
