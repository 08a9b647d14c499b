/*
 * Assembles a DiagnosticsRecord for one account from three sections. Application info comes from
 * the platform and install details. Device info comes from the platform and the time zone
 * provider. In the account section, the secret, OTP, login and, for Yandex accounts, PIN and uid
 * are replaced by salted SHA-256 hashes. Each hash gets its own random salt from
 * randomBytesProvider, reported Base64-encoded beside it. Most hashing and the data-protection
 * read are wrapped so that a failure gives an empty string or false, but OTP generation is not
 * wrapped.
 */
package com.yandex.auth.authenticator.support

import com.yandex.auth.authenticator.encoding.Base32
import com.yandex.auth.authenticator.encoding.Base64
import com.yandex.auth.authenticator.encoding.ShaEncoder
import com.yandex.auth.authenticator.encoding.decodeBase32ToArray
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.AccountCreationType
import com.yandex.auth.authenticator.models.DeviceId
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.Uuid
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.otp.IOnDemandOtpGeneratorFactory
import com.yandex.auth.authenticator.platform.IPlatform
import com.yandex.auth.authenticator.security.IDataProtectionDataSource
import com.yandex.auth.authenticator.timer.IClock

import java.util.Locale

internal class DiagnosticsRecordBuilder(
    private val uuid: Uuid,
    private val deviceId: DeviceId,
    private val installationLocation: String,
    private val platform: IPlatform,
    private val timezoneDetailsProvider: () -> TimeZoneDetails,
    private val clock: IClock,
    private val serverTimeShiftProvider: () -> Time?,
    private val dataProtectionDataSource: IDataProtectionDataSource,
    private val onDemandOtpGeneratorFactory: IOnDemandOtpGeneratorFactory,
    private val randomBytesProvider: (Int) -> ByteArray,
) {
    /**
     * The application and device sections are built the same way for both account kinds; only the
     * account section differs, and the overload picks which one.
     */
    fun build(account: Account.Regular): DiagnosticsRecord {
        return DiagnosticsRecord(
            application = getApplication(),
            device = getDevice(),
            account = account(account),
        )
    }

    fun build(account: Account.Yandex): DiagnosticsRecord {
        return DiagnosticsRecord(
            application = getApplication(),
            device = getDevice(),
            account = account(account),
        )
    }

    // Sensitive values are reported only as salted SHA-256 hashes together with their salts.
    private fun account(account: Account.Regular): DiagnosticsRecord.Account {
        // The Base32 secret is decoded to raw bytes before hashing; if decoding gives null, sha256
        // returns an empty secretKey while secretId still holds the salt.
        val secretBytes = account.secret.value.toCharArray().decodeBase32ToArray(Base32.Default)

        // A fresh salt per field makes the same secret hash differently in each record. Whoever
        // holds the original value can recompute the hash by putting the stored salt in front of
        // it.
        val secretSalt = randomBytesProvider(RANDOM_BYTES_SIZE)
        val secretSaltBase64 = Base64.encode(secretSalt)
        // runCatching turns any exception from hashing into null, and orEmpty turns that into an
        // empty string, so a failed hash does not stop the record from being built.
        val secretHash = runCatching { sha256(data = secretBytes, salt = secretSalt) }.getOrNull().orEmpty()

        val otpSalt = randomBytesProvider(RANDOM_BYTES_SIZE)
        // The clock is read just before the OTP is generated, and its seconds are reported as
        // timestamp.
        val otpAt = clock.now
        // Unlike the hashes, OTP generation is not wrapped in runCatching, so an exception from
        // the factory or from generate propagates out of build and invoke.
        val otp = onDemandOtpGeneratorFactory(account)
            .generate(account)
            .value
            .value
            .toByteArray()
        val otpSaltBase64 = Base64.encode(otpSalt)
        val otpHash = runCatching { sha256(data = otp, salt = otpSalt) }.getOrNull().orEmpty()

        val loginSalt = randomBytesProvider(RANDOM_BYTES_SIZE)
        val normalizedLogin = getNormalized(
            login = account.login,
        )
        val loginSaltBase64 = Base64.encode(loginSalt)
        // encodeToByteArray is UTF-8, so a login of "John.Smith " is hashed as the salt followed
        // by the bytes of "john-smith".
        val loginHash = runCatching { sha256(data = normalizedLogin.encodeToByteArray(), salt = loginSalt) }.getOrNull().orEmpty()

        val isManual = account.creationType == AccountCreationType.MANUAL
        // If loading the protection data fails, masterPassword is reported as false, the same as
        // when no master password is set.
        val isMasterPasswordSet = runCatching { dataProtectionDataSource.load().isMasterPasswordSet }.getOrNull() ?: false

        // A missing server time shift becomes a timeCorrection of 0 below, so it looks the same as
        // a zero shift.
        val timeShift = serverTimeShiftProvider()

        return DiagnosticsRecord.Account(
            isManual = isManual,
            loginId = loginSaltBase64,
            loginKey = loginHash,
            masterPassword = isMasterPasswordSet,
            secretId = secretSaltBase64,
            secretKey = secretHash,
            timeCorrection = timeShift?.seconds?.toInt() ?: 0,
            timestamp = otpAt.seconds,
            totpId = otpSaltBase64,
            totpKey = otpHash,
        )
    }

    // Strips spaces, replaces dots with dashes and lowercases the login.
    private fun getNormalized(
        login: Login,
    ): String {
        // For example, " Ivan.Petrov" becomes "ivan-petrov". Locale.ROOT keeps lowercasing
        // independent of the device locale, which avoids cases such as the Turkish dotless i.
        return login.toString()
            .replace(" ", "")
            .replace(".", "-")
            .lowercase(Locale.ROOT)
    }

    private fun getApplication(): DiagnosticsRecord.Application {
        return DiagnosticsRecord.Application(
            build = platform.buildNumber,
            installLocation = installationLocation,
            uuid = uuid.toString(),
            version = platform.version,
        )
    }

    private fun getDevice(): DiagnosticsRecord.Device {
        // The provider is called once, so the name and offset come from the same TimeZoneDetails
        // instance.
        val timezoneDetails = timezoneDetailsProvider()
        return DiagnosticsRecord.Device(
            hardwareId = deviceId.toString(),
            hardwareModel = platform.model,
            manufacturer = platform.manufacturer,
            osId = "${platform.platform.value} ${platform.osVersion}",
            timeZoneName = timezoneDetails.name,
            timeZoneValue = timezoneDetails.getOffset(),
        )
    }

    /**
     * The hash is SHA-256 of the salt followed by the data, then Base64-encoded. Null data gives
     * an empty string instead of a hash of the salt alone.
     */
    private fun sha256(data: ByteArray?, salt: ByteArray): String {
        return data?.let {
            Base64.encode(ShaEncoder.sha256(salt + data))
        }.orEmpty()
    }

    private fun sha256(data1: ByteArray?, data2: ByteArray?, salt: ByteArray): String {
        // The bytes are hashed in the order salt, data1, data2. If either value is null the result
        // is an empty string, so a Yandex account without a PIN reports an empty pinSecretKey.
        return if ((data1 != null) and (data2 != null)) {
            Base64.encode(ShaEncoder.sha256(salt + data1!! + data2!!))
        } else {
            ""
        }
    }

    /**
     * Like the regular variant, but it also hashes the PIN combined with the secret and the uid,
     * and it prefers machineReadableLogin for the login hash.
     */
    private fun account(account: Account.Yandex): DiagnosticsRecord.Account {
        val secretBytes = account.secret.value.toCharArray().decodeBase32ToArray(Base32.Default)

        val secretSalt = randomBytesProvider(RANDOM_BYTES_SIZE)
        val secretSaltBase64 = Base64.encode(secretSalt)
        val secretHash = runCatching { sha256(data = secretBytes, salt = secretSalt) }.getOrNull().orEmpty()

        // When there is no PIN, pinBytes is null, yet a salt is still drawn and reported as
        // pinSecretId.
        val pinBytes = account.secret.pin?.value?.toByteArray()
        val pinSalt = randomBytesProvider(RANDOM_BYTES_SIZE)
        val pinSaltBase64 = Base64.encode(pinSalt)
        val pinWithSecretHash = runCatching { sha256(data1 = pinBytes, data2 = secretBytes, salt = pinSalt) }.getOrNull().orEmpty()

        val otpSalt = randomBytesProvider(RANDOM_BYTES_SIZE)
        val otpAt = clock.now
        val otp = onDemandOtpGeneratorFactory(account)
            .generate(account)
            .value
            .value
            .toByteArray()
        val otpSaltBase64 = Base64.encode(otpSalt)
        val otpHash = runCatching { sha256(data = otp, salt = otpSalt) }.getOrNull().orEmpty()

        val loginSalt = randomBytesProvider(RANDOM_BYTES_SIZE)
        // machineReadableLogin is hashed exactly as it is; only when it is null does the display
        // login go through getNormalized.
        val normalizedLogin = account.machineReadableLogin?.toString() ?: getNormalized(account.login)
        val loginSaltBase64 = Base64.encode(loginSalt)
        val loginHash = runCatching { sha256(data = normalizedLogin.encodeToByteArray(), salt = loginSalt) }.getOrNull().orEmpty()

        val uidSalt = randomBytesProvider(RANDOM_BYTES_SIZE)
        val uidSaltBase64 = Base64.encode(uidSalt)
        // A null uid gives an empty uidKey. This hash is not wrapped in runCatching, so an
        // exception here would propagate.
        val uidHash = account.uid?.let {
            sha256(data = it.toString().encodeToByteArray(), salt = uidSalt)
        }.orEmpty()

        val isManual = account.creationType == AccountCreationType.MANUAL
        val isMasterPasswordSet = runCatching { dataProtectionDataSource.load().isMasterPasswordSet }.getOrNull() ?: false

        val timeShift = serverTimeShiftProvider()

        return DiagnosticsRecord.Account(
            isManual = isManual,
            loginId = loginSaltBase64,
            loginKey = loginHash,
            masterPassword = isMasterPasswordSet,
            secretId = secretSaltBase64,
            secretKey = secretHash,
            timeCorrection = timeShift?.seconds?.toInt() ?: 0,
            timestamp = otpAt.seconds,
            totpId = otpSaltBase64,
            totpKey = otpHash,
            pinSecretKey = pinWithSecretHash,
            pinSecretId = pinSaltBase64,
            uidId = uidSaltBase64,
            uidKey = uidHash
        )
    }

    private companion object {
        /**
         * The number of random bytes requested for each salt; every salt is drawn separately.
         */
        const val RANDOM_BYTES_SIZE = 16
    }
}
