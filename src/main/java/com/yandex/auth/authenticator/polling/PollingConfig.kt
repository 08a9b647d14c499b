/*
 * Holds shared polling constants: a process tag, scope names built from one base name, and a
 * five-second polling period.
 */
package com.yandex.auth.authenticator.polling

import com.yandex.auth.authenticator.models.rfc_otp_argument.Time

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object PollingConfig {
    const val PROCESS_TAG = "2fa_pictures"
    const val SCOPE_NAME = "com.yandex.auth.authenticator.track_payload_poller_scope"
    const val SCOPE_COMMON_NAME = "$SCOPE_NAME.common"
    const val SCOPE_ACCOUNT_NAME = "$SCOPE_NAME.account"
    val PERIOD: Time = Time(5.toDuration(DurationUnit.SECONDS))
}
