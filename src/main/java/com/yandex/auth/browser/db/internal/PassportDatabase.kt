package com.yandex.auth.browser.db.internal

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.yandex.auth.browser.db.internal.account.AccountsDao
import com.yandex.auth.browser.db.internal.account.PassportAccountEntity

/** The browser's cache of passport accounts. */
@Database(entities = [PassportAccountEntity::class], version = PassportDatabase.VERSION)
abstract class PassportDatabase : RoomDatabase() {
    abstract fun accountsDao(): AccountsDao

    /** Runs the block in one transaction: readers see all of its writes or none. */
    suspend fun <R> runAsTransaction(block: suspend () -> R): R = withTransaction(block)

    companion object {
        const val VERSION = 6
    }
}
