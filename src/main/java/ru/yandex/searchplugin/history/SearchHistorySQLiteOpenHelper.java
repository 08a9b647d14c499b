/*
 * Stores search history in an SQLite table of one row per query text with its time and a hash of
 * its lowercase form. The UNIQUE ON CONFLICT REPLACE constraint on query makes inserting an
 * existing text replace its row, so repeating a search refreshes its time instead of adding a row.
 * The hash column lets single inserts find earlier case variants. A new database is seeded with
 * top queries from resources, version 1 databases gain the hash column on upgrade, and reads
 * return newest-first HistoryItem lists; the bulk insert and read methods close the database they
 * opened.
 */
package ru.yandex.searchplugin.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

public final class SearchHistorySQLiteOpenHelper extends SQLiteOpenHelper {
    /**
     * Order matters: readers take the query from index 1 and the time from index 2.
     */
    public static final String[] QUERY_COLUMNS;
    static {
        QUERY_COLUMNS = new String[]{"_id", "query", "date_time"};
    }

    public final Context mContext;

    public SearchHistorySQLiteOpenHelper(final Context context) {
        // Schema version 3; onUpgrade acts only when the old version is 1.
        super(context, "history.db", null, 3);
        context.getApplicationContext();
        mContext = context;
    }

    /**
     * Caller owns the database and any transaction, which is what lets onCreate batch many
     * inserts. Example: with "Weather" stored, adding " weather " trims to "weather", finds the
     * matching hash, reuses "Weather", and the insert replaces that row with the new time.
     */
    public static void addQueryWithoutClosingDb(final SQLiteDatabase db, final HistoryItem item) {
        final String trim = item.text.trim();
        String s = trim;
        // The hash only narrows candidates: different texts can share a hash, so the loop confirms
        // each one with equalsIgnoreCase.
        final Cursor query = db.query("history", new String[]{"query"}, "query_hash = ?", new String[]{String.valueOf(trim.toLowerCase(Locale.getDefault(Locale.Category.DISPLAY)).hashCode())}, null, null, null);
        if (query != null) {
            try {
                // Reuse the spelling of an already stored query that differs only in case
                while (query.moveToNext()) {
                    final String string = query.getString(0);
                    if (string.equalsIgnoreCase(trim)) {
                        s = string;
                        break;
                    }
                }
            }
            finally {
                query.close();
            }
        }
        final ContentValues values = new ContentValues();
        values.put("query", s);
        values.put("date_time", Long.valueOf(item.when));
        values.put("query_hash", String.valueOf(s.toLowerCase(Locale.getDefault(Locale.Category.DISPLAY)).hashCode()));
        db.insert("history", null, values);
    }

    /**
     * Inserts every entry in one transaction, reusing one ContentValues because each pass
     * overwrites all three keys. Keys are neither trimmed nor merged by case, so only exact
     * duplicates of stored text replace rows; an empty map commits an empty transaction.
     */
    public final void addOldHistory(final Map<String, Long> map) {
        final SQLiteDatabase writableDatabase = this.getWritableDatabase();
        final ContentValues contentValues = new ContentValues();
        writableDatabase.beginTransaction();
        try {
            for (final Map.Entry<String, Long> entry : map.entrySet()) {
                final String s = entry.getKey();
                contentValues.put("query", s);
                contentValues.put("date_time", (Long)entry.getValue());
                contentValues.put("query_hash", String.valueOf(s.toLowerCase(Locale.getDefault(Locale.Category.DISPLAY)).hashCode()));
                writableDatabase.insert("history", (String)null, contentValues);
            }
            writableDatabase.setTransactionSuccessful();
        }
        finally {
            writableDatabase.endTransaction();
            writableDatabase.close();
        }
    }

    /**
     * A timestamp of zero or less disables the time filter and a historySize of 0 disables the
     * limit; with 10 and 1000, up to ten rows newer than 1000 come back, newest first.
     */
    public final ArrayList getAllHistoryAfterTimestamp(final int historySize, final long timestamp) {
        final ArrayList list = new ArrayList();
        final SQLiteDatabase readableDatabase = this.getReadableDatabase();
        long max = Math.max(0L, timestamp);
        String selection = null;
        String[] selectionArgs = null;
        if (max > 0L) {
            selection = "date_time > ?";
            selectionArgs = new String[] { Long.toString(max) };
        }
        final String orderBy = "date_time DESC";
        String limit;
        if (historySize == 0) {
            limit = null;
        }
        else {
            limit = String.valueOf(historySize);
        }
        Cursor cursor = null;
        try {
            cursor = readableDatabase.query("history", SearchHistorySQLiteOpenHelper.QUERY_COLUMNS, selection, selectionArgs, null, null, orderBy, limit);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(new HistoryItem(cursor.getString(1), cursor.getLong(2)));
                }
            }
            if (Log.isEnabled()) {
                Arrays.toString(list.toArray());
            }
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
            // Closes the database after every read; the returned HistoryItems do not depend on it.
            readableDatabase.close();
        }
        return list;
    }

    @Override
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE history(_id INTEGER PRIMARY KEY AUTOINCREMENT, query TEXT NOT NULL, date_time INTEGER,query_hash INTEGER, UNIQUE (query) ON CONFLICT REPLACE);");
        sqLiteDatabase.beginTransaction();
        try {
            int arrayId;
            // The feature flag chooses which resource array seeds a fresh database.
            if (Features.SUGGEST_TOP_QUERIES_V2.isEnabled()) {
                arrayId = R.array.history_top_queries_v2;
            }
            else {
                arrayId = R.array.history_top_queries;
            }
            final String[] stringArray = mContext.getResources().getStringArray(arrayId);
            for (int length = stringArray.length, i = 0; i < length; ++i) {
                final String s = stringArray[i];
                // Seed times follow array position, 1, 2, 3…, so the last entry sorts first under
                // date_time DESC, and reading three seeds with timestamp 2 returns only the third.
                addQueryWithoutClosingDb(sqLiteDatabase, new HistoryItem(s, 1L + i));
            }
            sqLiteDatabase.setTransactionSuccessful();
        }
        finally {
            sqLiteDatabase.endTransaction();
        }
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        // Only version 1 databases are migrated; any other old version is left unchanged.
        if (oldVersion == 1) {
            final Cursor query = sqLiteDatabase.query("history", new String[]{"query"}, (String)null, (String[])null, (String)null, (String)null, (String)null);
            final ArrayList<String> list = new ArrayList<>();
            // The set tracks lowercase forms so the list keeps only the first spelling seen for
            // each.
            final HashSet<String> set = new HashSet<>();
            if (query != null) {
                try {
                    while (query.moveToNext()) {
                        final String string = query.getString(0);
                        final String lowerCase = string.toLowerCase(Locale.getDefault(Locale.Category.DISPLAY));
                        if (!set.contains(lowerCase)) {
                            list.add(string);
                            set.add(lowerCase);
                        }
                    }
                }
                finally {
                    query.close();
                }
            }
            // Column is added after reading and before the updates, outside the transaction that
            // fills it.
            sqLiteDatabase.execSQL("alter table  history add column query_hash integer");
            sqLiteDatabase.beginTransaction();
            try {
                if (!list.isEmpty()) {
                    for (final String next : list) {
                        final String[] array = { next };
                        final ContentValues values = new ContentValues();
                        values.put("query_hash", String.valueOf(next.toLowerCase(Locale.getDefault(Locale.Category.DISPLAY)).hashCode()));
                        // Matching is by exact text, so only the kept spelling of each lowercase
                        // form gets its hash set.
                        sqLiteDatabase.update("history", values, "query = ?", array);
                    }
                }
                sqLiteDatabase.setTransactionSuccessful();
            }
            finally {
                sqLiteDatabase.endTransaction();
            }
        }
    }
}
