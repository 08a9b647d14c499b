/*
 * Drives the local snapshot database through SQLiteDatabaseWrapper and checks the rules the
 * database applies when records, fields and list values are inserted, updated and deleted. Helpers
 * write rows into record, field and value_view for the single collection lists. mark changes a
 * record's internal_change_type, and column reads one column of a table as strings. The tests show
 * that writes through value_view land in value with list positions kept gapless, and that each
 * change-type transition either rewrites related rows or fails with an exception.
 */
package com.yandex.datasync.internal.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentValues;
import android.database.Cursor;

import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.database.excpetions.SetToUpdateException;
import com.yandex.datasync.internal.database.excpetions.UnknownDatabaseError;
import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class SnapshotDatabaseTest {

    // Opened as the sync strategies open a database's local snapshot.
    private final SQLiteDatabaseWrapper db =
            new DatabaseManager(RuntimeEnvironment.getApplication()).openDatabaseWrapped(YDSContext.APP, "todo");

    /**
     * Each record gets revision 1 in collection lists; the second test passes a null change type
     * for a record treated as already synced.
     */
    private void record(String id, String changeType) {
        ContentValues values = new ContentValues();
        values.put("collection_id", "lists");
        values.put("record_id", id);
        values.put("revision", 1);
        values.put("internal_change_type", changeType);
        db.insert(values, "record");
    }

    private long field(String recordId, String fieldId) {
        ContentValues values = new ContentValues();
        values.put("collection_id", "lists");
        values.put("record_id", recordId);
        values.put("field_id", fieldId);
        // Returns the new field's row id, which listItem uses as both internal_field_id and
        // parent_id of its values.
        return db.insert(values, "field");
    }

    /**
     * Values are written to value_view, not to value; the database places them in value and shifts
     * positions, as the first test reads back.
     */
    private void listItem(long fieldId, String text, int position) {
        ContentValues values = new ContentValues();
        values.put("internal_field_id", fieldId);
        values.put("type", "string");
        values.put("value", text);
        values.put("parent_id", fieldId);
        values.put("list_position", position);
        db.insert(values, "value_view");
    }

    private void mark(String recordId, String changeType) {
        ContentValues values = new ContentValues();
        values.put("internal_change_type", changeType);
        // The filter uses both collection and record id, so only that record's row or rows are
        // changed.
        db.update("record", values, "collection_id = ? AND record_id = ?", new String[] {"lists", recordId});
    }

    private List<String> column(String table, String column, String orderBy) {
        List<String> out = new ArrayList<>();
        // Only the table and the ordering are passed, so every row is read; a null order leaves
        // row order to the database.
        try (Cursor cursor = db.query(table, null, null, orderBy, null)) {
            while (cursor.moveToNext()) {
                out.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
            }
        }
        return out;
    }

    @Test
    public void aShoppingListIsKeptInOrderAndItsDeletionClearsItBeforeTheFirstSync() {
        record("shopping", "INSERT");
        long items = field("shopping", "items");
        listItem(items, "milk", 0);
        listItem(items, "bread", 1);
        // A second item at position 1 goes before bread and pushes it to 2, so the order becomes
        // milk, eggs, bread.
        listItem(items, "eggs", 1);

        // snapshot_view shows each value in the column value_value, in list order.
        assertEquals(List.of("milk", "eggs", "bread"), column("snapshot_view", "value_value", null));

        // Deleting position 0 through value_view removes milk and moves eggs and bread down to 0
        // and 1, as the next two checks show.
        db.delete("value_view", "parent_id = ? AND list_position = ?", new String[] {String.valueOf(items), "0"});
        assertEquals(List.of("eggs", "bread"), column("value", "value", "list_position"));
        assertEquals(List.of("0", "1"), column("value", "list_position", "list_position"));

        // Never sent to the server: deleting it leaves no row, field or value behind.
        mark("shopping", "DELETE");
        assertEquals(List.of(), column("record", "record_id", null));
        assertEquals(List.of(), column("field", "field_id", null));
        assertEquals(List.of(), column("value", "value", null));
    }

    @Test
    public void changeTypesOfASyncedRecordFollowTheSyncRules() {
        record("synced", null);
        field("synced", "title");
        // A second row with the same collection and record id fails with UnknownDatabaseError
        // while the synced row exists.
        assertThrows(UnknownDatabaseError.class, () -> record("synced", "INSERT"));

        // A synced record's deletion is kept to be sent, without its fields; it can't be deleted or changed again.
        mark("synced", "DELETE");
        assertEquals(List.of("DELETE"), column("record", "internal_change_type", null));
        assertEquals(List.of(), column("field", "field_id", null));
        // Both the repeated delete and the later update fail with the general
        // UnknownDatabaseError, not a dedicated exception.
        assertThrows(UnknownDatabaseError.class, () -> mark("synced", "DELETE"));
        assertThrows(UnknownDatabaseError.class, () -> mark("synced", "UPDATE"));
        // After the delete, a new record with the same id is accepted next to the DELETE row, so
        // synced now has two rows.
        record("synced", "INSERT");

        // An unsent insert stays an insert when it is edited; a record set whole may not become an update.
        record("fresh", "INSERT");
        // fresh stays INSERT after this update, as the third entry of the final list shows.
        mark("fresh", "UPDATE");
        record("whole", "SET");
        // Turning SET into UPDATE raises its own SetToUpdateException rather than the general
        // error.
        assertThrows(SetToUpdateException.class, () -> mark("whole", "UPDATE"));
        // Ordering by _id follows insertion order: synced's DELETE, synced's new INSERT, then
        // fresh and whole.
        assertEquals(List.of("DELETE", "INSERT", "INSERT", "SET"), column("record", "internal_change_type", "_id"));
    }
}
