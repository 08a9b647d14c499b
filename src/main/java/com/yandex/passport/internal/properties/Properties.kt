package com.yandex.passport.internal.properties

import com.yandex.passport.api.PassportLocation
import com.yandex.passport.api.limited.PassportTwoFactorOtpProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.network.UrlOverride
import java.util.Locale
import okhttp3.OkHttpClient

/** How the host application set passport up: who it is, how passport looks and talks to the network. */
class Properties(
    @JvmField val applicationPackageName: String,
    @JvmField val applicationVersion: String,
    @JvmField val applicationClid: String?,
    @JvmField val deviceGeoLocation: String?,
    @JvmField val preferredLocale: Locale?,
    @JvmField val isWhiteLabel: Boolean,
    /** Null leaves account sharing as the backend decides. */
    @JvmField val isAccountSharingEnabled: Boolean?,
    @JvmField val supportWebAuthN: Boolean,
    @JvmField val legalRulesUrl: String?,
    @JvmField val legalConfidentialUrl: String?,
    @JvmField val additionalMetricParams: Map<String, String>,
    @JvmField val pushTokenProviders: List<Any>,
    @JvmField val okHttpClientBuilder: OkHttpClient.Builder,
    @JvmField val twoFactorOtpProvider: PassportTwoFactorOtpProvider?,
    /** The starting values of PropertyUpdater's overrides, which UpdateableProperties replace later. */
    @JvmField val urlOverride: UrlOverride?,
    @JvmField val locationsUrlOverride: Map<PassportLocation, UrlOverride>?,
    private val credentialsByEnvironment: Map<Environment, ClientCredentials>,
) {
    /** The credentials the application gave for [environment]; null where it gave none. */
    fun getClientCredentials(environment: Environment): ClientCredentials? = credentialsByEnvironment[environment]
}
