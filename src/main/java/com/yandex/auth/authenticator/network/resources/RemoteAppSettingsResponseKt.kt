/*
 * Extension that turns the settings' polling interval, read as seconds, into a Time value.
 */
@file:JvmName("RemoteAppSettingsResponseKt")

package com.yandex.auth.authenticator.network.resources

import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Recomputed on each read, so an interval of 30 gives a 30-second Time.
 */
val RemoteAppSettingsResponse.pollingPeriod: Time
    get() = Time(pollingInterval.toDuration(DurationUnit.SECONDS))
