/*
 * Declares a nullable stored server time difference and a flag for applying it.
 */
package com.yandex.auth.authenticator.settings

import com.yandex.auth.authenticator.models.rfc_otp_argument.Time

interface ServerTimeShiftSettings {
    var networkServerTimeDiff: Time?
    var applyServerTimeShift: Boolean
}
