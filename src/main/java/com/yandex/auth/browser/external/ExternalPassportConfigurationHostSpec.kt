/*
 * Contract for host-supplied passport configuration; the JVM-static getInstance returns a new
 * default host on every call, with no caching.
 */
package com.yandex.auth.browser.external

import android.content.Context

interface ExternalPassportConfigurationHostSpec {

    fun twoFactorOtpProvider(context: Context): TwoFactorOtpProvider?

    companion object {

        @JvmStatic
        fun getInstance(): ExternalPassportConfigurationHostSpec {
            return ExternalPassportConfigurationHost()
        }
    }
}
