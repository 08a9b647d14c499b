package ru.yandex.searchplugin.shortcuts.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The shortcuts' own database: which shortcut ids were pinned, and the titles of each by language
 * (a JSON object) for relabelling on a locale change. Each id has at most one row per table.
 */
public final class AppShortcutsDatabaseHelper extends SQLiteOpenHelper {

    public AppShortcutsDatabaseHelper(Context context) {
        super(context, "app_shortcuts.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE shortcut_added_info (shortcut_id TEXT PRIMARY KEY NOT NULL, added_to_launcher INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE shortcut_localization (shortcut_id TEXT PRIMARY KEY NOT NULL, titles_localization TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
