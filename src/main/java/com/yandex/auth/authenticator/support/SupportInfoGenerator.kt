/*
 * Builds support reports that combine clock and server-time readings with account details. Each
 * report starts with generate(source): it reads the local clock, asks the network service for
 * server time with a 10-second limit, reads the clock again, and packs these with the saved shift
 * settings into a Short report. The account overloads then copy that Short into a Full or Corp
 * report and add a diagnostics string from a new DiagnosticsProvider. getData renders each variant
 * as an ordered key/value map, and string joins that map into text, one entry per line.
 */
package com.yandex.auth.authenticator.support

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.DeviceId
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.Uuid
import com.yandex.auth.authenticator.models.isCorp
import com.yandex.auth.authenticator.models.version
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.otp.IOnDemandOtpGeneratorFactory
import com.yandex.auth.authenticator.platform.IPlatform
import com.yandex.auth.authenticator.security.IDataProtectionDataSource
import com.yandex.auth.authenticator.timer.IClock
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The saved shift and the apply-shift flag come from lambdas that run on every generate call, so
 * each report shows the values current at that moment.
 */
class SupportInfoGenerator(
    private val serverTimeShiftProvider: () -> Time,
    private val applyServerTimeShiftProvider: () -> Boolean,
    private val uuid: Uuid,
    private val deviceId: DeviceId,
    private val platform: IPlatform,
    private val timezoneDetailsProvider: () -> TimeZoneDetails,
    private val dataProtectionDataSource: IDataProtectionDataSource,
    private val encryptor: MessageEncryptor,
    private val networkService: NetworkService,
    private val onDemandOtpGeneratorFactory: IOnDemandOtpGeneratorFactory,
    private val clock: IClock,
) {

    /**
     * Non-corp regular accounts get null, so callers can skip the report. The timing request runs
     * before the diagnostics are built, because arguments are evaluated in order.
     */
    suspend fun generate(account: Account.Regular, source: Source): SupportInfo? {
        if (!account.isCorp) return null
        return SupportInfo.Corp(
            generate(source),
            getDiagnosticsProvider().invoke(account)
        )
    }

    /**
     * Version, login and uid come from the account. isPinSaved is supplied by the caller because
     * the account does not hold it.
     */
    suspend fun generate(account: Account.Yandex, isPinSaved: Boolean, source: Source): SupportInfo {
        return SupportInfo.Full(
            generate(source),
            account.version,
            isPinSaved,
            account.machineReadableLogin,
            account.uid,
            getDiagnosticsProvider().invoke(account)
        )
    }

    /**
     * A new provider is built on each call, and its random source is kotlin.random.Random, so no
     * provider state carries over between reports.
     */
    private fun getDiagnosticsProvider(): DiagnosticsProvider {
        return DiagnosticsProvider(
            uuid,
            deviceId,
            "",
            platform,
            timezoneDetailsProvider,
            clock,
            serverTimeShiftProvider,
            dataProtectionDataSource,
            onDemandOtpGeneratorFactory,
            encryptor,
            { Random.nextBytes(it) }
        )
    }

    suspend fun generate(source: Source): SupportInfo {
        // This reading and the one after the request bracket the round trip. For example, CLOCK-1
        // 100 and CLOCK-2 103 mean the request took about 3 seconds.
        val clockBeforeNetworkRequest = clock.now
        // The result is null on timeout or on any failure, and the report is still built, so
        // support info is available even offline.
        val networkTime = withTimeoutOrNull(10.seconds) {
            withContext(Dispatchers.Main) {
                try {
                    networkService.obtainNetworkTime()
                } catch (e: CancellationException) {
                    // Rethrowing lets cancellation of the caller, and the timeout's own
                    // cancellation, propagate instead of being turned into a null result.
                    throw e // don't catch cancellation exception
                } catch (e: Throwable) {
                    // Any other error is reported as a missing server time.
                    null
                }
            }
        }
        val clockAfterNetworkRequest = clock.now
        return SupportInfo.Short(
            uuid,
            source,
            serverTimeShiftProvider(),
            applyServerTimeShiftProvider(),
            clockBeforeNetworkRequest,
            networkTime,
            clockAfterNetworkRequest
        )
    }

    /**
     * Only the enum name is written out, as SOURCE, so renaming a constant changes the report
     * text.
     */
    enum class Source {
        ACCOUNT,
        ABOUT,
        AUTHORIZATION
    }

    sealed class SupportInfo(
        val uuid: Uuid,
        val source: Source,
        val serverTimeShift: Time?,
        val applyServerTimeShift: Boolean,
        val clockBeforeNetworkRequest: Time,
        val networkTime: Time?,
        val clockAfterNetworkRequest: Time
    ) {
        /**
         * Null values render as the text "null" because toString is called on the nullable result.
         * REAL SHIFT is server time minus CLOCK-2. For example, server 1000 and clock 990 give 10.
         * Without server time it becomes 0 minus the clock, for example -990.
         */
        open fun getData(): Map<String, String> {
            return mapOf(
                "UUID" to uuid.toString(),
                "SOURCE" to source.name,
                "SAVED SHIFT" to serverTimeShift?.seconds.toString(),
                "APPLY SHIFT" to applyServerTimeShift.toString(),
                "CLOCK-1" to clockBeforeNetworkRequest.seconds.toString(),
                "SERVER TIME" to networkTime?.seconds.toString(),
                "CLOCK-2" to clockAfterNetworkRequest.seconds.toString(),
                "REAL SHIFT" to ((networkTime?.seconds ?: 0L) - clockAfterNetworkRequest.seconds).toString(),
            )
        }

        /**
         * A map built by mapOf keeps insertion order, so lines appear base fields first, then
         * subclass fields, each as KEY=value.
         */
        val string: String
            get() = getData().entries.joinToString("\n")

        /**
         * The plain timing report, returned by generate(source) and used as the base copied by the
         * richer variants.
         */
        class Short(
            uuid: Uuid,
            source: Source,
            serverTimeShift: Time?,
            applyServerTimeShift: Boolean,
            clockBeforeNetworkRequest: Time,
            networkTime: Time?,
            clockAfterNetworkRequest: Time,
        ) : SupportInfo(
            uuid,
            source,
            serverTimeShift,
            applyServerTimeShift,
            clockBeforeNetworkRequest,
            networkTime,
            clockAfterNetworkRequest
        )

        class Full(
            uuid: Uuid,
            source: Source,
            private val version: Account.Yandex.Version,
            private val savedPin: Boolean,
            serverTimeShift: Time?,
            applyServerTimeShift: Boolean,
            private val machineReadableLogin: Login?,
            private val uid: Uid?,
            clockBeforeNetworkRequest: Time,
            networkTime: Time?,
            clockAfterNetworkRequest: Time,
            private val extra: String
        ) : SupportInfo(
            uuid,
            source,
            serverTimeShift,
            applyServerTimeShift,
            clockBeforeNetworkRequest,
            networkTime,
            clockAfterNetworkRequest
        ) {
            // Copies every timing field from an existing report, so Full reuses the single network
            // measurement instead of making a new one.
            constructor(
                info: SupportInfo,
                version: Account.Yandex.Version,
                savedPin: Boolean,
                machineReadableLogin: Login?,
                uid: Uid?,
                extra: String
            ) : this(
                info.uuid,
                info.source,
                version,
                savedPin,
                info.serverTimeShift,
                info.applyServerTimeShift,
                machineReadableLogin,
                uid,
                info.clockBeforeNetworkRequest,
                info.networkTime,
                info.clockAfterNetworkRequest,
                extra
            )

            // MRL and UID render as empty strings when null, unlike the base fields, which render
            // "null".
            override fun getData(): Map<String, String> {
                return super.getData() + mapOf(
                    "MRL" to (machineReadableLogin?.toString().orEmpty()),
                    "UID" to (uid?.toString().orEmpty()),
                    "VERSION" to version.name,
                    "SAVED PIN" to savedPin.toString(),
                    "EXTRA" to extra, // diagnostics goes here
                )
            }
        }

        class Corp(
            uuid: Uuid,
            source: Source,
            serverTimeShift: Time?,
            applyServerTimeShift: Boolean,
            clockBeforeNetworkRequest: Time,
            networkTime: Time?,
            clockAfterNetworkRequest: Time,
            private val extra: String
        ) : SupportInfo(
            uuid,
            source,
            serverTimeShift,
            applyServerTimeShift,
            clockBeforeNetworkRequest,
            networkTime,
            clockAfterNetworkRequest
        ) {
            /**
             * Copies the timing fields from an existing report, as Full does.
             */
            constructor(
                info: SupportInfo,
                extra: String
            ) : this(
                info.uuid,
                info.source,
                info.serverTimeShift,
                info.applyServerTimeShift,
                info.clockBeforeNetworkRequest,
                info.networkTime,
                info.clockAfterNetworkRequest,
                extra
            )

            /**
             * VERSION is fixed to CORP because corp accounts have no Yandex version to report.
             */
            override fun getData(): Map<String, String> {
                return super.getData() + mapOf(
                    "VERSION" to "CORP",
                    "EXTRA" to extra, // diagnostics goes here
                )
            }
        }
    }
}
