/*
 * Lets an implementer expose the PassportTrackPayloadProvider it holds to other components.
 */
package com.yandex.auth.authenticator.library.deps

import com.yandex.auth.authenticator.library.passport.PassportTrackPayloadProvider

interface PassportTrackPayloadProviderOwner {
    val passportTrackPayloadProvider: PassportTrackPayloadProvider
}
