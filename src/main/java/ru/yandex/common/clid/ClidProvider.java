/*
 * Keeps clid records, application states and entry-point clids in a SQLite database and mirrors
 * each table in an in-memory cache that is loaded lazily. Public methods take mDbLock and then
 * call the methods ending in Locked, which read a table once and keep the result until a write
 * clears or edits it. Database failures are swallowed, so callers get cached, default or unchanged
 * values instead of exceptions. If the apps table cannot be read or written, mAppsTableIsInvalid
 * is set instead of an error being raised.
 */
package ru.yandex.common.clid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.searchlib.util.Utils;

import splitties.init.AppCtxKt;

import yads.i33;

public final class ClidProvider {
    public static final String[] REGISTERED_ENTRY_POINTS_COLUMNS = new String[] {"entry_point_type", "entry_point_id", "clid"};
    public static final String[] APPLICATION_STATE_COLUMNS = new String[] {"state"};
    public static final String[] APPLICATION_COLUMNS = new String[] {"application", "state"};
    /**
     * Cursor reads elsewhere depend on this order: getClidEntriesLocked reads version at index 3,
     * timestamp at index 4 and clid at index 5.
     */
    public static final String[] CLIDS_COLUMNS = new String[] {"identity", "type", "application", "version", "timestamp", "clid"};
    /**
     * Columns carry clids. and apps. table prefixes, and their order matches the constructor of
     * ClidProvider$AppClidJoinEntry.
     */
    public static final String[] APPLICATION_CLIDS_COLUMNS = new String[] {"clids.application", "clids.identity", "clids.type", "apps.state", "clids.version"};

    public final Context mContext;
    public final i33 mDbHelper;
    /**
     * Guards mDatabase and every cache field below; lockDatabase acquires it and each public
     * method releases it in a finally block.
     */
    public final ReentrantLock mDbLock = new ReentrantLock();

    /**
     * In each cache field, null means the table has not been loaded yet, or was cleared after a
     * write so that the next read reloads it.
     */
    public ArrayList mCachedAppClids;
    public ArrayMap mCachedEntryPointClids;
    public ArrayList mCachedClids;
    public Map mAppStates;
    public SQLiteDatabase mDatabase;
    /**
     * Set when the apps table could not be read or a state write failed; it is never reset here.
     */
    public boolean mAppsTableIsInvalid = false;

    public ClidProvider(Context context) {
        mContext = context;
        mDbHelper = new i33(context, "ru.yandex.searchlib.clids.db", new ClidDatabaseHelper$1(), 4, 4);
    }

    /**
     * Opens the database on first use and keeps it open. On failure it returns null and leaves
     * mDatabase null, so the next call tries to open it again.
     */
    public final SQLiteDatabase getDatabaseSafe() {
        if (mDatabase == null) {
            try {
                mDatabase = mDbHelper.getWritableDatabase();
            } catch (Exception e) {
                return null;
            }
        }
        return mDatabase;
    }

    /**
     * Returns false instead of throwing, so callers skip the writes and also skip the matching
     * endTransaction.
     */
    public static boolean dbBeginTransactionSafe(SQLiteDatabase database) {
        try {
            database.beginTransaction();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * A null cursor means the query failed; callers treat it as no data and do not cache anything.
     */
    public static Cursor dbQuerySafe(SQLiteDatabase database, String tableName, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        Cursor cursor;
        try {
            cursor = database.query(tableName, columns, selection, selectionArgs, null, null, orderBy, limit);
        } catch (Exception e) {
            cursor = null;
        }
        return cursor;
    }

    /**
     * Caller must hold mDbLock. The result is never null: if the database or the query is
     * unavailable, an empty map is cached and the table is flagged invalid, so later calls stop
     * retrying until mAppStates is cleared.
     */
    public final Map<String, String> getAppStatesLocked() {
        if (mAppStates == null) {
            SQLiteDatabase database = getDatabaseSafe();
            if (database != null) {
                Cursor cursor = dbQuerySafe(database, "apps", APPLICATION_COLUMNS, null, null, null, null);
                if (cursor != null) {
                    try {
                        Map appStates = null;
                        try {
                            appStates = new HashMap(cursor.getCount());
                            if (cursor.moveToFirst()) {
                                do {
                                    appStates.put(cursor.getString(0), cursor.getString(1));
                                } while (cursor.moveToNext());
                            }
                        } catch (SQLiteException e) {
                            // A failure partway through the rows discards the partly filled map,
                            // so a half-read table is never cached.
                            appStates = null;
                        }
                        mAppStates = appStates;
                    } finally {
                        Utils.closeSilently(cursor);
                    }
                }
            }
            if (mAppStates == null) {
                mAppStates = new HashMap();
                mAppsTableIsInvalid = true;
            }
        }
        return mAppStates;
    }

    /**
     * Caller must hold mDbLock. Unlike getAppStatesLocked, this can return null when the database
     * or query fails, and nothing is cached then, so the next call queries again.
     */
    public final List getClidEntriesLocked() {
        if (mCachedClids == null) {
            SQLiteDatabase database = getDatabaseSafe();
            if (database != null) {
                // Rows come back ordered by timestamp, oldest first, so matching in
                // insertOrUpdateClid sees older entries first.
                Cursor cursor = dbQuerySafe(database, "clids", CLIDS_COLUMNS, null, null, "timestamp", null);
                if (cursor != null) {
                    try {
                        ArrayList clids = null;
                        try {
                            clids = new ArrayList(cursor.getCount());
                            if (cursor.moveToFirst()) {
                                do {
                                    String identity = cursor.getString(0);
                                    String type = cursor.getString(1);
                                    String application = cursor.getString(2);
                                    String clid = cursor.getString(5);
                                    // Rows with a null key field or a null clid are skipped.
                                    // Version and timestamp are read as primitives, so a null
                                    // there becomes 0.
                                    if (identity != null && type != null && application != null && clid != null) {
                                        clids.add(new ClidItem(identity, type, application, cursor.getInt(3), cursor.getLong(4), clid));
                                    }
                                } while (cursor.moveToNext());
                            }
                        } catch (SQLiteException e) {
                            clids = null;
                        }
                        mCachedClids = clids;
                    } finally {
                        Utils.closeSilently(cursor);
                    }
                }
            }
        }
        return mCachedClids;
    }

    /**
     * Caller must hold mDbLock. Entry points are keyed by type and id; a null clid column is kept
     * as a null value, but rows with a null type or id are dropped.
     */
    public final Map<AppEntryPoint, String> getRegisteredEntryClidsLocked() {
        if (mCachedEntryPointClids == null) {
            SQLiteDatabase database = getDatabaseSafe();
            if (database != null) {
                Cursor cursor = dbQuerySafe(database, "entry_points", REGISTERED_ENTRY_POINTS_COLUMNS, null, null, null, null);
                if (cursor != null) {
                    try {
                        ArrayMap entryPointClids = null;
                        try {
                            entryPointClids = new ArrayMap(cursor.getCount());
                            if (cursor.moveToFirst()) {
                                do {
                                    String type = cursor.getString(0);
                                    String id = cursor.getString(1);
                                    if (type != null && id != null) {
                                        entryPointClids.put(new AppEntryPoint(type, id), cursor.getString(2));
                                    }
                                } while (cursor.moveToNext());
                            }
                        } catch (SQLiteException e) {
                            entryPointClids = null;
                        }
                        mCachedEntryPointClids = entryPointClids;
                    } finally {
                        Utils.closeSilently(cursor);
                    }
                }
            }
        }
        return mCachedEntryPointClids;
    }

    /**
     * Must run inside the caller's transaction; query errors propagate to the caller. It returns
     * true when the row already has this state, was updated or was inserted, and false only when
     * the query gives no cursor.
     */
    public static boolean insertOrUpdateApplicationState(SQLiteDatabase database, String applicationName, String state) {
        String[] selectionArgs = new String[] {applicationName};
        Cursor cursor = database.query("apps", APPLICATION_STATE_COLUMNS, "application=?", selectionArgs, null, null, null, "1");
        boolean isCurrentState = false;
        if (cursor != null) {
            try {
                long curTime = System.currentTimeMillis();
                if (cursor.moveToFirst()) {
                    // An unchanged state skips the update, so the row's timestamp keeps the time
                    // of the last real change.
                    isCurrentState = state.equals(cursor.getString(0));
                    if (!isCurrentState) {
                        ContentValues values = new ContentValues();
                        values.put("state", state);
                        values.put("timestamp", Long.valueOf(curTime));
                        database.update("apps", values, "application=?", selectionArgs);
                        isCurrentState = true;
                    }
                } else {
                    ContentValues values = new ContentValues();
                    values.put("application", applicationName);
                    values.put("state", state);
                    values.put("timestamp", Long.valueOf(curTime));
                    database.insert("apps", null, values);
                    isCurrentState = true;
                }
            } finally {
                Utils.closeSilently(cursor);
            }
        }
        return isCurrentState;
    }

    /**
     * The result of SystemClock.elapsedRealtime() is discarded; only the lock has an effect.
     */
    public final void lockDatabase() {
        SystemClock.elapsedRealtime();
        mDbLock.lock();
    }

    public final void unlockDatabase() {
        mDbLock.unlock();
    }

    // Policy 0 returns a stored entry with the same version; policy 1 returns a stored entry of equal
    // version or takes over the new version into the stored entry.
    public final ClidItem insertOrUpdateClid(ClidItem clid, int clidUpdatePolicy, PushHandler pushHandler) {
        mContext.getPackageName();
        clid.toLog();
        lockDatabase();
        try {
            // With no readable table, the incoming clid comes back unchanged and nothing is
            // written.
            List clidEntries = getClidEntriesLocked();
            if (clidEntries == null) {
                return clid;
            }
            ClidItem clidCopy = clid;
            boolean contains = false;
            Iterator it = clidEntries.iterator();
            while (it.hasNext()) {
                ClidItem it2 = (ClidItem) it.next();
                // Entries are matched on identity, type and application together; version and clid
                // are not part of the key.
                if (clidCopy.getIdentity().equals(it2.getIdentity()) && clidCopy.getType().equals(it2.getType()) && clidCopy.getApplication().equals(it2.getApplication())) {
                    contains = true;
                    // Example with policy 1: stored version 3, incoming version 5. A new item
                    // keeps the stored identity, type, application, time and clid but takes
                    // version 5, and the update below writes version 5 and the stored clid. With
                    // policy 0 and different versions, or any other policy, the loop continues and
                    // the incoming values are written.
                    if (clidUpdatePolicy != 0) {
                        if (clidUpdatePolicy == 1) {
                            if (clidCopy.getVersion() != it2.getVersion()) {
                                clidCopy = new ClidItem(it2.getIdentity(), it2.getType(), it2.getApplication(), clidCopy.getVersion(), it2.getTime(), it2.getClid());
                                break;
                            } else {
                                return it2;
                            }
                        }
                    } else if (clidCopy.getVersion() == it2.getVersion()) {
                        return it2;
                    }
                }
            }
            // Long.MAX_VALUE is treated as no installation time. Any other value that differs
            // replaces the item's time. That changes the inserted timestamp and the returned item,
            // but the update branch does not write the timestamp.
            long time = AppCtxKt.getInstallationTime(mContext.getPackageManager(), clidCopy.getApplication(), pushHandler);
            if (time < Long.MAX_VALUE && time != clidCopy.getTime()) {
                mContext.getPackageName();
                clidCopy = new ClidItem(clidCopy.getIdentity(), clidCopy.getType(), clidCopy.getApplication(), clidCopy.getVersion(), time, clidCopy.getClid());
            }
            // Both clid caches are dropped before writing, so the next read reloads them from the
            // table even if the write below fails.
            mCachedAppClids = null;
            mCachedClids = null;
            mContext.getPackageName();
            clidCopy.toLog();
            SQLiteDatabase database = getDatabaseSafe();
            if (database != null) {
                // A new key is inserted with all columns; a known key updates only version and
                // clid, matched on the same three key columns.
                if (!contains) {
                    ContentValues values = new ContentValues();
                    values.put("identity", clidCopy.getIdentity());
                    values.put("type", clidCopy.getType());
                    values.put("application", clidCopy.getApplication());
                    values.put("version", Integer.valueOf(clidCopy.getVersion()));
                    values.put("timestamp", Long.valueOf(clidCopy.getTime()));
                    values.put("clid", clidCopy.getClid());
                    try {
                        database.insert("clids", null, values);
                    } catch (Exception e) {
                    }
                } else {
                    ContentValues values2 = new ContentValues();
                    values2.put("version", Integer.valueOf(clidCopy.getVersion()));
                    values2.put("clid", clidCopy.getClid());
                    String[] args2 = new String[] {clidCopy.getIdentity(), clidCopy.getType(), clidCopy.getApplication()};
                    try {
                        database.update("clids", values2, "identity=? AND type=? AND application=?", args2);
                    } catch (Exception e2) {
                    }
                }
            }
            return clidCopy;
        } finally {
            unlockDatabase();
        }
    }

    /**
     * Returns a copy of the application names, so callers cannot change the cached map through it.
     */
    public final Set<String> getApplications() {
        lockDatabase();
        try {
            Map appStates = getAppStatesLocked();
            Set apps = appStates.keySet();
            if (!apps.isEmpty()) {
                return new HashSet(apps);
            }
            return Collections.emptySet();
        } finally {
            unlockDatabase();
        }
    }

    /**
     * Filters the cached entry points by type, comparing type.equals(item.getType()), so a null
     * type argument throws. The set is freshly built each call.
     */
    public final Set<AppEntryPoint> getAppEntryPoints(String type) {
        lockDatabase();
        try {
            Map entryClids = getRegisteredEntryClidsLocked();
            if (entryClids == null || entryClids.isEmpty()) {
                return Collections.emptySet();
            }
            Set result = new HashSet(entryClids.size());
            for (AppEntryPoint item : (Set<AppEntryPoint>) entryClids.keySet()) {
                if (type.equals(item.getType())) {
                    result.add(item);
                }
            }
            return result;
        } finally {
            unlockDatabase();
        }
    }

    public final void removeClidForEntryPoints(Set entryPoints) {
        lockDatabase();
        try {
            // The cache is cleared before the deletes, so the next read reflects the table whether
            // or not they succeed.
            mCachedEntryPointClids = null;
            SQLiteDatabase database = getDatabaseSafe();
            if (database == null) {
                return;
            }
            // All deletes share one transaction: if any delete throws, setTransactionSuccessful is
            // skipped, endTransaction rolls back every delete, and the SQLiteException is ignored.
            if (dbBeginTransactionSafe(database)) {
                try {
                    try {
                        Iterator it = entryPoints.iterator();
                        while (it.hasNext()) {
                            AppEntryPoint item = (AppEntryPoint) it.next();
                            database.delete("entry_points", "entry_point_type=? AND entry_point_id=?", new String[] {item.getType(), item.getId()});
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } catch (SQLiteException e) {
                }
            }
        } finally {
            unlockDatabase();
        }
    }

    /**
     * The in-memory map is updated first and stays updated even if the database write fails; the
     * failure only sets mAppsTableIsInvalid.
     */
    public final void setApplicationState(String application, String state) {
        lockDatabase();
        try {
            if (mAppStates == null) {
                mAppStates = getAppStatesLocked();
            }
            // A state equal to the cached one returns before any database work, which also skips
            // the timestamp refresh.
            if (state.equals(mAppStates.get(application))) {
                return;
            }
            mAppStates.put(application, state);
            SQLiteDatabase database = getDatabaseSafe();
            if (database != null && dbBeginTransactionSafe(database)) {
                try {
                    try {
                        // The transaction is committed only when insertOrUpdateApplicationState
                        // reports the state is now stored; otherwise endTransaction rolls it back.
                        if (insertOrUpdateApplicationState(database, application, state)) {
                            database.setTransactionSuccessful();
                        }
                    } finally {
                        database.endTransaction();
                    }
                } catch (SQLiteException e) {
                    mAppsTableIsInvalid = true;
                }
            } else {
                mAppsTableIsInvalid = true;
            }
        } finally {
            unlockDatabase();
        }
    }
}
