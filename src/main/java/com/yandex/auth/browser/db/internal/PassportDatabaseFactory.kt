package com.yandex.auth.browser.db.internal

import android.app.Application
import androidx.room.RoomApp
import com.yandex.auth.browser.db.internal.account.current.CurrentAccountStorage
import com.yandex.auth.browser.db.internal.migrations.From1To2
import com.yandex.auth.browser.db.internal.migrations.From2To3
import com.yandex.auth.browser.db.internal.migrations.From5To6

/** Opens the accounts cache, bringing an older one up to date; version 5 hands its current account on. */
class PassportDatabaseFactory(
    private val currentAccountStorage: CurrentAccountStorage,
) {
    fun create(application: Application): PassportDatabase =
        RoomApp.databaseBuilder(application, PassportDatabase::class.java, DATABASE_NAME)
            .addMigrations(From1To2(), From2To3(), From5To6(currentAccountStorage))
            .build()

    private companion object {
        const val DATABASE_NAME = "passport_accounts.db"
    }
}
