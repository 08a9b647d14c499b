/*
 * Declares an abstract Room database that hands out the tab and tab-group DAOs through abstract
 * accessors, which Room's generated subclass implements, and keeps its manual migrations in one
 * shared array.
 */
package com.yandex.browser.session.session2.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration

import com.yandex.browser.session.group.TabGroupDao_Impl
import com.yandex.browser.session.session2.db.migrations.From24To25
import com.yandex.browser.session.tab.db.TabDao_Impl

abstract class SessionDatabase : RoomDatabase() {

    internal abstract fun tab(): TabDao_Impl

    internal abstract fun group(): TabGroupDao_Impl

    companion object {
        @JvmField
        public val allManualMigrations: Array<Migration> = arrayOf<Migration>(From24To25(1, 2, 12), From24To25(2, 3, 17), From24To25(3, 4, 18), From24To25(4, 5, 19), From24To25(5, 6, 20), From24To25(6, 7, 21), From24To25(7, 8, 22), From24To25(8, 9, 23), From24To25(9, 10, 24), From24To25(10, 11, 2), From24To25(11, 12, 3), From24To25(12, 13, 4), From24To25(13, 14, 5), From24To25(14, 15, 6), From24To25(15, 16, 7), From24To25(16, 17, 8), From24To25(17, 18, 9), From24To25(18, 19, 10), From24To25(19, 20, 11), From24To25(21, 22, 13), From24To25(22, 23, 14), From24To25(23, 24, 15), From24To25(24, 25, 0), From24To25(25, 26, 16))
    }
}
