/*
 * Reads accounts left by an earlier app's local database and key preferences, and turns them into
 * current Account models while setting aside those that cannot be recovered. The caller picks a
 * Protection, and migrate turns it into a hex database key. Each stored login, secret and pin is
 * then opened with decryptSecretBox, and convertOldAccount maps each decrypted row to an RFC or
 * Yandex account. A row that fails any step becomes a BotchedAccount instead of stopping the run.
 * The preference getters let the caller learn beforehand whether a master password is set and test
 * a guess.
 */
package com.yandex.auth.authenticator.library.migration

import android.content.Context
import android.content.SharedPreferences
import com.yandex.auth.authenticator.common.SecretBoxBc
import com.yandex.auth.authenticator.common.SecretValidator
import com.yandex.auth.authenticator.encoding.Base32
import com.yandex.auth.authenticator.encoding.decodeBase32ToArray
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.MigrationDispatcher
import com.yandex.auth.authenticator.library.di.MigrationPreferences
import com.yandex.auth.authenticator.library.passport.PassportManager
import com.yandex.auth.authenticator.library.ui.utils.isTeam
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.AccountCreationType
import com.yandex.auth.authenticator.models.AccountType
import com.yandex.auth.authenticator.models.BotchedAccount
import com.yandex.auth.authenticator.models.Issuer
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.OtpAlgorithm
import com.yandex.auth.authenticator.models.OtpChars
import com.yandex.auth.authenticator.models.OtpLength
import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.rfc_otp_argument.Counter
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.otp.SecretKeyAlgorithm
import com.yandex.passport.api.KPassportEnvironment
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.bouncycastle.util.encoders.Hex

class OldDataFetcher(
    @ApplicationContext private val context: Context,
    @MigrationDispatcher private val dispatcher: CoroutineDispatcher,
    @MigrationPreferences private val oldKeyPrefs: SharedPreferences,
    private val oldDatabase: Lazy<OldDatabase>,
    private val passport: PassportManager,
    private val dbKeyProvider: DbKeyProvider
) {

    /**
     * Marker interface for both migration failures, so callers can catch them by one type while
     * each still extends Exception.
     */
    interface Exceptions {
        class MissingData(val data: String) : Exception("Missing data required for migration: $data"), Exceptions
        class DatabaseError(cause: Throwable) : Exception("Database state error: $cause", cause), Exceptions
    }

    /**
     * Chooses how migrate gets the database key: None and ManualPassword go through dbKeyProvider,
     * while BiometryPassword carries a key that is used as is.
     */
    sealed interface Protection {
        object None : Protection
        class ManualPassword(val password: String) : Protection
        class BiometryPassword(val decryptedPassword: String) : Protection
    }

    class Result(
        val accounts: List<Account>,
        val botched: List<BotchedAccount>
    )

    /**
     * Only checks that the file exists, so it does not force the Lazy OldDatabase to be built,
     * unlike databaseHasAccounts.
     */
    val databaseExists: Boolean get() = context.getDatabasePath("ru.yandex.key.db").exists()
    val databaseHasAccounts: Boolean get() = oldDatabase.get().hasAccounts()

    val masterPasswordLength
        get(): Int? {
            // Returns null both when the flag is off and when no length is stored, because -1 is
            // the default that marks a missing value.
            val enabled = oldKeyPrefs.getBoolean("MASTER_ENBLED", false)
            if (!enabled) return null
            val length = oldKeyPrefs.getInt("MASTER_LENGTH", -1)
            return if (length == -1) null else length
        }

    /**
     * A password counts as correct only when its derived key opens the stored master secret.
     * decryptSecretBox yields null on any failure, and a missing master secret or a throwing key
     * provider also gives false.
     */
    fun isMasterPasswordCorrect(password: String): Boolean {
        return try {
            val dbKey = dbKeyProvider.provide(password)
            val masterKey = masterSecret?.let { decryptSecretBox(it, dbKey) }
            masterKey != null
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * An empty stored string is treated the same as no fingerprint key.
     */
    val masterKeyFingerprint
        get() = oldKeyPrefs.getString("MASTER_FINGERPRINT_ENCRYPTED_KEY", null)?.takeIf { it.isNotEmpty() }

    suspend fun migrate(protection: Protection): Result {
        return withContext(dispatcher) {
            // Checked before any key derivation, so a database that failed to open is reported as
            // missing data rather than as a DatabaseError.
            if (oldDatabase.get().failed) throw Exceptions.MissingData("Database")
            val dbKey: String = when (protection) {
                is Protection.None -> dbKeyProvider.provide(null)
                is Protection.ManualPassword -> dbKeyProvider.provide(protection.password)
                is Protection.BiometryPassword -> protection.decryptedPassword
            }

            val failedAccounts: MutableList<OldDatabase.Account> = mutableListOf()
            val convertedAccounts: MutableList<OldDatabase.Account> = mutableListOf()

            // Only errors from reading or iterating the account list reach this outer catch.
            // Errors for a single account are caught inside the loop, so one bad row does not
            // abort the migration.
            try {
                oldDatabase.get().getAccounts().forEach { account ->
                    val decryptedAccount = try {
                        // A login that cannot be decrypted marks the row failed as it came from
                        // the database.
                        val login = account.login?.let { decryptSecretBox(it, dbKey) }
                        if (login == null) {
                            failedAccounts += account
                            return@forEach
                        }
                        // The secret is decrypted, normalised leniently and then validated. Any
                        // null along the way fails the row, but the decrypted login is kept so the
                        // botched entry can show it.
                        val secret = account.secret
                            ?.let { decryptSecretBox(it, dbKey) }
                            ?.let { SecretValidator.transformToValid(it, strict = false) }
                            ?.takeIf { SecretValidator.isValid(it) }
                        if (secret == null) {
                            failedAccounts += account.copy(login = login)
                            return@forEach
                        }

                        // Where the pin comes from depends on how the account was protected: with
                        // the master key it is opened with the same database key, with fingerprint
                        // it is decrypted from its biometric record, and otherwise it is stored as
                        // plain text.
                        val pin = (
                            if (account.isMasterOn) {
                                account.pin?.let { decryptSecretBox(it, dbKey) }
                            } else if (account.isFingerprint) {
                                account.pin?.let { BiometryCipherHelper.BiometryRecord.from(it) }?.let { BiometryCipherHelper.decrypt(it) }
                            } else {
                                account.pin
                            }
                            )
                        // Without a pin the stored pinLength is left unchanged.
                        if (pin == null) {
                            account.copy(login = login, secret = secret)
                        } else {
                            // A stored length of null or 0 falls back to the pin's own length. For
                            // example, pin "1234" with pinLength 0 gets 4.
                            val pinLength = account.pinLength?.takeIf { it != 0L } ?: pin.length.toLong()

                            account.copy(
                                login = login,
                                secret = secret,
                                pin = pin,
                                pinLength = pinLength,
                            )
                        }
                    } catch (e: Throwable) {
                        // Any exception while decrypting records the unmodified row as failed.
                        failedAccounts += account
                        return@forEach
                    }
                    convertedAccounts += decryptedAccount
                }
            } catch (e: Throwable) {
                throw Exceptions.DatabaseError(e)
            }

            // Conversion can still fail (unknown otp type, or a Yandex account with no pin
            // length). Such rows are appended to failedAccounts here, so finalFailed must be built
            // after this step.
            val finalConverted = convertedAccounts.mapNotNull { oldAccount ->
                convertOldAccount(oldAccount).also { if (it == null) failedAccounts.add(oldAccount) }
            }
            // Failed rows whose otpType is unrecognised are reported with type RFC.
            val finalFailed = failedAccounts.map { oldAccount ->
                BotchedAccount(
                    oldAccount.login?.let(::Login),
                    oldAccount.issuer?.let(::Issuer),
                    oldAccount.name,
                    oldAccount.uid?.let(::Uid),
                    getAccountType(oldAccount) ?: AccountType.RFC
                )
            }
            return@withContext Result(finalConverted, finalFailed)
        }
    }

    private suspend fun convertOldAccount(oldAccount: OldDatabase.Account): Account? {
        // Login cannot be null here, because migrate only puts rows with a decrypted login into
        // convertedAccounts.
        val login = Login(oldAccount.login!!)
        val accountType = getAccountType(oldAccount) ?: return null
        val accountCreationType = if (oldAccount.isManual) AccountCreationType.MANUAL else AccountCreationType.WITH_QR
        return when (accountType) {
            AccountType.RFC -> Account.Regular(
                login,
                oldAccount.issuer?.let(::Issuer),
                getOtpLength(oldAccount),
                getRfcSecret(oldAccount),
                null,
                null,
                accountCreationType,
            )
            AccountType.YANDEX -> {
                // A Yandex account with neither a stored pin length nor a pin cannot be converted
                // and is returned as null.
                val migratedPinLength = getMigratedPinLength(oldAccount) ?: return null
                val yandexId = oldAccount.uid
                // Old uids always belong to the production environment
                val team = yandexId?.toLong()
                    ?.let {
                        // The team flag comes from looking up the uid in passport. No uid, a
                        // failed lookup or a missing account all give false.
                        PassportUidImpl(
                            PassportEnvironmentImpl.from(KPassportEnvironment.PRODUCTION.environment.integer),
                            it
                        )
                    }
                    ?.let { passport.getAccount(it) }
                    ?.getOrNull()
                    ?.uid
                    ?.isTeam()
                    ?: false
                Account.Yandex(
                    login,
                    null,
                    oldAccount.name,
                    yandexId?.let(::Uid),
                    migratedPinLength,
                    null,
                    getYandexSecret(oldAccount),
                    OtpChars.alpha,
                    team,
                    false,
                    true,
                    null,
                    accountCreationType,
                    true,
                    false,
                )
            }
        }
    }

    private val masterSecret
        get() = oldKeyPrefs.getString("MASTER_SECRET_ENCRYPTED", null)

    /**
     * Only "totp", "hotp" and "yaotp" are recognised. Anything else, including null, gives null,
     * which makes conversion fail.
     */
    private fun getAccountType(oldAccount: OldDatabase.Account): AccountType? {
        return when (oldAccount.otpType) {
            "totp", "hotp" -> AccountType.RFC
            "yaotp" -> AccountType.YANDEX
            else -> null
        }
    }

    /**
     * A stored pinLength wins, even 0 for a row without a pin. When a pin exists, migrate has
     * already replaced a 0 length with the pin length.
     */
    private fun getMigratedPinLength(oldAccount: OldDatabase.Account): Int? {
        val degree = oldAccount.pinLength
        return if (degree != null) degree.toInt()
            else if (oldAccount.pin != null) oldAccount.pin.length
            else null
    }

    /**
     * A missing or zero digit count falls back to the type's default length. Any other value is
     * used as is, for example 8 gives Custom(8).
     */
    private fun getOtpLength(oldAccount: OldDatabase.Account): OtpLength =
        if (oldAccount.digits == null || oldAccount.digits == 0L) if (getAccountType(oldAccount) == AccountType.YANDEX) OtpLength.Yandex else OtpLength.Default
            else OtpLength.Custom(oldAccount.digits.toInt())

    private fun getRfcSecret(oldAccount: OldDatabase.Account): Secret.Rfc {
        val secret = oldAccount.secret!!
        val algorithm = SecretKeyAlgorithm.SHA1
        // The hash is always SHA1. For "totp" a missing or zero period uses the default, and
        // period 60 becomes a 60-second Time. Any other type is treated as HOTP, with a missing
        // counter starting at zero.
        val otpAlgorithm = if (oldAccount.otpType == "totp") OtpAlgorithm.Totp(oldAccount.period?.takeIf { it != 0L }?.let { Time(it.toDuration(DurationUnit.SECONDS)) }
            ?: OtpAlgorithm.DEFAULT_COUNTER_UPDATE_PERIOD) else OtpAlgorithm.Hotp(oldAccount.counter?.let { Counter(it.toLong()) } ?: Counter.ZERO)
        return Secret.Rfc(
            value = secret,
            algorithm = algorithm,
            otpAlgorithm = otpAlgorithm,
        )
    }

    private fun getYandexSecret(oldAccount: OldDatabase.Account): Secret.Yandex {
        // The secret is non-null because migrate fails every row whose secret did not decrypt and
        // validate.
        return oldAccount.pin?.let { Secret.Yandex(value = oldAccount.secret!!, pin = Pin(it)) } ?: Secret.Yandex(value = oldAccount.secret!!)
    }

    // Encrypted values consist of three colon-separated parts; the second is the hex nonce, the third the base32 ciphertext
    private fun decryptSecretBox(data: String, key: String) =
        data.split(":")
            .takeIf { it.size == 3 }
            ?.run { this[1] to this[2] }
            ?.run {
                // Bad hex, bad base32 (the !!), a wrong key or a failed decryption all turn into
                // null instead of throwing. The plaintext is decoded as UTF-8 and trimmed.
                runCatching {
                    val nonce = Hex.decode(first)
                    val cipherText = second.toCharArray().decodeBase32ToArray(Base32.Default)!!
                    // The key is decoded as hex, so both dbKeyProvider output and a biometric
                    // decrypted password must be hex strings.
                    val keyBytes = Hex.decode(key)
                    SecretBoxBc(keyBytes)
                        .decrypt(nonce, cipherText)
                        .toString(Charsets.UTF_8)
                        .trim()
                }.getOrNull()
            }

}
