/*
 * Applies a Room schema migration whose SQL depends on which constructor built it: the no-argument
 * form moves versions 20 to 21 by rebuilding the tab group table, the two-argument form takes
 * caller-given versions and extends the notes schema.
 */
package com.yandex.browser.session.session2.db;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class SessionDatabase_AutoMigration_20_21_Impl extends Migration {
  /**
   * 0 selects the tab group rebuild; any other value selects the notes change.
   */
  public final int classId;

  public SessionDatabase_AutoMigration_20_21_Impl() {
    super(20, 21);
    this.classId = 0;
  }

  public SessionDatabase_AutoMigration_20_21_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
    this.classId = 1;
  }

  @Override
  public final void migrate(SQLiteConnection connection) {
    switch (this.classId) {
      case 0:
        // Rows are copied into the new table before the old one is dropped, so the insert must
        // precede the drop, and the rename then restores the original name.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_tab_group` (`group_id_hash` INTEGER NOT NULL, `group_id` BLOB NOT NULL, `group_title` TEXT NOT NULL, `group_color` BLOB DEFAULT NULL, `group_sync_uuid_h` INTEGER DEFAULT NULL, `group_sync_uuid_l` INTEGER DEFAULT NULL, `group_sync_version` INTEGER NOT NULL DEFAULT 0, `group_device_id` TEXT NOT NULL DEFAULT '', `group_device_type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`group_id_hash`))");
        SQLite.execSQL(connection, "INSERT INTO `_new_tab_group` (`group_id_hash`,`group_id`,`group_title`,`group_color`,`group_sync_uuid_h`,`group_sync_uuid_l`,`group_sync_version`,`group_device_id`,`group_device_type`) SELECT `group_id_hash`,`group_id`,`group_title`,`group_color`,`group_sync_uuid_h`,`group_sync_uuid_l`,`group_sync_version`,`group_device_id`,`group_device_type` FROM `tab_group`");
        SQLite.execSQL(connection, "DROP TABLE `tab_group`");
        SQLite.execSQL(connection, "ALTER TABLE `_new_tab_group` RENAME TO `tab_group`");
        return;
      default:
        // Existing notes rows receive schedule_id '0', since the column is NOT NULL.
        SQLite.execSQL(connection, "ALTER TABLE `notes` ADD COLUMN `schedule_id` TEXT NOT NULL DEFAULT '0'");
        // system_calendar_id is the primary key, so each calendar event id maps to at most one
        // note.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `note_to_calendar_event_id_mapping` (`schedule_note_id` TEXT NOT NULL, `system_calendar_id` INTEGER NOT NULL, PRIMARY KEY(`system_calendar_id`))");
        return;
    }
  }
}
