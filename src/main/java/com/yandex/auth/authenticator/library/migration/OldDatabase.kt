/*
 * Reads account rows from an existing SQLite database so they can be carried over, and never
 * builds or changes its schema. OldDatabase opens the file through SQLiteOpenHelper. If the helper
 * would have to create the file or raise its version, onCreate or onUpgrade sets failed instead.
 * hasAccounts and getAccounts each check failed before and after opening, check integrity, query
 * the AccountModel table ordered by position, and close both the cursor and the database before
 * returning. Once failed is set, every later call on the same instance throws
 * IllegalStateException.
 */
package com.yandex.auth.authenticator.library.migration

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.yandex.auth.authenticator.library.di.ApplicationContext
import java.io.IOException

class OldDatabase(@ApplicationContext private val context: Context) :
    SQLiteOpenHelper(context, NAME, null, VERSION) {

    /**
     * One row of AccountModel. Each nullable field is null exactly when its column is NULL, while
     * the three Boolean flags turn NULL into false.
     */
    data class Account(
        val counter: Long?,
        val digits: Long?,
        val isFingerprint: Boolean,
        val isMasterOn: Boolean,
        val issuer: String?,
        val login: String?,
        val name: String?,
        val otpType: String?,
        val period: Long?,
        val pin: String?,
        val pinLength: Long?,
        val position: Long?,
        val secret: String?,
        val uid: String?,
        val isManual: Boolean
    )

    /**
     * Sticky error flag: it is only ever set to true, by an integrity failure, onCreate or
     * onUpgrade, and nothing here resets it, so once it flips every public call on this instance
     * throws.
     */
    var failed = false
        private set

    // A null column counts as false, any positive value as true.
    private fun Cursor.getBoolean(index: Int): Boolean {
        val value: Int? = if (isNull(index)) null else getInt(index)
        return (value ?: 0) > 0
    }

    /**
     * Reports whether any row holds a non-null secret; an empty table, or one whose secrets are
     * all NULL, yields false.
     */
    fun hasAccounts(): Boolean {
        if (failed) {
            throw IllegalStateException("Database is in improper state")
        }
        // use closes the database when the block ends or throws, so each call opens it afresh.
        return readableDatabase.use<SQLiteDatabase, Boolean> {
            // Checked again because opening the database may run onCreate or onUpgrade, which set
            // failed during this very call.
            if (failed) {
                throw IllegalStateException("Database is in improper state")
            }
            // A failed integrity check is remembered in failed, so later calls throw at once
            // without reopening the file.
            if (!it.isDatabaseIntegrityOk) {
                failed = true
                throw IllegalStateException("Database integrity compromised")
            }
            // With distinct, rows sharing the same secret collapse into one; only whether a secret
            // is null matters for the result.
            val cursor = it.query(
                /* distinct = */ true,
                /* table = */ "AccountModel",
                /* columns = */ arrayOf("secret"),
                /* selection = */ null,
                /* selectionArgs = */ null,
                /* groupBy = */ null,
                /* having = */ null,
                /* orderBy = */ "position",
                /* limit = */ null
            )
            cursor.use {
                val secrets = ArrayList<String?>()
                if (it.moveToFirst()) {
                    do {
                        secrets.add(if (it.isNull(0)) null else it.getString(0))
                    } while (it.moveToNext())
                }
                secrets.any { it != null }
            }
        }
    }

    /**
     * Returns every distinct row of AccountModel ordered by position, mapped to Account, behind
     * the same failed and integrity guards as hasAccounts; an empty table gives an empty list.
     */
    @Throws(IOException::class)
    fun getAccounts(): List<Account> {
        if (failed) {
            throw IllegalStateException("Database is in improper state")
        }
        return readableDatabase.use<SQLiteDatabase, List<Account>> {
            if (failed) {
                throw IllegalStateException("Database is in improper state")
            }
            if (!it.isDatabaseIntegrityOk) {
                failed = true
                throw IllegalStateException("Database integrity compromised")
            }
            val cursor = it.query(
                /* distinct = */ true,
                /* table = */ "AccountModel",
                /* columns = */ arrayOf(
                "counter",
                    "digits",
                    "is_add_manual",
                    "is_fingerprint",
                    "is_master_on",
                    "issuer",
                    "login",
                    "name",
                    "otp_type",
                    "period",
                    "pin",
                    "pin_length",
                    "position",
                    "secret",
                    "uid"
                ),
                /* selection = */ null,
                /* selectionArgs = */ null,
                /* groupBy = */ null,
                /* having = */ null,
                /* orderBy = */ "position",
                /* limit = */ null
            )
            cursor.use {
                val accounts = ArrayList<Account>().apply {
                    if (it.moveToFirst()) {
                        do {
                            // Indices follow the columns array: is_add_manual sits at index 2 even
                            // though it feeds the last argument, so reordering that array means
                            // shifting every index here. otpType is lowercased, so TOTP becomes
                            // totp.
                            add(
                                Account(
                                    counter = if (it.isNull(0)) null else it.getLong(0),
                                    digits = if (it.isNull(1)) null else it.getLong(1),
                                    isFingerprint = it.getBoolean(3),
                                    isMasterOn = it.getBoolean(4),
                                    issuer = if (it.isNull(5)) null else it.getString(5),
                                    login = if (it.isNull(6)) null else it.getString(6),
                                    name = if (it.isNull(7)) null else it.getString(7),
                                    otpType = (if (it.isNull(8)) null else it.getString(8))?.lowercase(),
                                    period = if (it.isNull(9)) null else it.getLong(9),
                                    pin = if (it.isNull(10)) null else it.getString(10),
                                    pinLength = if (it.isNull(11)) null else it.getLong(11),
                                    position = if (it.isNull(12)) null else it.getLong(12),
                                    secret = if (it.isNull(13)) null else it.getString(13),
                                    uid = if (it.isNull(14)) null else it.getString(14),
                                    isManual = it.getBoolean(2),
                                )
                            )
                        } while (it.moveToNext())
                    }
                }
                accounts
            }
        }
    }

    /**
     * Called when the file has no schema version yet, meaning the database did not exist; the flag
     * makes the following check inside use throw.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        failed = true
    }

    /**
     * Runs when the stored version is below VERSION; the old data is not converted, and the flag
     * makes the current call and all later calls throw.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        failed = true
    }

    companion object {
        const val NAME = "ru.yandex.key.db"
        const val VERSION = 7
    }
}
