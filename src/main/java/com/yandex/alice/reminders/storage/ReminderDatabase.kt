package com.yandex.alice.reminders.storage

import androidx.room.RoomDatabase
import androidx.work.impl.`WorkDatabaseMigrations$1`

abstract class ReminderDatabase : RoomDatabase() {

    abstract fun reminderDao(): ReminderDao_Impl

    companion object {
        /**
         * Manual migrations cover 1→2 and 3→4. The implementation supplies 2→3 as an auto
         * migration.
         */
        @JvmField
        val MIGRATION_1_2 = `WorkDatabaseMigrations$1`(1, 2, 11)

        @JvmField
        val MIGRATION_3_4 = `WorkDatabaseMigrations$1`(3, 4, 10)
    }
}
