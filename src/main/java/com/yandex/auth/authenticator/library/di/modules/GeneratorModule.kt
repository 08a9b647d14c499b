/*
 * Provides factories for one-time-password generators. The counter ticker builder, made from
 * settings and the clock, is shared by the TOTP factory and the on-demand factory, while HOTP
 * generators are given the main store instead. The HOTP and TOTP factories are lambdas that build
 * a new OtpGenerator on each call, sized by the argument's otpLength.
 */
package com.yandex.auth.authenticator.library.di.modules

import com.yandex.auth.authenticator.library.di.HotpGeneratorFactory
import com.yandex.auth.authenticator.library.di.TotpGeneratorFactory
import com.yandex.auth.authenticator.otp.HashProcessorFactory
import com.yandex.auth.authenticator.otp.HotpGenerator
import com.yandex.auth.authenticator.otp.IOnDemandOtpGeneratorFactory
import com.yandex.auth.authenticator.otp.OnDemandOtpGeneratorFactory
import com.yandex.auth.authenticator.otp.OtpGenerator
import com.yandex.auth.authenticator.otp.RfcOtpHashProcessor
import com.yandex.auth.authenticator.otp.TotpGenerator
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.timer.CounterTickerBuilder
import com.yandex.auth.authenticator.timer.IClock
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
object GeneratorModule {
    @Provides
    fun provideCounterTickerBuilder(
        settings: ISettings,
        clock: IClock
    ): CounterTickerBuilder =
        CounterTickerBuilder(settings, clock)

    /**
     * HOTP always uses RfcOtpHashProcessor whatever the argument and takes only otpLength from it.
     * For example, an argument with otpLength 6 yields an OtpGenerator of length 6.
     */
    @Provides
    fun provideHotpGeneratorFactory(
        store: MainStore,
    ): HotpGeneratorFactory =
        HotpGeneratorFactory {
            HotpGenerator(
                store,
                OtpGenerator(it.otpLength, RfcOtpHashProcessor)
            )
        }

    @Provides
    fun provideOnDemandOtpGeneratorFactory(
        counterTickerBuilder: CounterTickerBuilder,
        clock: IClock
    ): OnDemandOtpGeneratorFactory = OnDemandOtpGeneratorFactory(
        counterTickerBuilder,
        clock
    )

    /**
     * Unlike HOTP, the hash processor comes from HashProcessorFactory(it), so it depends on the
     * argument. The whole argument is also handed to TotpGenerator together with the shared ticker
     * builder.
     */
    @Provides
    fun provideTotpGeneratorFactory(
        counterTickerBuilder: CounterTickerBuilder
    ): TotpGeneratorFactory =
        TotpGeneratorFactory {
            TotpGenerator(
                it,
                counterTickerBuilder,
                OtpGenerator(
                    it.otpLength,
                    HashProcessorFactory(it)
                )
            )
        }

    @Module
    interface Bindings {
        @Binds
        fun bindOnDemandOtpGeneratorFactory(impl: OnDemandOtpGeneratorFactory): IOnDemandOtpGeneratorFactory
    }
}
