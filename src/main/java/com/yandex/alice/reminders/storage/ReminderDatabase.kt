/*
 * Declares the reminders Room database with its DAO and two migrations, 1 to 2 and 3 to 4, built
 * by MigrationWithoutSql.
 */
package com.yandex.alice.reminders.storage

import androidx.room.RoomDatabase
import com.yandex.alice.storage.MigrationWithoutSql

abstract class ReminderDatabase : RoomDatabase() {

    abstract fun reminderDao(): ReminderDao_Impl

    companion object {
        @JvmField
        val MIGRATION_1_2 = MigrationWithoutSql("reminders", 1, 2)

        @JvmField
        val MIGRATION_3_4 = MigrationWithoutSql("reminders", 3, 4)
    }
}
