/*
 * Persists OTP secrets in a key-value vault, spreading each secret over several entries whose keys
 * join a field prefix and the account id. put writes the fields in a fixed order and stops at the
 * first failed write. loadAll parses every vault key back to an id, collects the distinct ids and
 * rebuilds each secret through get, which dispatches on the stored version. delete and clear
 * remove entries prefix by prefix, and the file-level extensions convert periods and counters to
 * and from stored longs.
 */
package com.yandex.auth.authenticator.data_source

import com.yandex.auth.authenticator.common.Assert
import com.yandex.auth.authenticator.common.failed
import com.yandex.auth.authenticator.common.orFailed
import com.yandex.auth.authenticator.extensions.noWhitespace
import com.yandex.auth.authenticator.models.AccountType
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.OtpAlgorithm
import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.models.accountType
import com.yandex.auth.authenticator.models.rfc_otp_argument.Counter
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.otp.SecretKeyAlgorithm
import com.yandex.auth.authenticator.storage.IVault
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class SecretsSecureStorageDataSource(
    private val vault: IVault,
) : ISecretsSecureStorageDataSource {
    /**
     * A TOTP secret writes only its period key and an HOTP secret only its counter key; reading
     * checks the period first.
     */
    private fun set(store: IVault, id: Id, otpAlgorithm: OtpAlgorithm) =
        when (otpAlgorithm) {
            is OtpAlgorithm.Totp -> updatePeriod(id, otpAlgorithm.period)
            is OtpAlgorithm.Hotp -> updateCounter(id, otpAlgorithm.counter)
        }

    /**
     * A null pin deletes the stored pin and still returns true, so it never breaks the write chain
     * in put.
     */
    private fun set(store: IVault, id: Id, pin: Pin?): Boolean {
        if (pin == null) {
            vault.deleteObject(pinKey(id))  // NB: Delete instead of set in case `pin` is null
            return true
        }

        return store.set(pinKey(id), pin.value)
    }

    override fun put(id: Id, secret: Secret) = put(id, secret, shouldRevertOnFailure = false)

    /**
     * map runs every deletion before all checks the results, so each prefix's key is removed even
     * when an earlier one fails; the result is true only if all succeeded.
     */
    override fun delete(id: Id) =
        KeyPrefix.entries
            .map { vault.deleteObject(keyFromData(it, id)) }
            .all { it }

    /**
     * Only ids that loadAll can rebuild are deleted; when the vault gives no key list the set is
     * empty and the result is true.
     */
    override fun clear() =
        (loadAll()?.keys ?: emptySet())
            .map(::delete)
            .all { it }

    override fun updatePin(id: Id, pin: Pin?) =
        if (pin == null) vault.deleteObject(pinKey(id)) else set(vault, id, pin)

    override fun updateCounter(id: Id, counter: Counter) =
        vault.set(counterKey(id), counter.asStorable)

    /**
     * Rewrites every loadable secret through put, which sets version 1 and stores the secret value
     * without whitespace and upper-cased; true only if every rewrite succeeded, and an empty vault
     * yields true.
     */
    override fun upgradeAccounts(): Boolean {
        val data = loadAll() ?: emptyMap()
        return data
            .map { (id, secret) -> put(id, secret, shouldRevertOnFailure = false) }
            .all { it }
    }

    override fun isEmpty() = vault.isEmpty()

    /**
     * Ids come from keys of any prefix and are deduplicated, so keys VERSION.a and SECRET.a yield
     * id a once; ids whose secret cannot be rebuilt are dropped. Returns null when the vault gives
     * no key list.
     */
    override  fun loadAll() =
        vault
            .allKeys()
            ?.mapNotNull { key -> dataFromKey(key)?.let { it.second } }
            ?.toSet()
            ?.associateWith(::get)
            ?.mapNotNull { (id, secret) -> secret?.let { id to secret } }
            ?.toMap()

    /**
     * A missing version key yields null; version 1 is the only readable layout, and any other
     * value raises an assertion and yields null.
     */
    private fun get(id: Id): Secret? =
        vault
            .int_(versionKey(id))
            ?.let { version ->
                when (version) {
                    1 -> { extractSecretVersion1(id) }
                    else -> {
                        Assert.failed { "Secret storage version is not supported" }
                        null
                    }
                }
            }

    /**
     * && binds tighter than ||, so the run block executes only after a write in the chain returns
     * false, and the writes after it are skipped.
     */
    private fun put(id: Id, secret: Secret, shouldRevertOnFailure: Boolean = false) =
        vault.set(versionKey(id), 1)
            && vault.set(typeKey(id), secret.accountType.name)
            && vault.set(secretKey(id), secret.value.noWhitespace.uppercase())
            && set(vault, id, secret.pin)        // NB: Delete pin if it is null
            && vault.set(algorithmKey(id), secret.algorithm.name)
            && set(vault, id, secret.otpAlgorithm)
            || run {
                val success = false
                if (shouldRevertOnFailure) {
                    // Removes every field for the id so no partly written secret remains.
                    delete(id)
                }
                success
            }

    private fun contains(id: Id): Boolean = vault.existsObject(secretKey(id))

    // region String keys to access Storage
    private fun versionKey(id: Id) = keyFromData(KeyPrefix.VERSION, id)

    private fun typeKey(id: Id) = keyFromData(KeyPrefix.TYPE, id)

    private fun secretKey(id: Id) = keyFromData(KeyPrefix.SECRET, id)

    private fun pinKey(id: Id) = keyFromData(KeyPrefix.PIN, id)

    private fun algorithmKey(id: Id) = keyFromData(KeyPrefix.ALGORITHM, id)

    private fun counterKey(id: Id) = keyFromData(KeyPrefix.COUNTER, id)

    private fun periodKey(id: Id) = keyFromData(KeyPrefix.PERIOD, id)

    /**
     * For prefix PIN and id abc the key is PIN.abc.
     */
    private fun keyFromData(prefix: KeyPrefix, id: Id) =
        "${prefix.name}$KEY_ID_SEPARATOR${id.value}"

    private fun dataFromKey(key: String): Pair<KeyPrefix, Id>? {
        // With limit 3, an id containing the separator splits into three parts and fails the size
        // check, so such keys are ignored when loading.
        val parts = key.split(KEY_ID_SEPARATOR, limit = 3)
        if (parts.size != 2) return null
        val prefix = KeyPrefix.from(parts[0]) ?: return null
        val id = Id(parts[1])
        return prefix to id
    }
    // endregion

    private fun extractSecretVersion1(id: Id): Secret? {
        // Type, secret, algorithm and OTP algorithm are required, and any missing one yields null;
        // the pin is optional.
        val typeValue = vault.string(typeKey(id)) ?: return null

        val secretValue = vault.string(secretKey(id))?.noWhitespace?.uppercase() ?: return null
        val secretPinValue = vault.string(pinKey(id))?.let(::Pin)
        val secretAlgorithmValue = vault.string(algorithmKey(id)) ?: return null
        val secretAlgorithm = algorithmFromString(secretAlgorithmValue) ?: return null
        val otpAlgorithm = extractOtpAlgorithm(id) ?: return null

        val type = AccountType.from(typeValue).orFailed {
            "Unknown type of Secret: $typeValue"
        } ?: return null

        return when (type) {
            AccountType.YANDEX -> Secret.Yandex(
                value = secretValue,
                pin = secretPinValue,
                algorithm = secretAlgorithm,
                otpAlgorithm = otpAlgorithm,
            )
            // An RFC secret gets no pin even if one is stored.
            AccountType.RFC -> Secret.Rfc(
                value = secretValue,
                algorithm = secretAlgorithm,
                otpAlgorithm = otpAlgorithm,
            )
        }
    }

    private fun algorithmFromString(value: String): SecretKeyAlgorithm? {
        return SecretKeyAlgorithm.from(value).orFailed {
            "Unknown algorithm type: $value"
        }
    }

    /**
     * When both a period and a counter are stored, the TOTP period wins.
     */
    private fun extractOtpAlgorithm(id: Id): OtpAlgorithm? {
        vault.long_(periodKey(id))?.let { period ->
            return OtpAlgorithm.Totp(Time.fromStorable(period))
        }

        vault.long_(counterKey(id))?.let { period ->
            return OtpAlgorithm.Hotp(Counter.fromStorable(period))
        }

        return null
    }

    private fun updatePeriod(id: Id, period: Time) =
        vault.set(periodKey(id), period.asStorable)

    private companion object {
        const val KEY_ID_SEPARATOR = "."

        enum class KeyPrefix {
            VERSION, TYPE, SECRET,
            PIN,
            ALGORITHM,
            COUNTER,
            PERIOD;

            companion object {
                /**
                 * valueOf throws for an unknown name; runCatching turns that into null.
                 */
                fun from(string: String) = runCatching {
                    valueOf(string)
                }.getOrNull()
            }
        }
    }
}

/**
 * Periods are stored as milliseconds and read back with the same unit.
 */
private fun Time.Companion.fromStorable(value: Long): Time =
    Time(value.toDuration(DurationUnit.MILLISECONDS))

private fun Counter.Companion.fromStorable(value: Long): Counter =
    Counter(value)

private val Time.asStorable: Long
    get() = milliseconds

private val Counter.asStorable: Long
    get() = value

/**
 * Only Yandex secrets carry a pin, so putting an RFC secret deletes any stored pin.
 */
private val Secret.pin: Pin?
    get() = (this as? Secret.Yandex)?.pin
