/*
 * Process-wide clock whose time comes from a swappable provider, by default the system wall clock
 * in milliseconds. setProvider replaces the provider for every reader until resetProvider restores
 * the default.
 */
package com.yandex.auth.authenticator.timer

import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import kotlin.time.Duration.Companion.milliseconds

object Clock : IClock {
    private val defaultProvider: () -> Time = { Time(System.currentTimeMillis().milliseconds) }

    private var provider: () -> Time = defaultProvider

    override val now: Time
        get() = provider.invoke()

    fun resetProvider() {
        provider = defaultProvider
    }

    fun setProvider(provider: () -> Time) {
        this.provider = provider
    }
}
