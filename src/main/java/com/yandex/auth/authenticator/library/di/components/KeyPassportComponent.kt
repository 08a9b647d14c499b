/*
 * Declares a separate Passport-scoped graph whose sole accessor is a PassportTwoFactorOtpProvider;
 * its Builder takes the application Context and an AuthenticationServiceBinder, then build()
 * creates it.
 */
package com.yandex.auth.authenticator.library.di.components

import android.content.Context
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.PassportScoped
import com.yandex.auth.authenticator.library.entry_point.AuthenticationServiceBinder
import com.yandex.passport.api.limited.PassportTwoFactorOtpProvider

@PassportScoped
interface KeyPassportComponent {
    val twoFactorOtpProvider: PassportTwoFactorOtpProvider

    interface Builder {
        fun context(@ApplicationContext context: Context): Builder
        fun authenticationServiceBinder(binder: AuthenticationServiceBinder): Builder
        fun build(): KeyPassportComponent
    }
}
