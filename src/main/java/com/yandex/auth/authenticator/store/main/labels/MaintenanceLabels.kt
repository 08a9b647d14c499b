/*
 * Carries a time and a shift after an update, and either may be null.
 */
package com.yandex.auth.authenticator.store.main.labels

import com.yandex.auth.authenticator.models.rfc_otp_argument.Time

internal object MaintenanceLabels {
    class ServerTimeShiftUpdated(val time: Time?, val shift: Time?) : MainLabel
}
