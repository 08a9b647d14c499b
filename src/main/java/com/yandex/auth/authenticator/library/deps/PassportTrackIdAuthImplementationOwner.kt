/*
 * Lets an implementer expose the PassportTrackIdAuthImplementation it holds to components that
 * need it.
 */
package com.yandex.auth.authenticator.library.deps

import com.yandex.auth.authenticator.library.passport.PassportTrackIdAuthImplementation

interface PassportTrackIdAuthImplementationOwner {
    val passportTrackIdAuthImplementation: PassportTrackIdAuthImplementation
}
