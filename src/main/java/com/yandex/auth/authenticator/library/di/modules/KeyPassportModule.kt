/*
 * Makes PassportOtpProvider the implementation injected for PassportTwoFactorOtpProvider, keeping
 * one instance per @PassportScoped component because the @Binds carries that scope.
 */
package com.yandex.auth.authenticator.library.di.modules

import com.yandex.auth.authenticator.library.di.PassportScoped
import com.yandex.auth.authenticator.library.service.PassportOtpProvider
import com.yandex.passport.api.limited.PassportTwoFactorOtpProvider
import dagger.Binds
import dagger.Module

@Module
internal interface KeyPassportModule {
    @Binds
    @PassportScoped
    fun bindPassportTwoFactorOtpProvider(
        impl: PassportOtpProvider
    ): PassportTwoFactorOtpProvider
}
