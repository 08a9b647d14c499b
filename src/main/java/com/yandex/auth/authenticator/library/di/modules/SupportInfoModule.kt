/*
 * Builds the SupportInfoGenerator from settings, device identifiers, platform and timezone
 * details, data protection state, network, OTP and clock sources, and an encryptor. The encryptor
 * binding is the DefaultMessageEncryptor object itself, returned by name with no constructor call.
 * The generator is unscoped, so each injection gets a new one over the same dependencies.
 */
package com.yandex.auth.authenticator.library.di.modules

import com.yandex.auth.authenticator.extensions.orZero
import com.yandex.auth.authenticator.library.support.DefaultMessageEncryptor
import com.yandex.auth.authenticator.library.support.TimeZoneDetailsProvider
import com.yandex.auth.authenticator.models.DeviceId
import com.yandex.auth.authenticator.models.Uuid
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.otp.IOnDemandOtpGeneratorFactory
import com.yandex.auth.authenticator.platform.IPlatform
import com.yandex.auth.authenticator.security.IDataProtectionDataSource
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.support.MessageEncryptor
import com.yandex.auth.authenticator.support.SupportInfoGenerator
import com.yandex.auth.authenticator.timer.IClock
import dagger.Module
import dagger.Provides

@Module
object SupportInfoModule {

    @Provides
    fun provideMessageEncryptor(): MessageEncryptor = DefaultMessageEncryptor

    /**
     * The server time difference and the shift flag are passed as lambdas, so the generator reads
     * the current settings values each time it calls them rather than values fixed at
     * construction. The time difference is passed through orZero before it is returned.
     */
    @Provides
    fun provideSupportInfoGenerator(
        settings: ISettings,
        uuid: Uuid,
        deviceId: DeviceId,
        platform: IPlatform,
        timezoneDetailsProvider: TimeZoneDetailsProvider,
        dataProtectionDataSource: IDataProtectionDataSource,
        messageEncryptor: MessageEncryptor,
        networkService: NetworkService,
        onDemandOtpGeneratorFactory: IOnDemandOtpGeneratorFactory,
        clock: IClock,
    ): SupportInfoGenerator = SupportInfoGenerator(
        { settings.networkServerTimeDiff.orZero },
        { settings.applyServerTimeShift },
        uuid,
        deviceId,
        platform,
        timezoneDetailsProvider,
        dataProtectionDataSource,
        messageEncryptor,
        networkService,
        onDemandOtpGeneratorFactory,
        clock,
    )
}
