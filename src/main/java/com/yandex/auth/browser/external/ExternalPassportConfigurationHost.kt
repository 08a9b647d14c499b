/*
 * Default host: it supplies a PassportTwoFactorOtpProviderImpl built from the given context,
 * creating a new one on each call and never returning null.
 */
package com.yandex.auth.browser.external

import android.content.Context

import com.yandex.searchapp.authenticator.impl.PassportTwoFactorOtpProviderImpl

class ExternalPassportConfigurationHost : ExternalPassportConfigurationHostSpec {

    override fun twoFactorOtpProvider(context: Context): TwoFactorOtpProvider? =
        PassportTwoFactorOtpProviderImpl(context)
}
