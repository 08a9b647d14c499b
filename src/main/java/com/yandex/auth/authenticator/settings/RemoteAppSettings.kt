/*
 * Holds app settings that the server can supply; DEFAULT turns app ratings off and takes the
 * polling period from PollingConfig.
 */
package com.yandex.auth.authenticator.settings

import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.polling.PollingConfig

data class RemoteAppSettings(
    val enableAppRatings: Boolean,
    val pollingPeriod: Time,
) {
    companion object {
        val DEFAULT = RemoteAppSettings(false, PollingConfig.PERIOD)
    }
}
