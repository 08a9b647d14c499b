/*
 * Builds the schema of a datasync database, one instance per classId: each instance names one
 * table or view and gives the SQL that creates it. The Table base class runs that SQL in onCreate,
 * and its onUpdate drops and recreates the object. The view is the exception: it needs DROP VIEW,
 * so this class overrides onUpdate for it. Recreating a table on update discards all of its rows.
 */
package com.yandex.datasync.internal.database.sql.tables;

import android.database.sqlite.SQLiteDatabase;

/**
 * The tables of the datasync databases, chosen by classId: 0 record, 1 databases, 2 field,
 * 4 value; 3 is snapshot_view, one row per value joined with its field and record, whose columns
 * SnapshotCursor reads.
 */
public final class FieldTable extends Table {
    public final int classId;

    public FieldTable(int classId) {
        // Kind 0 marks a table, so Table.onCreate runs getCreateTableRequest; the view's CREATE
        // VIEW goes through the same path.
        super(0);
        this.classId = classId;
    }

    @Override
    public String getTableName() {
        // Any classId other than 0 to 3, including 4, falls to default and means the value table.
        switch (classId) {
            case 0:
                return "record";
            case 1:
                return "databases";
            case 2:
                return "field";
            case 3:
                return "snapshot_view";
            default:
                return "value";
        }
    }

    @Override
    public String getCreateTableRequest() {
        switch (classId) {
            case 0:
                return "CREATE TABLE record (_id INTEGER PRIMARY KEY AUTOINCREMENT, collection_id TEXT,"
                        + " record_id TEXT, revision INTEGER, internal_change_type TEXT);";
            case 1:
                // database_id is UNIQUE, so inserting a second row with the same id raises a
                // constraint SQLException with no datasync code, which the wrapper turns into
                // UnknownDatabaseError.
                return "CREATE TABLE databases (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " database_id TEXT UNIQUE, title TEXT, created TEXT, modified TEXT,"
                        + " records_count INTEGER, size INTEGER, revision INTEGER, full_snapshot INTEGER,"
                        + " synced TEXT);";
            case 2:
                return "CREATE TABLE field (_id INTEGER PRIMARY KEY AUTOINCREMENT, collection_id TEXT,"
                        + " record_id TEXT, field_id TEXT, internal_change_type TEXT);";
            case 3:
                // Inner joins: a record appears only when it has a field with the same collection
                // and record id, and a field only when some value's internal_field_id points at
                // its _id. Rows come ordered by record, then field, then list position.
                return "CREATE VIEW snapshot_view AS SELECT record._id AS record_internal_id,"
                        + " record.record_id AS record_record_id, record.collection_id AS record_collection_id,"
                        + " record.revision AS record_revision,"
                        + " record.internal_change_type AS record_internal_change_type,"
                        + " field._id AS field_internal_id, field.field_id AS field_field_id,"
                        + " value._id AS value_id, value.type AS value_type, value.value AS value_value,"
                        + " value.parent_id AS value_parent_id, value.list_position AS value_list_position,"
                        + " value.list_position_original AS value_list_position_original,"
                        + " value.internal_change_type AS value_internal_change_type"
                        + " FROM record JOIN field ON field.collection_id = record.collection_id"
                        + " AND field.record_id = record.record_id"
                        + " JOIN value ON value.internal_field_id = field._id"
                        + " ORDER BY record._id, field._id, value.list_position;";
            default:
                return "CREATE TABLE value (_id INTEGER PRIMARY KEY AUTOINCREMENT, internal_field_id INTEGER,"
                        + " type TEXT, value TEXT, parent_id INTEGER, list_position INTEGER,"
                        + " list_position_original INTEGER, internal_change_type TEXT);";
        }
    }

    @Override
    public void onUpdate(SQLiteDatabase db) {
        // Only the view needs special handling; every other classId uses Table's
        // drop-and-recreate.
        if (classId != 3) {
            super.onUpdate(db);
            return;
        }
        // DROP TABLE cannot remove a view in SQLite, so the view is dropped with DROP VIEW before
        // it is created again.
        db.execSQL("DROP VIEW IF EXISTS snapshot_view");
        onCreate(db);
    }
}
