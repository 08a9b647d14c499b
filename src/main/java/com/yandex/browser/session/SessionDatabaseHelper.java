/*
 * Keeps the browser's tab session in a SQLite database named "session" at schema version 11. Each
 * tab row stores its UUID as two 64-bit halves, links to its neighbours and parent, and its
 * serialized state; a session table holds the active tab. load walks the stored chain and replays
 * tabs, parents and an access-order map into a restore callback. saveActiveState marks the active
 * tab, bumps its access order and writes one tab's state in a single transaction. mNextAccessOrder
 * is shared between these: load seeds it and each save consumes it. onUpgrade and onDowngrade
 * rebuild tables between schema versions.
 */
package com.yandex.browser.session;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.LongSparseArray;
import androidx.core.os.BundleAppKt;
import androidx.pdf.utils.RenderingUtilsAppKt;

import com.yandex.browser.lib.tab.params.group.TabGroupIds;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.session.api.BackendRestoreCallback;
import com.yandex.browser.session.api.SessionBackend$SaveActiveData;
import com.yandex.browser.session.session2.db.SqliteDatabaseAdapter;
import com.yandex.browser.session.session2.db.migrations.From24To25;
import com.yandex.browser.session.tabstates.api.providers.TabStateConverter;
import com.yandex.browser.utils.DaggerKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import ru.yandex.mt.collections.Lists;


public final class SessionDatabaseHelper extends SQLiteOpenHelper {

    @NonNull
    public final Context mContext;

    @NonNull
    public final LimitedSizeDatabaseWrapper mPreviewDb;

    @NonNull
    public final TabStateConverter mTabStateConverter;

    /**
     * Next access-order value to hand out. It starts at 0, load raises it to one past the largest
     * stored order, and setMarkedTabs takes one value per call.
     */
    public long mNextAccessOrder;

    public SessionDatabaseHelper(@NonNull Application application,
                                 @NonNull TabStateConverter tabStateConverter) {
        // SQLiteOpenHelper compares the stored version with 11 and dispatches to onCreate,
        // onUpgrade or onDowngrade.
        super(application, "session", null, 11);

        mContext = application;
        // Its onCreate also runs inside this database's creation and its upgrade from version 1.
        mPreviewDb = RenderingUtilsAppKt.createLimitedSizeDatabaseWrapper(application, true);
        mTabStateConverter = tabStateConverter;
    }

    /**
     * Replays the whole session into callback in a fixed order: restoreTabRow for each tab in
     * chain order, then restoreTabParent for tabs with a parent, then restoreAccessOrder and
     * onComplete. Tabs whose state failed to decode have their data column nulled as a side
     * effect, so this read also writes.
     */
    @WorkerThread
    public final void load(@NonNull BackendRestoreCallback callback) {
        final SQLiteDatabase db = getReadableDatabase();

        UUID activeTab = null;
        try (Cursor cursor = getReadableDatabase()
                .query("session", new String[]{"active_tab_h", "active_tab_l"}, null, null,
                        null, null, null)) {
            // Only the first session row is used; with no row, no tab is reported as active.
            if (cursor.moveToNext()) {
                activeTab = new UUID(cursor.getLong(0), cursor.getLong(1));
            }
        }

        List<SessionDatabaseHelper$TabRow> rows = new ArrayList<>();
        // Maps access order to tab id; it is handed to restoreAccessOrder once all tabs are known.
        LongSparseArray<UUID> tabMap = new LongSparseArray<>();

        long start = SystemClock.uptimeMillis();
        ArrayList<SessionDatabaseHelper$TabRow> sortedTabs;
        // The order-by expression is 0 for tabs that have a previous tab and 1 for the head, so
        // the head comes last in the cursor. After the loop, last is therefore the first tab of
        // the chain, or null on an empty table.
        try (Cursor cursor = db.query("tab", new String[]{
                "id_h", "id_l",
                "next_h", "next_l",
                "parent_h", "parent_l",
                "time_created",
                "application_id",
                "access_order",
                "data"
        }, null, null, null, null, "prev_h IS NULL AND prev_l IS NULL")) {
            int tabCount = cursor.getCount();
            Lists.recordCount1MHistogram(tabCount, "ABRO.TabSession.TabStatesNumber");
            HashMap<UUID, SessionDatabaseHelper$TabRow> tabsMap =
                    BundleAppKt.newHashMapWithExpectedSize(tabCount);
            // Shared across all rows so that fromCursor accumulates the total size of every state
            // blob.
            SessionDataSizeCounter protection = new SessionDataSizeCounter();
            SessionDatabaseHelper$TabRow last = null;
            while (cursor.moveToNext()) {
                last = SessionDatabaseHelper$TabRow.fromCursor(cursor, protection, mTabStateConverter);
                UUID id = last.id;
                // Clears the undecodable blob so later loads read a null instead. updateSingle
                // throws unless exactly one row matches.
                if (!last.dataLoadedSuccessfully) {
                    ContentValues values = new ContentValues();
                    values.putNull("data");
                    updateSingle(db, values, uuidToArgs(id));
                }

                tabsMap.put(id, last);
            }

            // Total state size is bucketed between 1,000 and 100,000,000 in 50 buckets.
            Lists.recordCustomCountHistogram(
                    protection.totalSize,
                    1_000, 100_000_000, 50,
                    "ABRO.TabSession.TabAllStatesSize");


            sortedTabs = new ArrayList<>(tabCount);
            SessionDatabaseHelper$TabRow tab = last;
            // Follows next links from the head. A null or unknown next ends the walk, and tabs not
            // reachable from the head are never reported.
            while (tab != null) {
                sortedTabs.add(tab);
                tab = tabsMap.get(tab.next);
            }

            Lists.recordTimesHistogram(
                    SystemClock.uptimeMillis() - start,
                    "ABRO.TabSession.TabStatesReadTime");

        }

        // Tabs without a stored access order get distinct negative keys.
        long missingAccessOrder = -1;
        // Stored orders key the map directly, and missing ones take the next negative key in chain
        // order. For example, orders 5, -1, 3, -1 give keys 5, -1, 3, -2.
        for (SessionDatabaseHelper$TabRow row : sortedTabs) {
            rows.add(row);

            long accessOrder = row.accessOrder;
            UUID id = row.id;
            // A missing order of -1 contributes 0, so it never lowers the counter; stored orders 4
            // and 9 leave it at 10.
            mNextAccessOrder = Math.max(accessOrder + 1, mNextAccessOrder);
            callback.restoreTabRow(id, id.equals(activeTab), row.timeCreated,
                    row.applicationId, row.data);

            if (accessOrder < 0) {
                tabMap.put(missingAccessOrder, id);
                missingAccessOrder--;
            } else {
                tabMap.put(accessOrder, id);
            }
            // Fails if two tabs land on the same key, that is, if the map stops growing by one per
            // row.
            assert tabMap.size() == rows.size();
        }

        // Runs as a second pass so every tab has been restored before any parent link refers to
        // it.
        for (SessionDatabaseHelper$TabRow row : rows) {
            UUID parent = row.parent;
            if (parent != null) {
                callback.restoreTabParent(row.id, parent);
            }
        }

        callback.restoreAccessOrder(tabMap);
        callback.onComplete();
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion > 19) {
            db.execSQL("DROP TABLE tab_group_index");
        }
        if (oldVersion > 16) {
            List<SessionDatabaseHelper$GroupEdgeTab> tabs = new ArrayList<>();
            // Selects only group edge tabs, ordered by group and, within a group, the first tab
            // (previous IS NOT NULL is 0) before the last. A tab alone in its group is both first
            // and last and appears once.
            try (Cursor cursor = db.rawQuery("SELECT id, previous, next, group_id FROM tab WHERE "
                    + "previous IS NULL OR next IS NULL ORDER BY group_id ASC, "
                    + "previous IS NOT NULL", new String[0])) {
                // With fewer than two edge rows there is nothing to join, so tabs stays empty.
                if (cursor.getCount() >= 2) {
                    while (cursor.moveToNext()) {
                        UUID id = DaggerKt.blobToUuid(cursor.getBlob(0));
                        boolean isFirst = cursor.isNull(1);
                        boolean isLast = cursor.isNull(2);
                        TabGroupIds.deserialize(cursor.getBlob(3));
                        tabs.add(new SessionDatabaseHelper$GroupEdgeTab(id, isFirst, isLast));
                    }
                }
            }

            // Links each group's last tab to the next group's first tab. For rows a1 first, a3
            // last, b1 first, b2 last: at b1, previous is a3, so a3.next becomes b1 and
            // b1.previous becomes a3.
            SessionDatabaseHelper$GroupEdgeTab previous = null;
            for (SessionDatabaseHelper$GroupEdgeTab next : tabs) {
                if (next.isFirst && previous != null) {
                    UUID nextId = next.id;
                    UUID previousId = previous.id;
                    SQLiteStatement setNext = db.compileStatement("UPDATE tab SET next = ? "
                            + "WHERE id = ?");
                    setNext.bindBlob(1, DaggerKt.bytes(nextId));
                    setNext.bindBlob(2, DaggerKt.bytes(previousId));
                    setNext.executeUpdateDelete();

                    SQLiteStatement setPrevious = db.compileStatement("UPDATE tab SET previous = ? "
                            + "WHERE id = ?");
                    setPrevious.bindBlob(1, DaggerKt.bytes(previousId));
                    setPrevious.bindBlob(2, DaggerKt.bytes(nextId));
                    setPrevious.executeUpdateDelete();
                    // Cleared so one last tab is never joined to two first tabs; a single-tab
                    // group sets it again just below.
                    previous = null;
                }

                if (next.isLast) {
                    previous = next;
                }
            }

            // Foreign-key enforcement is off for the copy, drop and rename below and is turned
            // back on before verifyConstraints runs.
            db.execSQL("PRAGMA foreign_keys = OFF;");


            createTabsTableV11(db, "tab_temp");

            db.execSQL("CREATE TABLE session_temp (" +
                    "active_tab_h INTEGER NOT NULL," +
                    "active_tab_l INTEGER NOT NULL, " +
                    "PRIMARY KEY(active_tab_h, active_tab_l), " +
                    "FOREIGN KEY(active_tab_h, active_tab_l) REFERENCES tab(id_h, id_l) ON DELETE CASCADE" +
                    ");");

            // Copies each tab, splitting every blob UUID into most- and least-significant halves.
            // Array slots left null for null source columns are bound as NULL.
            try (Cursor cursor = db.rawQuery("SELECT id, parent, previous, next, time_created, " +
                    "application_id, access_order, data FROM tab", new String[0])) {
                while (cursor.moveToNext()) {
                    // Slot order matches the INSERT column list: id, parent, prev and next halves,
                    // then time created, application id, access order and data.
                    Object[] values = new Object[12];
                    UUID id = DaggerKt.blobToUuid(cursor.getBlob(0));
                    values[0] = id.getMostSignificantBits();
                    values[1] = id.getLeastSignificantBits();
                    if (!cursor.isNull(1)) {
                        UUID parent = DaggerKt.blobToUuid(cursor.getBlob(1));
                        values[2] = parent.getMostSignificantBits();
                        values[3] = parent.getLeastSignificantBits();
                    }

                    if (!cursor.isNull(2)) {
                        UUID prev = DaggerKt.blobToUuid(cursor.getBlob(2));
                        values[4] = prev.getMostSignificantBits();
                        values[5] = prev.getLeastSignificantBits();
                    }

                    if (!cursor.isNull(3)) {
                        UUID next = DaggerKt.blobToUuid(cursor.getBlob(3));
                        values[6] = next.getMostSignificantBits();
                        values[7] = next.getLeastSignificantBits();
                    }

                    values[8] = cursor.getLong(4);

                    if (!cursor.isNull(5)) {
                        values[9] = cursor.getString(5);
                    }

                    if (!cursor.isNull(6)) {
                        values[10] = cursor.getLong(6);
                    }

                    if (!cursor.isNull(7)) {
                        values[11] = cursor.getBlob(7);
                    }

                    db.execSQL("INSERT INTO tab_temp ( " + "" +
                            "id_h, id_l, " +
                            "parent_h, parent_l, " +
                            "prev_h, prev_l, " +
                            "next_h, next_l, " +
                            "time_created, " +
                            "application_id, " +
                            "access_order, " +
                            "data" +
                            ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", values);
                }
            }

            // Copies every active-tab row into the split-column session layout before the old
            // table is dropped.
            try (Cursor cursor = db.rawQuery("SELECT active_tab FROM session", new String[0])) {
                while (cursor.moveToNext()) {
                    UUID activeTab = DaggerKt.blobToUuid(cursor.getBlob(0));
                    db.execSQL("INSERT INTO session_temp (active_tab_h, active_tab_l) "
                            + "VALUES (?, ?);", new Object[]{
                            activeTab.getMostSignificantBits(),
                            activeTab.getLeastSignificantBits()
                    });
                }
            }

            db.execSQL("DROP TABLE session;");
            db.execSQL("DROP TABLE tab;");

            // Indexes are created after the renames because dropping the old tables dropped their
            // indexes.
            db.execSQL("ALTER TABLE session_temp RENAME TO session;");
            db.execSQL("ALTER TABLE tab_temp RENAME TO tab;");

            db.execSQL("CREATE INDEX " +
                    "index_session_active_tab_h_active_tab_l ON session(active_tab_h, active_tab_l)");
            db.execSQL("CREATE INDEX " +
                    "index_tab_parent_h_parent_l ON tab(parent_h, parent_l)");

            db.execSQL("CREATE INDEX " +
                    "index_tab_next_h_next_l ON tab(next_h, next_l)");

            db.execSQL("CREATE INDEX " +
                    "index_tab_prev_h_prev_l ON tab(prev_h, prev_l)");

            db.execSQL("CREATE UNIQUE INDEX unique_access_order on tab(access_order);");

            db.execSQL("PRAGMA foreign_keys = ON;");

            boolean success = verifyConstraints(db);
            assert success;
        }
        if (oldVersion > 15) {
            db.execSQL("DROP TABLE tab_group_home");
        }
        // Versions 15 and 16 already store split UUID columns, so the tab table is only copied
        // into the version-11 layout and its indexes are recreated. Versions above 16 were rebuilt
        // above instead.
        if (oldVersion > 14 && oldVersion < 17) {
            createTabsTableV11(db, "tab_temp");
            db.execSQL("INSERT INTO tab_temp "
                    + "SELECT id_h, id_l, parent_h, parent_l,"
                    + "prev_h, prev_l, next_h, next_l, time_created, "
                    + "application_id, access_order,data "
                    + "FROM tab;");
            db.execSQL("DROP TABLE tab;");
            db.execSQL("ALTER TABLE tab_temp RENAME TO tab;");
            db.execSQL("CREATE INDEX index_tab_parent_h_parent_l ON tab(parent_h, parent_l)");
            db.execSQL("CREATE INDEX index_tab_next_h_next_l ON tab(next_h, next_l)");
            db.execSQL("CREATE INDEX index_tab_prev_h_prev_l ON tab(prev_h, prev_l)");
            db.execSQL("CREATE UNIQUE INDEX unique_access_order on tab(access_order);");
        }
        if (oldVersion > 11) {
            db.execSQL("DROP TABLE tab_group;");
        }
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        // Enabled on every open so the ON DELETE actions and the deferred prev/next checks of the
        // tab table take effect.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // All tables and indexes are created in one transaction; a throw skips
        // setTransactionSuccessful, so no partial schema is kept.
        db.beginTransaction();
        try {
            createTabsTableV11(db, "tab");

            db.execSQL("CREATE INDEX index_tab_parent_h_parent_l "
                    + "ON tab(parent_h, parent_l)");
            db.execSQL("CREATE INDEX index_tab_next_h_next_l "
                    + "ON tab(next_h, next_l)");
            db.execSQL("CREATE INDEX index_tab_prev_h_prev_l "
                    + "ON tab(prev_h, prev_l)");

            // The active tab is the primary key and cascades on tab deletion, so deleting the
            // active tab removes the session row.
            db.execSQL("CREATE TABLE session ("
                    + "active_tab_h INTEGER NOT NULL,"
                    + "active_tab_l INTEGER NOT NULL, "
                    + "PRIMARY KEY(active_tab_h, active_tab_l), "
                    + "FOREIGN KEY(active_tab_h, active_tab_l) "
                    + "REFERENCES tab(id_h, id_l) ON DELETE CASCADE"
                    + ");");

            db.execSQL("CREATE INDEX index_session_active_tab_h_active_tab_l "
                    + "ON session(active_tab_h, active_tab_l)");

            // A unique index allows any number of NULL access orders but no two equal values,
            // which keeps the keys load builds from stored orders distinct.
            db.execSQL("CREATE UNIQUE INDEX unique_access_order on tab(access_order);");

            mPreviewDb.onCreate(new SqliteDatabaseAdapter(db));

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Creates the version-11 tab layout under the given table name, so the same DDL serves
     * onCreate and the temporary copies in onDowngrade. Parent links become null when the parent
     * is deleted. Prev and next links are checked only at commit, so a chain can be rewired across
     * several updates.
     */
    public static void createTabsTableV11(SQLiteDatabase db, String tab) {
        //noinspection StringBufferReplaceableByString
        final StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ").append(tab)
                .append(" (")
                .append("id_h INTEGER NOT NULL, ")
                .append("id_l INTEGER NOT NULL, ")
                .append("parent_h INTEGER, ")
                .append("parent_l INTEGER, ")
                .append("prev_h INTEGER, ")
                .append("prev_l INTEGER, ")
                .append("next_h INTEGER, ")
                .append("next_l INTEGER, ")
                .append("time_created INTEGER NOT NULL, ")
                .append("application_id TEXT, ")
                .append("access_order INTEGER, ")
                .append("data BLOB, ")
                .append("PRIMARY KEY(id_h, id_l), ")
                .append("FOREIGN KEY(parent_h, parent_l) REFERENCES tab(id_h, id_l) ON DELETE SET NULL, ")
                .append("FOREIGN KEY(prev_h, prev_l) REFERENCES tab(id_h, id_l) ")
                .append("DEFERRABLE INITIALLY DEFERRED, ")
                .append("FOREIGN KEY(next_h, next_l) REFERENCES tab(id_h, id_l) ")
                .append("DEFERRABLE INITIALLY DEFERRED")
                .append(");");
        db.execSQL(sb.toString());
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 1) {
            SqliteDatabaseAdapter adapter = new SqliteDatabaseAdapter(db);
            mPreviewDb.onCreate(adapter);
        }

        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE tab ADD COLUMN time_created INTEGER");
            // Every existing row gets the same value, the upgrade time in seconds since the epoch.
            db.execSQL("UPDATE tab SET time_created=" + (System.currentTimeMillis() / 1000));
        }

        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE tab ADD COLUMN application_id TEXT");
        }

        if (oldVersion < 6) {
            db.execSQL("ALTER TABLE tab ADD COLUMN access_order INT8");
        }

        if (oldVersion < 7) {
            db.execSQL("CREATE UNIQUE INDEX unique_access_order on tab(access_order);");
        }

        if (oldVersion < 8) {
            // A failed constraint check throws before setTransactionSuccessful, so the table swap
            // for version 8 is not committed.
            db.beginTransaction();
            try {
                db.execSQL("CREATE TABLE tab_temp ("
                        + "id_h INT8,"
                        + "id_l INT8,"
                        + "parent_h INT8,"
                        + "parent_l INT8,"
                        + "prev_h INT8,"
                        + "prev_l INT8,"
                        + "next_h INT8,"
                        + "next_l INT8,"
                        + "time_created INT8,"
                        + "application_id TEXT,"
                        + "access_order INT8,"
                        + "data BLOB,"
                        + "PRIMARY KEY(id_h, id_l)"
                        + "FOREIGN KEY(parent_h, parent_l) REFERENCES tab(id_h, id_l) ON DELETE SET NULL "
                        + "FOREIGN KEY(prev_h, prev_l) REFERENCES tab(id_h, id_l) "
                        + "      DEFERRABLE INITIALLY DEFERRED "
                        + "FOREIGN KEY(next_h, next_l) REFERENCES tab(id_h, id_l) "
                        + "      DEFERRABLE INITIALLY DEFERRED"
                        + ");");
                // A correlated subquery copies each tab's content data inline so the content table
                // can be dropped; a tab with no matching content row gets NULL data.
                db.execSQL("INSERT INTO tab_temp "
                        + "SELECT id_h, id_l, parent_h, parent_l, "
                        + "prev_h, prev_l, next_h, next_l, "
                        + "time_created, application_id, access_order, "
                        + "(SELECT data FROM content "
                        + "   WHERE content.id_h=tab.content_h and content.id_l=tab.content_l) "
                        + "FROM tab;");
                db.execSQL("DROP TABLE content;");
                db.execSQL("DROP TABLE tab;");
                db.execSQL("ALTER TABLE tab_temp RENAME TO tab;");

                // Unlike the final layout, this session table sets the active tab to NULL when
                // that tab is deleted.
                db.execSQL("CREATE TABLE session_temp ("
                        + "active_tab_h INT8, "
                        + "active_tab_l INT8, "
                        + "FOREIGN KEY(active_tab_h, active_tab_l) "
                        + "       REFERENCES tab(id_h, id_l) ON DELETE SET NULL"
                        + ");");
                db.execSQL("INSERT INTO session_temp "
                        + "SELECT active_tab_h, active_tab_l FROM session;");
                db.execSQL("DROP TABLE session;");
                db.execSQL("ALTER TABLE session_temp RENAME TO session;");

                if (!verifyConstraints(db)) {
                    throw new SQLException("Database upgrade to version 8 failed");
                }
                // Recreated because dropping the old tab table dropped this index.
                db.execSQL("CREATE UNIQUE INDEX unique_access_order on tab(access_order);");

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        if (oldVersion < 11) {
            // The last step, to version 11, is run through a shared migration object on an adapter
            // over db.
            From24To25 migration = new From24To25(10, 11, 2);
            migration.migrate(new SqliteDatabaseAdapter(db));
        }
    }

    /**
     * foreign_key_check returns one row per broken reference, so zero rows means every reference
     * resolves.
     */
    public static boolean verifyConstraints(SQLiteDatabase db) {
        try (Cursor cursor = db.rawQuery("PRAGMA main.foreign_key_check;", null)) {
            return cursor.getCount() == 0;
        }
    }

    @WorkerThread
    public final void saveActiveState(@NonNull SessionBackend$SaveActiveData action) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            setMarkedTabs(db, (UUID) action.parser);

            if (action.tab != null) {
                saveState(db, action.tab, action.state);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Conversion errors, including OutOfMemoryError, are swallowed here, leaving values without a
     * data entry; the row update still runs against the tab's id.
     */
    public final void saveState(SQLiteDatabase db, UUID tab, TabState state) {
        ContentValues values = new ContentValues();
        try {
            values.put("data", mTabStateConverter.fromTabState(state));
        } catch (Exception | OutOfMemoryError ignored) {

        }
        assert tab != null;
        updateSingle(db, values, uuidToArgs(tab));
    }

    /**
     * Keeps the session table at one row naming the active tab, or empty when activeTab is null.
     * Zero updated rows means there was no row, so one is inserted; more than one means there were
     * duplicates, so the table is cleared and a single row is inserted.
     */
    public final void setMarkedTabs(SQLiteDatabase db,
                                    @Nullable UUID activeTab) {
        if (activeTab != null) {
            ContentValues values = new ContentValues();
            values.put("active_tab_h", activeTab.getMostSignificantBits());
            values.put("active_tab_l", activeTab.getLeastSignificantBits());
            int updatedCount = db.update("session", values, null, null);
            if (updatedCount == 0) {
                db.insertOrThrow("session", null, values);
            } else if (updatedCount > 1) {
                db.delete("session", null, null);
                db.insertOrThrow("session", null, values);
            }
        } else {
            db.delete("session", null, null);
        }

        // Each mark gives the tab a fresh order. With mNextAccessOrder at 7, the tab gets 7 and
        // the counter moves to 8.
        if (activeTab != null) {
            ContentValues values = new ContentValues();
            values.put("access_order", mNextAccessOrder++);
            updateSingle(db, values, uuidToArgs(activeTab));
        }
    }

    /**
     * Rewrites the prev and next links of tab parserId. A non-null neighbour sets that link, and a
     * null neighbour clears it only when toPrev or toNext is set; otherwise the link is left
     * unchanged. A null parserId does nothing.
     */
    public static void connectTabs(SQLiteDatabase db, UUID parserId, @Nullable UUID prev,
                                   @Nullable UUID next, boolean toPrev, boolean toNext) {
        if (parserId != null) {
            ContentValues values = new ContentValues();
            if (prev != null) {
                values.put("prev_h", prev.getMostSignificantBits());
                values.put("prev_l", prev.getLeastSignificantBits());
            } else if (toPrev) {
                values.putNull("prev_h");
                values.putNull("prev_l");
            }

            if (next != null) {
                values.put("next_h", next.getMostSignificantBits());
                values.put("next_l", next.getLeastSignificantBits());
            } else if (toNext) {
                values.putNull("next_h");
                values.putNull("next_l");
            }

            updateSingle(db, values, uuidToArgs(parserId));
        }
    }

    /**
     * Throws SQLException unless exactly one row changed, so a missing tab also aborts the
     * caller's transaction.
     */
    public static void updateSingle(SQLiteDatabase db, ContentValues values, String[] idArgs) {
        int update = db.update("tab", values, "id_h = ? AND id_l = ?", idArgs);
        if (update != 1) {
            throw new SQLException();
        }
    }

    /**
     * Turns a UUID into the two bind arguments for id_h and id_l as signed decimal longs; a half
     * of 0xFFFFFFFFFFFFFFFF is passed as "-1".
     */
    public static String[] uuidToArgs(UUID id) {
        return new String[]{Long.toString(id.getMostSignificantBits()),
                Long.toString(id.getLeastSignificantBits())};
    }
}
