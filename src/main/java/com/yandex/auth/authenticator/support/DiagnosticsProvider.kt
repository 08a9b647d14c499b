/*
 * Produces an encrypted diagnostics string for one regular or Yandex account. Each call builds a
 * new DiagnosticsRecordBuilder from the injected dependencies and uses it to turn the account into
 * a DiagnosticsRecord. The record then goes to a new DiagnosticsRecordEncryptor that wraps the
 * shared MessageEncryptor. Nothing is kept between calls.
 */
package com.yandex.auth.authenticator.support

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.DeviceId
import com.yandex.auth.authenticator.models.Uuid
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.otp.IOnDemandOtpGeneratorFactory
import com.yandex.auth.authenticator.platform.IPlatform
import com.yandex.auth.authenticator.security.IDataProtectionDataSource
import com.yandex.auth.authenticator.timer.IClock

internal class DiagnosticsProvider(
    private val uuid: Uuid,
    private val deviceId: DeviceId,
    private val installationLocation: String,
    private val platform: IPlatform,
    private val timezoneDetailsProvider: () -> TimeZoneDetails,
    private val clock: IClock,
    private val serverTimeShiftProvider: () -> Time?,
    private val dataProtectionDataSource: IDataProtectionDataSource,
    private val onDemandOtpGeneratorFactory: IOnDemandOtpGeneratorFactory,
    private val encryptor: MessageEncryptor,
    private val randomBytesProvider: (Int) -> ByteArray,
) {
    /**
     * The overload is chosen at compile time from the static type, so a caller holding a plain
     * Account must first narrow it to Regular or Yandex.
     */
    operator fun invoke(account: Account.Regular): String {
        return getRecordEncryptor().encrypt(getRecordBuilder().build(account))
    }

    operator fun invoke(account: Account.Yandex): String {
        return getRecordEncryptor().encrypt(getRecordBuilder().build(account))
    }

    /**
     * The builder only holds the injected values and providers, so a new one per call still reads
     * the clock, time shift and time zone at the moment of the call.
     */
    private fun getRecordBuilder() = DiagnosticsRecordBuilder(
        uuid = uuid,
        deviceId = deviceId,
        installationLocation = installationLocation,
        platform = platform,
        timezoneDetailsProvider = timezoneDetailsProvider,
        clock = clock,
        serverTimeShiftProvider = serverTimeShiftProvider,
        dataProtectionDataSource = dataProtectionDataSource,
        onDemandOtpGeneratorFactory = onDemandOtpGeneratorFactory,
        randomBytesProvider = randomBytesProvider
    )

    /**
     * The String that invoke returns is whatever encrypt gives back for the built record.
     */
    private fun getRecordEncryptor() = DiagnosticsRecordEncryptor(encryptor)
}
