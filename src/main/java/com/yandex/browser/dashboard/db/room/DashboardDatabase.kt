/*
 * Declares the Room database for dashboard data, with one DAO accessor per table group and the
 * hand-written schema migrations from version 1 up to 11. Each step creates a table from an
 * entity's column list, adds a column or builds indexes. When the steps are registered with the
 * builder, Room chains them from the installed version. Versions after 11 come from the auto
 * migrations listed in DashboardDatabase_Impl.
 */
package com.yandex.browser.dashboard.db.room

import androidx.room.RoomDatabase
import androidx.room.migration.Migration

import com.yandex.browser.dashboard.db.room.alias.AliasPatternsDao_Impl
import com.yandex.browser.dashboard.db.room.cross.DashboardCrossTableDao_Impl
import com.yandex.browser.dashboard.db.room.host.DashboardHostDao_Impl
import com.yandex.browser.dashboard.db.room.icon.DashboardIconDao_Impl
import com.yandex.browser.dashboard.db.room.node.DashboardNodeDao_Impl
import com.yandex.browser.dashboard.db.room.url.DashboardUrlDao_Impl

/**
 * Room supplies the concrete subclass, DashboardDatabase_Impl, which builds each DAO declared
 * below.
 */
abstract class DashboardDatabase : RoomDatabase() {

    /**
     * Each range starts where the previous one ends, from 1 to 11. Version 1 goes straight to 4 by
     * creating the top-visit table, so no step exists for versions 2 or 3. A step added here must
     * start at the version the list already reaches.
     */
    companion object {
        /**
         * Update the room version with a fully manual migration visible via SQL query step by step.
         */
        @JvmField
        val allManualMigrations: Array<Migration> = arrayOf(
            Migration(from = 1, to = 4) { database ->
                // Create table
                database.createTable(
                    tableName = DbTopVisitSite.TABLE_NAME,
                    column = DbTopVisitSite::class.columns,
                    primaryKey = "PRIMARY KEY(${DbTopVisitSite.ROW_ID})",
                )
            },
            Migration(from = 4, to = 5) { database ->
                database.createTable(
                    tableName = DbNode.TABLE_NAME,
                    column = DbNode::class.columns,
                )
            },
            Migration(from = 5, to = 6) { database ->
                database.addColumns(
                    tableName = DbNode.TABLE_NAME,
                    DbNode::demoted.name,
                )
            },
            Migration(from = 6, to = 7) { database ->
                database.createTable(
                    tableName = DbHost.TABLE_NAME,
                    column = DbHost::class.columns,
                )
            },
            Migration(from = 7, to = 8) { database ->
                database.createTable(
                    tableName = DbIcon.TABLE_NAME,
                    column = DbIcon::class.columns,
                )
            },
            Migration(from = 8, to = 9) { database ->
                database.createTable(
                    tableName = DbUrl.TABLE_NAME,
                    column = DbUrl::class.columns,
                )
            },
            Migration(from = 9, to = 10) { database ->
                // Create indexes
                database.createIndex(
                    tableName = DbNode.TABLE_NAME,
                    indexVararg = arrayOf(DbNode::url_id, DbNode::host_id, DbNode::title)
                )
                // The same step also indexes the icon table on bytes and size, so both indexes
                // first appear together at version 10.
                database.createIndex(
                    tableName = DbIcon.TABLE_NAME,
                    indexVararg = arrayOf(
                        DbIcon::bytes,
                        DbIcon::size,
                    )
                )
            },
            Migration(from = 10, to = 11) { database ->
                // Create table
                database.createTable(
                    tableName = DbAliasPattern.TABLE_NAME,
                    column = DbAliasPattern::class.columns,
                )
            },
        )
    }

    /**
     * Each accessor hands out the single lazily built DAO instance held by DashboardDatabase_Impl
     * for this database.
     */
    abstract fun nodes(): DashboardNodeDao_Impl

    abstract fun hosts(): DashboardHostDao_Impl

    abstract fun urls(): DashboardUrlDao_Impl

    abstract fun icons(): DashboardIconDao_Impl

    abstract fun cross(): DashboardCrossTableDao_Impl

    abstract fun aliasPatterns(): AliasPatternsDao_Impl
}
