/*
 * Stores byte blobs keyed by UUID in SQLite under a cap on their total size, and evicts the
 * entries that were written least recently. Each row in the preview table is a node of a doubly
 * linked list, joined through its prev and next ids. A single-row meta table holds the total size,
 * the head, the tail and the next id to hand out. setData unlinks any existing row, relinks it at
 * the head, then deletes rows from the tail until the size fits, while dropData unlinks and
 * deletes one row. onCreate must run first so that the tables and the meta row exist.
 */
package com.yandex.browser.session;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;


import java.io.IOException;
import java.util.UUID;

import lombok.SneakyThrows;

public final class LimitedSizeDatabase {
    public final String mMetaTableName;
    /**
     * Cap on the summed data_length of all rows. The one-argument constructor leaves it at 0, so
     * setData then rejects any non-empty data.
     */
    public long mMaxSize;

    public LimitedSizeDatabase(String metaTableName) {
        mMetaTableName = metaTableName;
    }

    public LimitedSizeDatabase(String metaTableName, long maxSize) {
        mMetaTableName = metaTableName;
        mMaxSize = maxSize;
    }

    public LimitedSizeDatabase(long maxSize) {
        mMetaTableName = "preview_meta";
        mMaxSize = maxSize;
    }

    public void onCreate(SupportSQLiteDatabase db) {
        // Rows are keyed by the two 64-bit halves of the UUID. The list links and eviction address
        // rows by the separate id column, which is why that column gets its own index.
        db.execSQL("CREATE TABLE preview (uuid_most INT8, uuid_least INT8, id INT8, data BLOB, data_length INTEGER, prev INT8 DEFAULT -1, next INT8 DEFAULT -1, PRIMARY KEY(uuid_most, uuid_least));");
        db.execSQL("CREATE INDEX IF NOT EXISTS id_index ON preview (id)");
        db.execSQL("CREATE TABLE " + mMetaTableName + " (size INT8, head INT8, tail INT8, idcount INT8);");
        // The meta table must hold exactly one row: -1 for head and tail marks an empty list, and
        // idcount 0 makes the first id 0.
        ContentValues cv = new ContentValues();
        cv.put("size", 0L);
        cv.put("head", -1L);
        cv.put("tail", -1L);
        cv.put("idcount", 0L);
        db.insert(mMetaTableName, SQLiteDatabase.CONFLICT_NONE, cv);
    }

    @SneakyThrows
    public void setData(SupportSQLiteDatabase db, UUID uuid, byte[] data) {
        // SneakyThrows lets this checked exception escape unchecked. A single blob larger than the
        // cap could never fit, even after evicting everything else.
        if (data.length > mMaxSize) {
            throw new IOException("Can't insert data: too large " + data.length);
        }

        long prevSize = getMetaValue(db, "size");
        long newSize = prevSize;
        long wantedSize = mMaxSize;

        long id = -1;
        int dataLength = 0;
        Cursor cr = db.query("SELECT id, data_length, prev, next FROM preview WHERE uuid_most = ? AND uuid_least = ?", new String[]{Long.toString(uuid.getMostSignificantBits()), Long.toString(uuid.getLeastSignificantBits())});
        try {
            if (cr.getCount() > 0) {
                cr.moveToNext();
                // drop previous data for this session
                id = cr.getLong(0);
                dataLength = cr.getInt(1);
                long prev = cr.getLong(2);
                long next = cr.getLong(3);
                // Unlinking first keeps the neighbours' links and head/tail correct when
                // moveToHead later relinks the same row at the front.
                removeFromList(db, id, prev, next);
            }
        } finally {
            cr.close();
        }
        if (id == -1) {
            // Previous data does not exist. Generate new id.
            id = getMetaValue(db, "idcount");
            updateMetaValue(db, "idcount", id, id + 1);

            ContentValues cv2 = new ContentValues();
            cv2.put("uuid_most", uuid.getMostSignificantBits());
            cv2.put("uuid_least", uuid.getLeastSignificantBits());
            cv2.put("id", id);
            cv2.put("data", data);
            cv2.put("data_length", data.length);
            cv2.put("prev", -1L);
            cv2.put("next", -1L);
            db.insert("preview", SQLiteDatabase.CONFLICT_NONE, cv2);
            moveToHead(db, id);
            newSize = prevSize + data.length;
        } else {
            moveToHead(db, id);
            ContentValues cv2 = new ContentValues();
            cv2.put("data", data);
            cv2.put("data_length", data.length);
            db.update("preview", SQLiteDatabase.CONFLICT_NONE, cv2, "uuid_most = ? AND uuid_least = ?", new String[]{Long.toString(uuid.getMostSignificantBits()), Long.toString(uuid.getLeastSignificantBits())});
            // Example: a size of 100, an old blob of 30 and a new blob of 50 give 120.
            newSize = prevSize + data.length - dataLength;
        }

        // Evict entries from the tail until the total size fits
        while (newSize > wantedSize) {
            // Continuing the example with a cap of 100, tail rows are dropped until the sum is at
            // most 100. The just-written row is the head, and since its own length is within the
            // cap it is only reached as the last row, by which point the size already fits.
            long tail = getMetaValue(db, "tail");
            Cursor cr2 = db.query("SELECT prev, next, data_length FROM preview WHERE id = ?", new String[]{Long.toString(tail)});
            try {
                if (cr2.getCount() > 0) {
                    cr2.moveToNext();
                    long prev = cr2.getLong(0);
                    long next = cr2.getLong(1);
                    int dataLength2 = cr2.getInt(2);

                    newSize -= dataLength2;

                    removeFromList(db, tail, prev, next);
                    db.delete("preview", "id = ?", new String[]{Long.toString(tail)});
                }
            } finally {
                cr2.close();
            }
        }

        // Skips the meta write when a replacement has the same length as the old data.
        if (newSize != prevSize) {
            updateMetaValue(db, "size", prevSize, newSize);
        }
    }

    /**
     * Reads do not move the row to the head, so eviction order follows writes only. Returns null
     * for an unknown UUID.
     */
    public byte[] getData(SupportSQLiteDatabase db, UUID uuid) {
        Cursor cr = db.query("SELECT id, data, prev, next FROM preview WHERE uuid_most = ? AND uuid_least = ?", new String[]{Long.toString(uuid.getMostSignificantBits()), Long.toString(uuid.getLeastSignificantBits())});
        try {
            int cnt = cr.getCount();
            if (cnt > 0) {
                cr.moveToNext();
                return cr.getBlob(1);
            }
            return null;
        } finally {
            cr.close();
        }
    }

    public void dropData(SupportSQLiteDatabase db, UUID uuid) {
        long prevSize = getMetaValue(db, "size");
        long newSize = prevSize;

        long id = -1;
        long dataLength = 0;
        Cursor cursor = db.query("SELECT id, data_length, prev, next FROM preview WHERE uuid_most = ? AND uuid_least = ?", new String[]{Long.toString(uuid.getMostSignificantBits()), Long.toString(uuid.getLeastSignificantBits())});
        try {
            if (cursor.moveToNext()) {
                id = cursor.getLong(0);
                dataLength = cursor.getInt(1);
                long prev = cursor.getLong(2);
                long next = cursor.getLong(3);
                removeFromList(db, id, prev, next);
                db.delete("preview", "uuid_most = ? AND uuid_least = ?", new String[]{Long.toString(uuid.getMostSignificantBits()), Long.toString(uuid.getLeastSignificantBits())});
            }
        } finally {
            cursor.close();
        }

        // An unknown UUID leaves dataLength at 0, so size is not touched. A stored zero-length
        // blob is deleted without a size write, which leaves the total unchanged anyway.
        if (dataLength != 0) {
            newSize = prevSize - dataLength;
            updateMetaValue(db, "size", prevSize, newSize);
        }
    }

    /**
     * Links the row in front of the current head and overwrites the row's own prev and next, so
     * the row must be new or already unlinked. When the list was empty (head -1), the row also
     * becomes the tail.
     */
    public void moveToHead(SupportSQLiteDatabase db, long id) {
        long head = getMetaValue(db, "head");

        ContentValues cv = new ContentValues();
        cv.put("prev", -1L);
        cv.put("next", head);
        db.update("preview", SQLiteDatabase.CONFLICT_NONE, cv, "id = ?", new String[]{Long.toString(id)});
        if (head != -1) {
            ContentValues cv2 = new ContentValues();
            cv2.put("prev", id);
            db.update("preview", SQLiteDatabase.CONFLICT_NONE, cv2, "id = ?", new String[]{Long.toString(head)});
        }

        updateMetaValue(db, "head", head, id);
        if (head == -1) {
            updateMetaValue(db, "tail", -1L, id);
        }
    }

    /**
     * Bridges prev and next around the row, then relies on the compare-and-set in updateMetaValue:
     * head moves to next only if this row was the head, and tail moves to prev only if it was the
     * tail. Example: with head 5 and tail 2, removing 5 with prev -1 and next 3 sets head to 3 and
     * leaves tail at 2.
     */
    public void removeFromList(SupportSQLiteDatabase db, long id, long prev, long next) {
        if (prev != -1) {
            ContentValues cv = new ContentValues();
            cv.put("next", next);
            db.update("preview", SQLiteDatabase.CONFLICT_NONE, cv, "id = ?", new String[]{Long.toString(prev)});
        }
        if (next != -1) {
            ContentValues cv2 = new ContentValues();
            cv2.put("prev", prev);
            db.update("preview", SQLiteDatabase.CONFLICT_NONE, cv2, "id = ?", new String[]{Long.toString(next)});
        }

        updateMetaValue(db, "head", id, next);
        updateMetaValue(db, "tail", id, prev);
    }

    /**
     * Returns -1 when the meta table has no row. The name argument is placed directly into the SQL
     * as a column name.
     */
    public long getMetaValue(SupportSQLiteDatabase db, String name) {
        long output = -1;
        Cursor cr = db.query("SELECT " + name + " FROM " + mMetaTableName);
        try {
            int cnt = cr.getCount();
            if (cnt > 0) {
                cr.moveToNext();
                output = cr.getLong(0);
            }
        } finally {
            cr.close();
        }
        return output;
    }

    /**
     * Compare-and-set on one meta column. The single-row table is updated only when the stored
     * value equals expect; otherwise nothing changes.
     */
    public void updateMetaValue(SupportSQLiteDatabase db, String name, long expect, long set) {
        Cursor cr = db.query("SELECT " + name + " FROM " + mMetaTableName);
        try {
            int cnt = cr.getCount();
            if (cnt > 0) {
                cr.moveToNext();
                if (expect == cr.getLong(0)) {
                    ContentValues cv = new ContentValues();
                    cv.put(name, set);
                    db.update(mMetaTableName, SQLiteDatabase.CONFLICT_NONE, cv, null, null);
                }
            }
        } finally {
            cr.close();
        }
    }
}
