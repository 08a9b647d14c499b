package ru.yandex.searchplugin.shortcuts.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Marks shortcuts as pinned in the shortcuts database; the managers read it through helper,
 * locking on the helper as the writes here do.
 */
public final class AppShortcutsInfoRepository {
    public final AppShortcutsDatabaseHelper helper;

    public AppShortcutsInfoRepository(AppShortcutsDatabaseHelper helper) {
        this.helper = helper;
    }

    /** A repeated call for the same id replaces its row. */
    public void setAddedToLauncher(String shortcutId) {
        synchronized (helper) {
            try (SQLiteDatabase db = helper.getWritableDatabase()) {
                ContentValues values = new ContentValues(2);
                values.put("shortcut_id", shortcutId);
                values.put("added_to_launcher", true);
                db.insertWithOnConflict("shortcut_added_info", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }
}
