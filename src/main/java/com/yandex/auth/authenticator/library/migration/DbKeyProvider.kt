/*
 * Produces the database key string in one of two ways. With a password, it reads the Base64 master
 * salt from the migration preferences, runs scrypt over the password and returns the output as
 * lowercase hex. Without a password, it searches the values of the OLD_PREFS file for a string
 * that AesCbcWithIntegrity can turn into secret keys. It then reads and decrypts the DB_KEY entry,
 * stored under a hashed name, from that same file. A missing salt, key set or entry ends in
 * OldDataFetcher.Exceptions.MissingData.
 */
package com.yandex.auth.authenticator.library.migration

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Base64
import com.tozny.crypto.android.AesCbcWithIntegrity
import com.yandex.auth.authenticator.backup.Scrypt
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.MigrationPreferences
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class DbKeyProvider(
    @ApplicationContext private val context: Context,
    @MigrationPreferences private val oldKeyPreferences: SharedPreferences,
    private val scrypt: Scrypt
) {

    /**
     * A null password selects the preference path. Either path throws MissingData rather than
     * returning null.
     */
    fun provide(password: String?): String {
        return if (password != null) {
            produceDbKeyFromPassword(password)
        } else {
            extractDbKeyFromPrefs()
        }
    }

    /**
     * runCatching skips values that make AesCbcWithIntegrity.keys throw, and the lazy sequence
     * stops parsing at the first success.
     */
    private fun extractDbKeyFromPrefs(): String {
        // Первое строковое значение из старых настроек, из которого получается собрать ключи шифрования
        val keys = context.getSharedPreferences(MigrationKeys.OLD_PREFS, Context.MODE_PRIVATE).all
            .values
            .filterIsInstance<String>()
            .asSequence()
            .mapNotNull { oldKey ->
                runCatching { AesCbcWithIntegrity.keys(oldKey) }.getOrNull()
            }
            .firstOrNull()
            ?: throw OldDataFetcher.Exceptions.MissingData("Shared pref keys")

        // Reopens OLD_PREFS through getSharedPrefs. The name is not empty, so the named file is
        // used, not the default preferences.
        val dbKey = context.getSharedPrefs(MigrationKeys.OLD_PREFS).encryptedGet(
            MigrationKeys.DB_KEY,
            keys
        )

        return dbKey ?: throw OldDataFetcher.Exceptions.MissingData("DB Key")
    }

    private fun produceDbKeyFromPassword(password: String): String {
        // A blank salt counts as missing, so "" or "   " throws just like an absent entry.
        val salt = oldKeyPreferences.getString(MigrationKeys.MASTER_SALT, null)
            ?.takeIf { it.isNotBlank() }
            ?: throw OldDataFetcher.Exceptions.MissingData("Master Salt")

        val decodedSalt = Base64.decode(salt, Base64.DEFAULT)

        // 16 shl 8 evaluates to 4096, which is passed with 8, 1 and 32 after the password bytes
        // and the decoded salt.
        val key = scrypt.generate(
            password.toByteArray(),
            decodedSalt,
            16.shl(8),
            8,
            1,
            32
        )

        return key.toHexString()
    }

    private fun Context.getSharedPrefs(name: String): SharedPreferences {
        // The default preferences are used only for an empty name. Every call here passes
        // OLD_PREFS.
        return if (TextUtils.isEmpty(name)) {
            PreferenceManager.getDefaultSharedPreferences(this)
        } else {
            getSharedPreferences(name, Context.MODE_PRIVATE)
        }
    }

    /**
     * Значение хранится под SHA-256 хешем ключа (Base64) и зашифровано переданными ключами.
     * Пустое значение возвращается как есть.
     * */
    private fun SharedPreferences.encryptedGet(
        @Suppress("SameParameterValue") rawKey: String,
        keys: AesCbcWithIntegrity.SecretKeys
    ): String? {
        val encryptedKey: String? = hashPrefKey(rawKey)
        val encryptedValue = getString(encryptedKey, null)
        if (encryptedValue.isNullOrEmpty()) {
            return encryptedValue
        }
        return try {
            AesCbcWithIntegrity.decryptString(AesCbcWithIntegrity.CipherTextIvMac(encryptedValue), keys)
        } catch (ignored: GeneralSecurityException) {
            null
        } catch (ignored: UnsupportedEncodingException) {
            null
        }
    }

    /**
     * Hashes the UTF-8 key with SHA-256 and encodes it as Base64 without line breaks, so every
     * name is 44 characters. Returns null only when SHA-256 is unavailable.
     */
    private fun hashPrefKey(key: String): String? {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            val bytes = key.toByteArray(Charsets.UTF_8)
            digest.update(bytes, 0, bytes.size)
            Base64.encodeToString(digest.digest(), Base64.NO_WRAP)
        } catch (ignored: NoSuchAlgorithmException) {
            null
        }
    }

    /**
     * Reads each byte as unsigned and prints two lowercase hex digits: 0x0A gives "0a" and -1
     * gives "ff".
     */
    private fun ByteArray.toHexString(): String {
        return asUByteArray().joinToString("") { it.toString(16).padStart(2, '0') }
    }
}
