package com.yandex.browser.session.session2.db

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SessionDatabaseAutoMigration20To21Test {

    @Test
    fun theTabGroupsOfAVersion20DatabaseAreKeptInTheNewShape() {
        val connection = AndroidSQLiteDriver().open(":memory:")
        // The tab groups table as version 20 left it: the columns the migration copies.
        connection.execSQL("CREATE TABLE `tab_group` (`group_id_hash` INTEGER NOT NULL, `group_id` BLOB NOT NULL," +
            " `group_title` TEXT NOT NULL, `group_color` BLOB, `group_sync_uuid_h` INTEGER, `group_sync_uuid_l` INTEGER," +
            " `group_sync_version` INTEGER NOT NULL, `group_device_id` TEXT NOT NULL, `group_device_type` INTEGER NOT NULL," +
            " PRIMARY KEY(`group_id_hash`))")
        connection.execSQL("INSERT INTO `tab_group` VALUES (7, x'0102', 'Work', NULL, 11, 12, 3, 'phone', 1)")

        // Built as the database's generated implementation registers it.
        SessionDatabase_AutoMigration_20_21_Impl().migrate(connection)

        val rows = mutableListOf<String>()
        connection.prepare("SELECT group_id_hash, group_title, group_sync_version, group_device_id FROM tab_group").use {
            while (it.step()) rows += "${it.getLong(0)} ${it.getText(1)} ${it.getLong(2)} ${it.getText(3)}"
        }
        assertEquals(listOf("7 Work 3 phone"), rows)
        connection.prepare("SELECT count(*) FROM sqlite_master WHERE name = '_new_tab_group'").use {
            it.step()
            assertEquals(0L, it.getLong(0))
        }
        connection.close()
    }
}
