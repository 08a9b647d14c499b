/*
 * Serves as Room's open delegate for ten different databases at once. Each constructor records an
 * integer kind together with the owning database, and every overridden callback switches on that
 * kind to run the statements for that one database. createAllTables builds a fresh schema and
 * writes into room_master_table the same identity hash that the constructor passed to super.
 * dropAllTables removes the entity tables, and onValidateSchema rebuilds the expected TableInfo
 * for each table and compares it with the one read from the live connection. onOpen turns on
 * foreign key enforcement for the kinds whose tables declare foreign keys, then hands the
 * connection to the owning database's internalInitInvalidationTracker.
 */
package com.yandex.quark.notes.sync.internal.storage;

import androidx.core.os.OutcomeReceiverKtApp;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtilApp;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.yandex.alice.history.core.storage.AliceDatabase_Impl;
import com.yandex.alice.reminders.storage.ReminderDatabase_Impl;
import com.yandex.browser.books.data.db.BooksDatabase_Impl;
import com.yandex.browser.dashboard.db.room.DashboardDatabase_Impl;
import com.yandex.browser.session.session2.db.SessionDatabase_Impl;
import com.yandex.contacts.storage.ContactDatabase_Impl;
import com.yandex.quark.actionScheduler.internal.exactTime.storage.database.ExactTimeJobDatabase_Impl;
import com.yandex.yazeka.chats.data.datasource.local.ChatsFromLocalDataSourceDb_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import ru.yandex.searchplugin.notifications.db.NotificationChannelDatabase_Impl;

/**
 * The kind chosen by the constructor decides every branch below. Kinds 0 to 8 each have an
 * explicit case, and kind 9 falls to the default branch of each switch. No constructor assigns any
 * other value and the field is final, so in practice the default branches serve only the database
 * made of notification_channel_entities and notification_channel_group_entities.
 */
public final class NoteDatabaseOpenDelegate extends RoomOpenDelegate {
    // Selects which of the databases this shared delegate serves.
    public final int databaseKind;
    /**
     * Owning database, stored as the common RoomDatabase type. onOpen casts it back to the
     * concrete class that belongs to databaseKind, so the two final fields must always be assigned
     * as a matching pair, as each constructor does.
     */
    public final RoomDatabase database;

    /**
     * Kind 6, schema version 4. The second argument to super is the identity hash that case 6 of
     * createAllTables writes into room_master_table, and the two strings are kept identical. Room
     * compares the stored value with the one given here when it opens an existing file.
     */
    public NoteDatabaseOpenDelegate(ContactDatabase_Impl contactDatabase_Impl) {
        super(4, "ef289505bf87e7fa0d8fe5f599a078d5", "543bd32b4ad8ac341291db65df24b4eb");
        this.databaseKind = 6;
        this.database = contactDatabase_Impl;
    }

    /**
     * Kind 7, schema version 1, covering only the exact_time_job table. Its validation is
     * delegated to onValidateExactTimeJobSchema rather than written inline in onValidateSchema.
     */
    public NoteDatabaseOpenDelegate(ExactTimeJobDatabase_Impl exactTimeJobDatabase_Impl) {
        super(1, "3bf4212879ac86c9040df3d3a8e41149", "80322bcd8f172228145d6aee323f3a69");
        this.databaseKind = 7;
        this.database = exactTimeJobDatabase_Impl;
    }

    /**
     * Kind 8, schema version 3, with a single table whose validation lives in
     * onValidateChatsSchema. The hash given here reappears in the INSERT at the end of case 8 in
     * createAllTables.
     */
    public NoteDatabaseOpenDelegate(ChatsFromLocalDataSourceDb_Impl chatsFromLocalDataSourceDb_Impl) {
        super(3, "c850ae3a471663f5477ae9930832374c", "b8ef2e6ac8f2bae3fec2e26213e5c3c9");
        this.databaseKind = 8;
        this.database = chatsFromLocalDataSourceDb_Impl;
    }

    /**
     * Kind 0, schema version 2, covering the notes table and the note_to_calendar_event_id_mapping
     * table. As in every constructor, the kind number and the database type are fixed together
     * here and never change afterwards.
     */
    public NoteDatabaseOpenDelegate(NoteDatabase_Impl noteDatabase_Impl) {
        super(2, "e9112e512d275e2e8253253fe78e36de", "216d8f7838c8da4c9a959488311b7487");
        this.databaseKind = 0;
        this.database = noteDatabase_Impl;
    }

    /**
     * Kind 1, schema version 4, with the dialog_entity and history_entity tables. Neither table
     * declares a foreign key, so onOpen does not enable enforcement for this kind.
     */
    public NoteDatabaseOpenDelegate(AliceDatabase_Impl aliceDatabase_Impl) {
        super(4, "97e09471976e6c3a6e3e117491cf8c25", "9e1cd520f2fd373993d57c01184ac44e");
        this.databaseKind = 1;
        this.database = aliceDatabase_Impl;
    }

    /**
     * Kind 2, schema version 4: one Reminder table with an autoincrement key and a unique index on
     * guid.
     */
    public NoteDatabaseOpenDelegate(ReminderDatabase_Impl reminderDatabase_Impl) {
        super(4, "f39624d4cfc5cd9a566f98b9cce6bfca", "9b2d43dbca4c1aa2ae9889487b31b1f4");
        this.databaseKind = 2;
        this.database = reminderDatabase_Impl;
    }

    /**
     * Kind 3, schema version 8, covering book and book_map. book_map rows are removed along with
     * their book through the ON DELETE CASCADE key, and onOpen makes that key effective by turning
     * foreign keys on.
     */
    public NoteDatabaseOpenDelegate(BooksDatabase_Impl booksDatabase_Impl) {
        super(8, "e9074fc535191ba30fb35143bacd1c73", "e8c0aadf93d7c265a3a411f10d190c2c");
        this.databaseKind = 3;
        this.database = booksDatabase_Impl;
    }

    /**
     * Kind 4, schema version 17: six independent tables with no foreign keys and no indices
     * besides their primary keys.
     */
    public NoteDatabaseOpenDelegate(DashboardDatabase_Impl dashboardDatabase_Impl) {
        super(17, "e60ae2c620897e0ba2949c727fac2b7f", "426ed20d2cd90d8d92c02b74bcc784c8");
        this.databaseKind = 4;
        this.database = dashboardDatabase_Impl;
    }

    /**
     * Kind 5, schema version 27, the largest schema here with five tables. Its validation is long
     * enough to sit in its own method, onValidateSessionSchema.
     */
    public NoteDatabaseOpenDelegate(SessionDatabase_Impl sessionDatabase_Impl) {
        super(27, "89879ce003a86956accda28e8cc419ba", "e683b4a02a88f8ff6645177bc8031c60");
        this.databaseKind = 5;
        this.database = sessionDatabase_Impl;
    }

    /**
     * Kind 9. No switch has a case 9, so this kind is always handled by the default branches,
     * which hold the notification channel tables.
     */
    public NoteDatabaseOpenDelegate(NotificationChannelDatabase_Impl notificationChannelDatabase_Impl) {
        super(1, "d1d7f24f7b5f98ee12bcb215d39980e1", "6871e3d99928e6b1b32d58c2696e7ce9");
        this.databaseKind = 9;
        this.database = notificationChannelDatabase_Impl;
    }

    /**
     * Creation hooks, one per kind, reached only through the onCreate switch. Each has an empty
     * body, so onCreate leaves the connection untouched whichever kind is selected.
     */
    private final void onCreateAliceDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onCreateBooksDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onCreateChatsDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onCreateContactDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onCreateDashboardDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onCreateExactTimeJobDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onCreateNoteDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onCreateNotificationChannelDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onCreateReminderDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onCreateSessionDatabase(SQLiteConnection sQLiteConnection) {
    }

    /**
     * Post-migration hooks, reached only from the onPostMigrate switch. Like the creation hooks,
     * all of them are empty, so no statement runs after migrations for any kind.
     */
    private final void onPostMigrateAliceDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onPostMigrateBooksDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onPostMigrateChatsDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onPostMigrateContactDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onPostMigrateDashboardDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onPostMigrateExactTimeJobDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onPostMigrateNoteDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onPostMigrateNotificationChannelDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onPostMigrateReminderDatabase(SQLiteConnection sQLiteConnection) {
    }

    private final void onPostMigrateSessionDatabase(SQLiteConnection sQLiteConnection) {
    }

    /**
     * Builds the expected description of kind 8's only table and compares it with the description
     * of that table read from the connection. A single comparison decides the result, so any
     * difference anywhere in the table fails the whole kind.
     */
    private final RoomOpenDelegate.ValidationResult onValidateChatsSchema(SQLiteConnection sQLiteConnection) {
        LinkedHashMap columns = new LinkedHashMap();
        // Column arguments are name, declared type, not-null flag, primary key position, default
        // value text and origin. Here dialogId is TEXT, not null and position 1, which matches
        // PRIMARY KEY(`dialogId`) in case 8 of createAllTables. The final 1 is the origin value
        // Room's TableInfo uses for columns described from an entity.
        columns.put("dialogId", new TableInfo.Column("dialogId", "TEXT", true, 1, null, 1));
        // Nullable columns pass false for not null, which must agree with the absence of NOT NULL
        // in the CREATE statement; for example, path is declared as plain TEXT there. Position 0
        // means the column is not part of the key.
        columns.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        columns.put("dialogTitle", new TableInfo.Column("dialogTitle", "TEXT", false, 0, null, 1));
        // The integer columns lastUpdateTsMs and unreadCount are nullable too. Only dialogId is
        // required on a row of this table.
        columns.put("lastUpdateTsMs", new TableInfo.Column("lastUpdateTsMs", "INTEGER", false, 0, null, 1));
        columns.put("lastMessageTextHint", new TableInfo.Column("lastMessageTextHint", "TEXT", false, 0, null, 1));
        columns.put("lastMessageImageUrl", new TableInfo.Column("lastMessageImageUrl", "TEXT", false, 0, null, 1));
        columns.put("dialogImageCbirIdTitle", new TableInfo.Column("dialogImageCbirIdTitle", "TEXT", false, 0, null, 1));
        columns.put("dialogImageTitleUrl", new TableInfo.Column("dialogImageTitleUrl", "TEXT", false, 0, null, 1));
        columns.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", false, 0, null, 1));
        columns.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        // The empty foreign key and index sets state that this table is expected to have neither.
        TableInfo expected = new TableInfo("yazeka_local_chats", columns, new LinkedHashSet(), new LinkedHashSet());
        // The expected TableInfo is compared with the one OutcomeReceiverKtApp.read returns for the
        // same table name. On a mismatch both are printed into the failure message.
        TableInfo tableInfoRead = OutcomeReceiverKtApp.read("yazeka_local_chats", sQLiteConnection);
        if (!expected.equals(tableInfoRead)) {
            // The message names the table, then prints the expected and the found description one
            // after the other, so a mismatch can be read column by column.
            return new RoomOpenDelegate.ValidationResult(false, "yazeka_local_chats(com.yandex.yazeka.chats.data.models.dto.response.DialogEntryDto).\n Expected:\n" + expected + "\n Found:\n" + tableInfoRead);
        }
        // A true result carries no message. Reaching this line means the only table of this kind
        // matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }

    /**
     * Validates kind 7, whose single table has an autoincrement integer key and a unique index on
     * tag. It builds the expected value with HashMap and HashSet where most other builders use
     * linked collections. This makes no difference, because map and set equality in Java ignores
     * iteration order.
     */
    private final RoomOpenDelegate.ValidationResult onValidateExactTimeJobSchema(SQLiteConnection sQLiteConnection) {
        // The initial capacity of 5 matches the five columns put below. A different capacity would
        // only affect resizing, not the comparison.
        HashMap map = new HashMap(5);
        map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // tag is not null, like every column of this table, matching the NOT NULL clauses in case
        // 7 of createAllTables.
        map.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
        map.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        map.put("actions", new TableInfo.Column("actions", "TEXT", true, 0, null, 1));
        map.put("network_criterion", new TableInfo.Column("network_criterion", "TEXT", true, 0, null, 1));
        // No foreign keys are expected for this table, hence the empty set with capacity 0.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(1);
        // Index arguments are name, unique flag, column list and sort order list; here there is
        // one column in ascending order. It must match the CREATE UNIQUE INDEX
        // index_exact_time_job_tag statement in createAllTables.
        hashSet2.add(new TableInfo.Index("index_exact_time_job_tag", true, Arrays.asList("tag"), Arrays.asList("ASC")));
        TableInfo tableInfo = new TableInfo("exact_time_job", map, hashSet, hashSet2);
        TableInfo tableInfoRead = OutcomeReceiverKtApp.read("exact_time_job", sQLiteConnection);
        // exact_time_job is the only table checked for this kind, so a difference in its columns,
        // foreign keys or indices fails the kind.
        if (!tableInfo.equals(tableInfoRead)) {
            return new RoomOpenDelegate.ValidationResult(false, "exact_time_job(com.yandex.quark.actionScheduler.internal.exactTime.storage.database.ExactTimeJob).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }

    /**
     * Checks the five tables of kind 5 in the order tab, session, tab_group, tab_group_home,
     * tab_group_index, and returns on the first mismatch. A broken early table therefore hides the
     * state of the later ones from the result message.
     */
    private final RoomOpenDelegate.ValidationResult onValidateSessionSchema(SQLiteConnection sQLiteConnection) {
        LinkedHashMap map = new LinkedHashMap();
        // The tab key is a BLOB column, so id values are byte arrays rather than integers. id
        // holds position 1 of the primary key.
        map.put("id", new TableInfo.Column("id", "BLOB", true, 1, null, 1));
        map.put("parent", new TableInfo.Column("parent", "BLOB", false, 0, null, 1));
        map.put("previous", new TableInfo.Column("previous", "BLOB", false, 0, null, 1));
        map.put("next", new TableInfo.Column("next", "BLOB", false, 0, null, 1));
        map.put("time_created", new TableInfo.Column("time_created", "INTEGER", true, 0, null, 1));
        map.put("application_id", new TableInfo.Column("application_id", "TEXT", false, 0, null, 1));
        map.put("access_order", new TableInfo.Column("access_order", "INTEGER", false, 0, null, 1));
        map.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, 1));
        // group_id and sync_id are NOT NULL on every tab row, unlike folder_id. Adding a column
        // here without adding it to the CREATE statement in case 5, or the reverse, makes
        // validation fail on the next open.
        map.put("group_id", new TableInfo.Column("group_id", "BLOB", true, 0, null, 1));
        map.put("folder_id", new TableInfo.Column("folder_id", "BLOB", false, 0, null, 1));
        map.put("sync_id", new TableInfo.Column("sync_id", "BLOB", true, 0, null, 1));
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns. This key points tab back to itself. Deleting a tab sets
        // parent to NULL in its children instead of deleting them, as ON DELETE SET NULL in the
        // CREATE statement says.
        linkedHashSet.add(new TableInfo.ForeignKey("tab", "SET NULL", "NO ACTION", Collections.singletonList("parent"), Collections.singletonList("id")));
        // previous and next also refer to tab.id, with no action on delete. The CREATE statement
        // makes these two keys DEFERRABLE INITIALLY DEFERRED, but the expected keys here name only
        // the table, the actions and the columns.
        linkedHashSet.add(new TableInfo.ForeignKey("tab", "NO ACTION", "NO ACTION", Collections.singletonList("previous"), Collections.singletonList("id")));
        linkedHashSet.add(new TableInfo.ForeignKey("tab", "NO ACTION", "NO ACTION", Collections.singletonList("next"), Collections.singletonList("id")));
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        // unique_access_order is the only unique index on tab, so two tabs may not share an
        // access_order value. SQLite still lets several rows hold NULL in a unique column, and
        // access_order is nullable.
        linkedHashSet2.add(new TableInfo.Index("unique_access_order", true, Collections.singletonList("access_order"), Collections.singletonList("ASC")));
        // The three plain indices cover the self-referencing columns parent, previous and next.
        linkedHashSet2.add(new TableInfo.Index("index_tab_parent", false, Collections.singletonList("parent"), Collections.singletonList("ASC")));
        linkedHashSet2.add(new TableInfo.Index("index_tab_previous", false, Collections.singletonList("previous"), Collections.singletonList("ASC")));
        linkedHashSet2.add(new TableInfo.Index("index_tab_next", false, Collections.singletonList("next"), Collections.singletonList("ASC")));
        TableInfo expected = new TableInfo("tab", map, linkedHashSet, linkedHashSet2);
        TableInfo tableInfoRead = OutcomeReceiverKtApp.read("tab", sQLiteConnection);
        // Returning here skips the four remaining tables.
        if (!expected.equals(tableInfoRead)) {
            return new RoomOpenDelegate.ValidationResult(false, "tab(com.yandex.browser.session.tab.db.TabEntity).\n Expected:\n" + expected + "\n Found:\n" + tableInfoRead);
        }
        LinkedHashMap columns = new LinkedHashMap();
        // session has a single column that is both its primary key and a foreign key to tab.id.
        columns.put("active_tab", new TableInfo.Column("active_tab", "BLOB", true, 1, null, 1));
        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
        // ON DELETE CASCADE means that deleting the tab a session row points to also deletes that
        // session row. This holds only while foreign keys are on, which onOpen arranges for this
        // kind.
        linkedHashSet3.add(new TableInfo.ForeignKey("tab", "CASCADE", "NO ACTION", Collections.singletonList("active_tab"), Collections.singletonList("id")));
        LinkedHashSet linkedHashSet4 = new LinkedHashSet();
        linkedHashSet4.add(new TableInfo.Index("index_session_active_tab", false, Collections.singletonList("active_tab"), Collections.singletonList("ASC")));
        // session is the one table of this kind whose rows are removed by a cascade from tab; the
        // children of tab itself get NULL instead.
        TableInfo expected2 = new TableInfo("session", columns, linkedHashSet3, linkedHashSet4);
        TableInfo tableInfoRead2 = OutcomeReceiverKtApp.read("session", sQLiteConnection);
        if (!expected2.equals(tableInfoRead2)) {
            return new RoomOpenDelegate.ValidationResult(false, "session(com.yandex.browser.session.tab.db.TabSessionEntity).\n Expected:\n" + expected2 + "\n Found:\n" + tableInfoRead2);
        }
        LinkedHashMap columns2 = new LinkedHashMap();
        columns2.put("group_id", new TableInfo.Column("group_id", "BLOB", true, 1, null, 1));
        columns2.put("group_title", new TableInfo.Column("group_title", "TEXT", true, 0, null, 1));
        // For columns declared DEFAULT NULL, the default text is the literal string NULL. This is
        // distinct from the Java null used for columns with no DEFAULT clause at all, such as
        // group_title.
        columns2.put("group_color", new TableInfo.Column("group_color", "BLOB", false, 0, "NULL", 1));
        columns2.put("group_sync_uuid_h", new TableInfo.Column("group_sync_uuid_h", "INTEGER", false, 0, "NULL", 1));
        columns2.put("group_sync_uuid_l", new TableInfo.Column("group_sync_uuid_l", "INTEGER", false, 0, "NULL", 1));
        // Default texts are copied as written in the CREATE statement: 0 for the integer columns,
        // and two single quotes for the empty-string default of group_device_id.
        columns2.put("group_sync_version", new TableInfo.Column("group_sync_version", "INTEGER", true, 0, "0", 1));
        columns2.put("group_device_id", new TableInfo.Column("group_device_id", "TEXT", true, 0, "''", 1));
        columns2.put("group_device_type", new TableInfo.Column("group_device_type", "INTEGER", true, 0, "0", 1));
        columns2.put("group_type", new TableInfo.Column("group_type", "INTEGER", true, 0, "0", 1));
        // tab_group is the parent of the two tables checked next, and it has no foreign keys or
        // indices of its own.
        TableInfo expected3 = new TableInfo("tab_group", columns2, new LinkedHashSet(), new LinkedHashSet());
        TableInfo tableInfoRead3 = OutcomeReceiverKtApp.read("tab_group", sQLiteConnection);
        if (!expected3.equals(tableInfoRead3)) {
            return new RoomOpenDelegate.ValidationResult(false, "tab_group(com.yandex.browser.session.group.TabGroupEntity).\n Expected:\n" + expected3 + "\n Found:\n" + tableInfoRead3);
        }
        LinkedHashMap columns3 = new LinkedHashMap();
        // In tab_group_home the primary key column is also the foreign key column, and every other
        // column is not null.
        columns3.put("home_group_id", new TableInfo.Column("home_group_id", "BLOB", true, 1, null, 1));
        columns3.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, 1));
        columns3.put("device_name", new TableInfo.Column("device_name", "TEXT", true, 0, null, 1));
        columns3.put("device_type", new TableInfo.Column("device_type", "INTEGER", true, 0, null, 1));
        columns3.put("pinned_spaces", new TableInfo.Column("pinned_spaces", "TEXT", true, 0, null, 1));
        columns3.put("window_number", new TableInfo.Column("window_number", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet5 = new LinkedHashSet();
        // tab_group_home and tab_group_index both key their rows on a tab_group id and cascade
        // deletion from it. Each group therefore has at most one home row and at most one index
        // row.
        linkedHashSet5.add(new TableInfo.ForeignKey("tab_group", "CASCADE", "NO ACTION", Collections.singletonList("home_group_id"), Collections.singletonList("group_id")));
        TableInfo expected4 = new TableInfo("tab_group_home", columns3, linkedHashSet5, new LinkedHashSet());
        TableInfo tableInfoRead4 = OutcomeReceiverKtApp.read("tab_group_home", sQLiteConnection);
        if (!expected4.equals(tableInfoRead4)) {
            return new RoomOpenDelegate.ValidationResult(false, "tab_group_home(com.yandex.browser.session.group.TabGroupHome).\n Expected:\n" + expected4 + "\n Found:\n" + tableInfoRead4);
        }
        LinkedHashMap columns4 = new LinkedHashMap();
        // tab_group_index stores one not-null dynamic_index value per group, keyed by the same
        // group id it references.
        columns4.put("index_group_id", new TableInfo.Column("index_group_id", "BLOB", true, 1, null, 1));
        columns4.put("dynamic_index", new TableInfo.Column("dynamic_index", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet6 = new LinkedHashSet();
        linkedHashSet6.add(new TableInfo.ForeignKey("tab_group", "CASCADE", "NO ACTION", Collections.singletonList("index_group_id"), Collections.singletonList("group_id")));
        TableInfo expected5 = new TableInfo("tab_group_index", columns4, linkedHashSet6, new LinkedHashSet());
        TableInfo tableInfoRead5 = OutcomeReceiverKtApp.read("tab_group_index", sQLiteConnection);
        if (!expected5.equals(tableInfoRead5)) {
            return new RoomOpenDelegate.ValidationResult(false, "tab_group_index(com.yandex.browser.session.group.TabGroupIndex).\n Expected:\n" + expected5 + "\n Found:\n" + tableInfoRead5);
        }
        // All five tables matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }

    /**
     * Builds the schema of the selected kind on a fresh database. Every CREATE uses IF NOT EXISTS,
     * and the final master-table write uses INSERT OR REPLACE. Running the method on a database
     * that already holds these objects therefore creates nothing new and leaves a single row in
     * room_master_table.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void createAllTables(SQLiteConnection sQLiteConnection) {
        switch (this.databaseKind) {
            case 0:
                // The column clauses here must agree with case 0 of onValidateSchema. For example,
                // schedule_id is TEXT NOT NULL DEFAULT '0' in both places.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `notes` (`id` TEXT NOT NULL, `schedule_id` TEXT NOT NULL DEFAULT '0', `title` TEXT, `text` TEXT, `deadline` TEXT, `pinned` INTEGER NOT NULL, `status` TEXT NOT NULL, `createdDateTime` TEXT, `updatedDateTime` TEXT, `subtasks` TEXT NOT NULL, `reminders` TEXT NOT NULL, `schedule` TEXT, `hash` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Creates the unique index that onValidateSchema expects under the name
                // index_notes_id on the id column.
                SQLite.execSQL(sQLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_notes_id` ON `notes` (`id`)");
                // The mapping table is keyed on system_calendar_id, not on the note id. Several
                // mapping rows may carry the same schedule_note_id, but each calendar id appears
                // only once.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `note_to_calendar_event_id_mapping` (`schedule_note_id` TEXT NOT NULL, `system_calendar_id` INTEGER NOT NULL, PRIMARY KEY(`system_calendar_id`))");
                // Each kind ends with the same two statements. They create the master table and
                // store this kind's identity hash in the row with id 42. That hash is the same
                // string the matching constructor passes to super.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e9112e512d275e2e8253253fe78e36de')");
                break;
            case 1:
                // Defaults here, such as type DEFAULT 1 and update_ts_ms DEFAULT 0, are mirrored
                // by the default texts in case 1 of onValidateSchema.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `dialog_entity` (`dialog_id` TEXT NOT NULL, `type` INTEGER NOT NULL DEFAULT 1, `title` TEXT, `subtitle` TEXT, `logo_url` TEXT, `creation_ts_ms` INTEGER NOT NULL, `update_ts_ms` INTEGER NOT NULL DEFAULT 0, `model_type` INTEGER NOT NULL DEFAULT 0, `json` TEXT NOT NULL, PRIMARY KEY(`dialog_id`))");
                // AUTOINCREMENT makes SQLite hand out ids that never reuse those of deleted rows.
                // The id column still validates as INTEGER, not null, primary key position 1.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `history_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dialog_id` TEXT, `request_id` TEXT NOT NULL DEFAULT '', `response_id` TEXT, `message_id` TEXT, `phrase` TEXT NOT NULL, `type` TEXT, `source` TEXT NOT NULL, `payload` TEXT, `image_url` TEXT, `image_camera_mode` TEXT, `ad_block_id` TEXT, `card_number` INTEGER NOT NULL DEFAULT -1, `time` INTEGER NOT NULL DEFAULT 0)");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97e09471976e6c3a6e3e117491cf8c25')");
                break;
            case 2:
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `Reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guid` TEXT NOT NULL, `text` TEXT NOT NULL, `time` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `actionLink` TEXT NOT NULL, `origin` TEXT NOT NULL, `opaque` TEXT)");
                // Inserting a second row with an existing guid fails with a constraint error
                // instead of storing a duplicate.
                SQLite.execSQL(sQLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Reminder_guid` ON `Reminder` (`guid`)");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f39624d4cfc5cd9a566f98b9cce6bfca')");
                break;
            case 3:
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `book` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `authors` TEXT NOT NULL, `add_timestamp` INTEGER NOT NULL, `open_timestamp` INTEGER, `reading_progress` INTEGER NOT NULL, `preview_color` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // book_map refers to book.id with ON DELETE CASCADE. Deleting a book removes its
                // uri mappings only on connections where onOpen has turned foreign keys on.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `book_map` (`book_uri` TEXT NOT NULL, `book_id` INTEGER NOT NULL, PRIMARY KEY(`book_uri`), FOREIGN KEY(`book_id`) REFERENCES `book`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e9074fc535191ba30fb35143bacd1c73')");
                break;
            case 4:
                // The six tables of kind 4 are independent: no foreign keys and no secondary
                // indices, only one primary key each.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `nodes_data` (`node_id` TEXT NOT NULL, `node_main_logo` BLOB, `node_sub_logo` BLOB, `node_clean_logo` BLOB, `node_square_logo` BLOB, `node_favicon_logo` BLOB, `node_title` TEXT, `node_title_mobile` TEXT, `node_title_for_favicon` TEXT, `node_bg_color` INTEGER, `node_char_bg_color` INTEGER, PRIMARY KEY(`node_id`))");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `hosts_data` (`host_host` TEXT NOT NULL, `host_node_id` TEXT, `host_icon_crc` INTEGER, `host_last_access` INTEGER NOT NULL, `host_data_valid_time` INTEGER, `host_apple_icon_src` INTEGER, PRIMARY KEY(`host_host`))");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `urls_data` (`url_url` TEXT NOT NULL, `url_icon_crc` INTEGER, `url_target_url` TEXT, `url_last_access` INTEGER NOT NULL, PRIMARY KEY(`url_url`))");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `icons_data` (`icon_crc` INTEGER NOT NULL, `icon_data` BLOB NOT NULL, `icon_color` INTEGER NOT NULL, `icon_bg_color` INTEGER, PRIMARY KEY(`icon_crc`))");
                // top_visit_site is keyed on the url text, and both counters are not null.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `top_visit_site` (`url` TEXT NOT NULL, `visits` INTEGER NOT NULL, `last_visit` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `alias_patterns` (`patterns_key` TEXT NOT NULL, `patterns` TEXT NOT NULL, PRIMARY KEY(`patterns_key`))");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e60ae2c620897e0ba2949c727fac2b7f')");
                break;
            case 5:
                // tab refers to itself three times. previous and next are deferred, so rows that
                // point at each other can be written inside one transaction, and those two keys
                // are checked only at commit.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `tab` (`id` BLOB NOT NULL, `parent` BLOB, `previous` BLOB, `next` BLOB, `time_created` INTEGER NOT NULL, `application_id` TEXT, `access_order` INTEGER, `data` BLOB, `group_id` BLOB NOT NULL, `folder_id` BLOB, `sync_id` BLOB NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parent`) REFERENCES `tab`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`previous`) REFERENCES `tab`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`next`) REFERENCES `tab`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
                SQLite.execSQL(sQLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `unique_access_order` ON `tab` (`access_order`)");
                SQLite.execSQL(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_tab_parent` ON `tab` (`parent`)");
                SQLite.execSQL(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_tab_previous` ON `tab` (`previous`)");
                SQLite.execSQL(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_tab_next` ON `tab` (`next`)");
                // session both keys and references active_tab. The extra index on that column is
                // the one onValidateSessionSchema expects as index_session_active_tab.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `session` (`active_tab` BLOB NOT NULL, PRIMARY KEY(`active_tab`), FOREIGN KEY(`active_tab`) REFERENCES `tab`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_session_active_tab` ON `session` (`active_tab`)");
                // tab_group columns with DEFAULT clauses must keep the same default text in
                // onValidateSessionSchema, where DEFAULT NULL appears as the string NULL.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `tab_group` (`group_id` BLOB NOT NULL, `group_title` TEXT NOT NULL, `group_color` BLOB DEFAULT NULL, `group_sync_uuid_h` INTEGER DEFAULT NULL, `group_sync_uuid_l` INTEGER DEFAULT NULL, `group_sync_version` INTEGER NOT NULL DEFAULT 0, `group_device_id` TEXT NOT NULL DEFAULT '', `group_device_type` INTEGER NOT NULL DEFAULT 0, `group_type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`group_id`))");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `tab_group_home` (`home_group_id` BLOB NOT NULL, `device_id` TEXT NOT NULL, `device_name` TEXT NOT NULL, `device_type` INTEGER NOT NULL, `pinned_spaces` TEXT NOT NULL, `window_number` INTEGER NOT NULL, PRIMARY KEY(`home_group_id`), FOREIGN KEY(`home_group_id`) REFERENCES `tab_group`(`group_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `tab_group_index` (`index_group_id` BLOB NOT NULL, `dynamic_index` INTEGER NOT NULL, PRIMARY KEY(`index_group_id`), FOREIGN KEY(`index_group_id`) REFERENCES `tab_group`(`group_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89879ce003a86956accda28e8cc419ba')");
                break;
            case 6:
                // Composite primary key. In the validation, environment is position 1 and uid is
                // position 2, following their order inside PRIMARY KEY(...).
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `account` (`environment` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `display_name` TEXT NOT NULL, PRIMARY KEY(`environment`, `uid`))");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER NOT NULL, `contact_id` INTEGER NOT NULL, `account_type` TEXT NOT NULL, `account_name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `first_name` TEXT, `middle_name` TEXT, `second_name` TEXT, `times_contacted` INTEGER NOT NULL, `last_time_contacted` INTEGER NOT NULL, `lookup_key` TEXT NOT NULL, PRIMARY KEY(`id`))");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `phones` (`id` INTEGER NOT NULL, `contact_id` INTEGER NOT NULL, `phone_type` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `lookup_key` TEXT NOT NULL, `account_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef289505bf87e7fa0d8fe5f599a078d5')");
                break;
            case 7:
                // exact_time_job uses AUTOINCREMENT like history_entity and Reminder. The unique
                // index on tag created next means two jobs with the same tag cannot be stored.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `exact_time_job` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT NOT NULL, `time` INTEGER NOT NULL, `actions` TEXT NOT NULL, `network_criterion` TEXT NOT NULL)");
                SQLite.execSQL(sQLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_exact_time_job_tag` ON `exact_time_job` (`tag`)");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3bf4212879ac86c9040df3d3a8e41149')");
                break;
            case 8:
                // The single table of kind 8. Every column except dialogId is nullable.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `yazeka_local_chats` (`dialogId` TEXT NOT NULL, `path` TEXT, `dialogTitle` TEXT, `lastUpdateTsMs` INTEGER, `lastMessageTextHint` TEXT, `lastMessageImageUrl` TEXT, `dialogImageCbirIdTitle` TEXT, `dialogImageTitleUrl` TEXT, `unreadCount` INTEGER, `tags` TEXT, PRIMARY KEY(`dialogId`))");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c850ae3a471663f5477ae9930832374c')");
                break;
            // Handles kind 9. notification_channel_entities refers to
            // notification_channel_group_entities before that table is created. SQLite resolves a
            // foreign key's parent table when rows are written, not at CREATE time, so this order
            // is accepted.
            default:
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `notification_channel_entities` (`_id` TEXT NOT NULL, `group_id` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`group_id`) REFERENCES `notification_channel_group_entities`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Besides the primary key on _id, both columns get a plain index. The default case
                // of onValidateSchema expects both indices by name.
                SQLite.execSQL(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_notification_channel_entities__id` ON `notification_channel_entities` (`_id`)");
                SQLite.execSQL(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_notification_channel_entities_group_id` ON `notification_channel_entities` (`group_id`)");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `notification_channel_group_entities` (`_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1d7f24f7b5f98ee12bcb215d39980e1')");
                break;
        }
    }

    /**
     * Drops the entity tables of the selected kind. room_master_table is not dropped here, and
     * indices need no statements because SQLite removes a table's indices together with the table.
     * IF EXISTS lets the method run on a partially created database without failing.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void dropAllTables(SQLiteConnection sQLiteConnection) {
        switch (this.databaseKind) {
            case 0:
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `notes`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `note_to_calendar_event_id_mapping`");
                break;
            case 1:
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `dialog_entity`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `history_entity`");
                break;
            case 2:
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `Reminder`");
                break;
            case 3:
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `book`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `book_map`");
                break;
            case 4:
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `nodes_data`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `hosts_data`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `urls_data`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `icons_data`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `top_visit_site`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `alias_patterns`");
                break;
            case 5:
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `tab`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `session`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `tab_group`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `tab_group_home`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `tab_group_index`");
                break;
            case 6:
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `account`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `contacts`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `phones`");
                break;
            case 7:
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `exact_time_job`");
                break;
            case 8:
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `yazeka_local_chats`");
                break;
            // Kind 9 drops its two tables, the referencing table before the referenced one.
            default:
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `notification_channel_entities`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `notification_channel_group_entities`");
                break;
        }
    }

    /**
     * In Room's open sequence this runs after createAllTables on a newly created database. Here it
     * only selects the hook that matches the kind.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onCreate(SQLiteConnection sQLiteConnection) {
        switch (this.databaseKind) {
            case 0:
                onCreateNoteDatabase(sQLiteConnection);
                return;
            case 1:
                onCreateAliceDatabase(sQLiteConnection);
                return;
            case 2:
                onCreateReminderDatabase(sQLiteConnection);
                return;
            case 3:
                onCreateBooksDatabase(sQLiteConnection);
                return;
            case 4:
                onCreateDashboardDatabase(sQLiteConnection);
                return;
            case 5:
                onCreateSessionDatabase(sQLiteConnection);
                return;
            case 6:
                onCreateContactDatabase(sQLiteConnection);
                return;
            case 7:
                onCreateExactTimeJobDatabase(sQLiteConnection);
                return;
            case 8:
                onCreateChatsDatabase(sQLiteConnection);
                return;
            default:
                onCreateNotificationChannelDatabase(sQLiteConnection);
                return;
        }
    }

    /**
     * Runs each time a connection opens the database. Kinds 3, 5 and 9 are the only ones whose
     * tables declare foreign keys, and they first enable foreign key enforcement, which SQLite
     * keeps per connection and leaves off by default. Each kind then hands the connection to its
     * own database's invalidation tracker setup.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onOpen(SQLiteConnection sQLiteConnection) {
        // Each cast below holds only because the constructor that set this kind also stored a
        // database of exactly that class.
        switch (this.databaseKind) {
            case 0:
                ((NoteDatabase_Impl) this.database).internalInitInvalidationTracker(sQLiteConnection);
                return;
            case 1:
                ((AliceDatabase_Impl) this.database).internalInitInvalidationTracker(sQLiteConnection);
                return;
            case 2:
                ((ReminderDatabase_Impl) this.database).internalInitInvalidationTracker(sQLiteConnection);
                return;
            case 3:
                SQLite.execSQL(sQLiteConnection, "PRAGMA foreign_keys = ON");
                ((BooksDatabase_Impl) this.database).internalInitInvalidationTracker(sQLiteConnection);
                return;
            case 4:
                ((DashboardDatabase_Impl) this.database).internalInitInvalidationTracker(sQLiteConnection);
                return;
            case 5:
                // Enables the SET NULL and CASCADE actions of kind 5 and the deferred checks on
                // previous and next for this connection.
                SQLite.execSQL(sQLiteConnection, "PRAGMA foreign_keys = ON");
                ((SessionDatabase_Impl) this.database).internalInitInvalidationTracker(sQLiteConnection);
                return;
            case 6:
                ((ContactDatabase_Impl) this.database).internalInitInvalidationTracker(sQLiteConnection);
                return;
            case 7:
                ((ExactTimeJobDatabase_Impl) this.database).internalInitInvalidationTracker(sQLiteConnection);
                return;
            case 8:
                ((ChatsFromLocalDataSourceDb_Impl) this.database).internalInitInvalidationTracker(sQLiteConnection);
                return;
            default:
                // Default branch for kind 9. From here on, the key from
                // notification_channel_entities.group_id to the group table is enforced on this
                // connection.
                SQLite.execSQL(sQLiteConnection, "PRAGMA foreign_keys = ON");
                ((NotificationChannelDatabase_Impl) this.database).internalInitInvalidationTracker(sQLiteConnection);
                return;
        }
    }

    /**
     * Room calls this after its migrations have run. The hooks it reaches are the empty
     * post-migration methods, so the schema is left as the migrations made it.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onPostMigrate(SQLiteConnection sQLiteConnection) {
        switch (this.databaseKind) {
            case 0:
                onPostMigrateNoteDatabase(sQLiteConnection);
                return;
            case 1:
                onPostMigrateAliceDatabase(sQLiteConnection);
                return;
            case 2:
                onPostMigrateReminderDatabase(sQLiteConnection);
                return;
            case 3:
                onPostMigrateBooksDatabase(sQLiteConnection);
                return;
            case 4:
                onPostMigrateDashboardDatabase(sQLiteConnection);
                return;
            case 5:
                onPostMigrateSessionDatabase(sQLiteConnection);
                return;
            case 6:
                onPostMigrateContactDatabase(sQLiteConnection);
                return;
            case 7:
                onPostMigrateExactTimeJobDatabase(sQLiteConnection);
                return;
            case 8:
                onPostMigrateChatsDatabase(sQLiteConnection);
                return;
            default:
                onPostMigrateNotificationChannelDatabase(sQLiteConnection);
                return;
        }
    }

    /**
     * Every kind makes the same call before its migrations run. DBUtilApp.dropFtsSyncTriggers removes
     * the triggers Room uses to keep FTS tables in sync, so migrations do not run with them in
     * place.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onPreMigrate(SQLiteConnection sQLiteConnection) {
        switch (this.databaseKind) {
            case 0:
                DBUtilApp.dropFtsSyncTriggers(sQLiteConnection);
                break;
            case 1:
                DBUtilApp.dropFtsSyncTriggers(sQLiteConnection);
                break;
            case 2:
                DBUtilApp.dropFtsSyncTriggers(sQLiteConnection);
                break;
            case 3:
                DBUtilApp.dropFtsSyncTriggers(sQLiteConnection);
                break;
            case 4:
                DBUtilApp.dropFtsSyncTriggers(sQLiteConnection);
                break;
            case 5:
                DBUtilApp.dropFtsSyncTriggers(sQLiteConnection);
                break;
            case 6:
                DBUtilApp.dropFtsSyncTriggers(sQLiteConnection);
                break;
            case 7:
                DBUtilApp.dropFtsSyncTriggers(sQLiteConnection);
                break;
            case 8:
                DBUtilApp.dropFtsSyncTriggers(sQLiteConnection);
                break;
            default:
                DBUtilApp.dropFtsSyncTriggers(sQLiteConnection);
                break;
        }
    }

    /**
     * For each table of the selected kind, rebuilds the TableInfo implied by the entity
     * declarations and compares it with the one read from the connection. The first table that
     * differs ends the check with a failed result naming that table. Kinds 5, 7 and 8 delegate to
     * the private validators above, while the rest are written inline. The last table of each
     * inline case is checked in a ternary that returns either the failure or a success with no
     * message.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection sQLiteConnection) {
        switch (this.databaseKind) {
            case 0:
                // A HashMap with capacity 13 for the 13 columns of notes. As in
                // onValidateExactTimeJobSchema, plain hash collections compare equal to linked
                // ones with the same content.
                HashMap map = new HashMap(13);
                map.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                // The default text is '0', quotes included, because the CREATE statement declares
                // DEFAULT '0' as a string literal. Compare type in kind 1, whose default is the
                // bare number 1.
                map.put("schedule_id", new TableInfo.Column("schedule_id", "TEXT", true, 0, "'0'", 1));
                map.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                map.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                map.put("deadline", new TableInfo.Column("deadline", "TEXT", false, 0, null, 1));
                // pinned is a not-null INTEGER. status, subtasks, reminders and hash are the other
                // not-null columns besides the key.
                map.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, 1));
                map.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                map.put("createdDateTime", new TableInfo.Column("createdDateTime", "TEXT", false, 0, null, 1));
                map.put("updatedDateTime", new TableInfo.Column("updatedDateTime", "TEXT", false, 0, null, 1));
                map.put("subtasks", new TableInfo.Column("subtasks", "TEXT", true, 0, null, 1));
                map.put("reminders", new TableInfo.Column("reminders", "TEXT", true, 0, null, 1));
                map.put("schedule", new TableInfo.Column("schedule", "TEXT", false, 0, null, 1));
                map.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                // Matches CREATE UNIQUE INDEX index_notes_id in createAllTables; the index must
                // exist on the live table for validation to pass.
                hashSet2.add(new TableInfo.Index("index_notes_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                TableInfo tableInfo = new TableInfo("notes", map, hashSet, hashSet2);
                TableInfo tableInfoRead = OutcomeReceiverKtApp.read("notes", sQLiteConnection);
                if (!tableInfo.equals(tableInfoRead)) {
                    // Returns before the mapping table is read, so a broken notes table is
                    // reported on its own.
                    return new RoomOpenDelegate.ValidationResult(false, "notes(com.yandex.quark.notes.sync.internal.storage.NoteEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                HashMap map2 = new HashMap(2);
                map2.put("schedule_note_id", new TableInfo.Column("schedule_note_id", "TEXT", true, 0, null, 1));
                // system_calendar_id is the primary key at position 1 while schedule_note_id has
                // position 0, matching PRIMARY KEY(`system_calendar_id`).
                map2.put("system_calendar_id", new TableInfo.Column("system_calendar_id", "INTEGER", true, 1, null, 1));
                TableInfo tableInfo2 = new TableInfo("note_to_calendar_event_id_mapping", map2, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead2 = OutcomeReceiverKtApp.read("note_to_calendar_event_id_mapping", sQLiteConnection);
                // This is the last table of kind 0. The ternary returns either the failure text or
                // a successful result, so nothing after it in this case runs.
                return !tableInfo2.equals(tableInfoRead2) ? new RoomOpenDelegate.ValidationResult(false, "note_to_calendar_event_id_mapping(com.yandex.quark.notes.calendar.storage.SystemCalendarIdMapping).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2) : new RoomOpenDelegate.ValidationResult(true, null);
            case 1:
                LinkedHashMap columns = new LinkedHashMap();
                columns.put("dialog_id", new TableInfo.Column("dialog_id", "TEXT", true, 1, null, 1));
                // The bare default text 1 corresponds to an INTEGER column declared with DEFAULT
                // 1.
                columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "1", 1));
                columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                columns.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
                columns.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, 1));
                columns.put("creation_ts_ms", new TableInfo.Column("creation_ts_ms", "INTEGER", true, 0, null, 1));
                columns.put("update_ts_ms", new TableInfo.Column("update_ts_ms", "INTEGER", true, 0, "0", 1));
                columns.put("model_type", new TableInfo.Column("model_type", "INTEGER", true, 0, "0", 1));
                columns.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
                TableInfo expected = new TableInfo("dialog_entity", columns, new LinkedHashSet(), new LinkedHashSet());
                TableInfo tableInfoRead3 = OutcomeReceiverKtApp.read("dialog_entity", sQLiteConnection);
                // Stops at dialog_entity when it differs; history_entity is read only after the
                // first table has matched.
                if (!expected.equals(tableInfoRead3)) {
                    return new RoomOpenDelegate.ValidationResult(false, "dialog_entity(com.yandex.alice.history.core.storage.entities.DialogEntity).\n Expected:\n" + expected + "\n Found:\n" + tableInfoRead3);
                }
                LinkedHashMap columns2 = new LinkedHashMap();
                columns2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns2.put("dialog_id", new TableInfo.Column("dialog_id", "TEXT", false, 0, null, 1));
                // request_id defaults to the empty string, written as two single quotes exactly as
                // in the CREATE statement.
                columns2.put("request_id", new TableInfo.Column("request_id", "TEXT", true, 0, "''", 1));
                columns2.put("response_id", new TableInfo.Column("response_id", "TEXT", false, 0, null, 1));
                columns2.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, 1));
                columns2.put("phrase", new TableInfo.Column("phrase", "TEXT", true, 0, null, 1));
                columns2.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                columns2.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
                columns2.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, 1));
                columns2.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
                columns2.put("image_camera_mode", new TableInfo.Column("image_camera_mode", "TEXT", false, 0, null, 1));
                columns2.put("ad_block_id", new TableInfo.Column("ad_block_id", "TEXT", false, 0, null, 1));
                // card_number defaults to -1 and time to 0. These texts mirror the DEFAULT clauses
                // of history_entity in case 1 of createAllTables.
                columns2.put("card_number", new TableInfo.Column("card_number", "INTEGER", true, 0, "-1", 1));
                columns2.put("time", new TableInfo.Column("time", "INTEGER", true, 0, "0", 1));
                TableInfo expected2 = new TableInfo("history_entity", columns2, new LinkedHashSet(), new LinkedHashSet());
                TableInfo tableInfoRead4 = OutcomeReceiverKtApp.read("history_entity", sQLiteConnection);
                return !expected2.equals(tableInfoRead4) ? new RoomOpenDelegate.ValidationResult(false, "history_entity(com.yandex.alice.history.core.storage.entities.HistoryEntity).\n Expected:\n" + expected2 + "\n Found:\n" + tableInfoRead4) : new RoomOpenDelegate.ValidationResult(true, null);
            case 2:
                LinkedHashMap columns3 = new LinkedHashMap();
                columns3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns3.put("guid", new TableInfo.Column("guid", "TEXT", true, 0, null, 1));
                columns3.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                columns3.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                columns3.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, 1));
                columns3.put("actionLink", new TableInfo.Column("actionLink", "TEXT", true, 0, null, 1));
                columns3.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, 1));
                columns3.put("opaque", new TableInfo.Column("opaque", "TEXT", false, 0, null, 1));
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                // A unique ascending index on guid, the only index of the Reminder table.
                linkedHashSet.add(new TableInfo.Index("index_Reminder_guid", true, Collections.singletonList("guid"), Collections.singletonList("ASC")));
                // Arguments in order are table name, columns, foreign keys (none here) and
                // indices.
                TableInfo expected3 = new TableInfo("Reminder", columns3, new LinkedHashSet(), linkedHashSet);
                TableInfo tableInfoRead5 = OutcomeReceiverKtApp.read("Reminder", sQLiteConnection);
                return !expected3.equals(tableInfoRead5) ? new RoomOpenDelegate.ValidationResult(false, "Reminder(com.yandex.alice.reminders.data.Reminder).\n Expected:\n" + expected3 + "\n Found:\n" + tableInfoRead5) : new RoomOpenDelegate.ValidationResult(true, null);
            case 3:
                LinkedHashMap columns4 = new LinkedHashMap();
                columns4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns4.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                columns4.put("authors", new TableInfo.Column("authors", "TEXT", true, 0, null, 1));
                columns4.put("add_timestamp", new TableInfo.Column("add_timestamp", "INTEGER", true, 0, null, 1));
                // open_timestamp is the only nullable column of book.
                columns4.put("open_timestamp", new TableInfo.Column("open_timestamp", "INTEGER", false, 0, null, 1));
                columns4.put("reading_progress", new TableInfo.Column("reading_progress", "INTEGER", true, 0, null, 1));
                columns4.put("preview_color", new TableInfo.Column("preview_color", "INTEGER", true, 0, null, 1));
                TableInfo expected4 = new TableInfo("book", columns4, new LinkedHashSet(), new LinkedHashSet());
                TableInfo tableInfoRead6 = OutcomeReceiverKtApp.read("book", sQLiteConnection);
                if (!expected4.equals(tableInfoRead6)) {
                    return new RoomOpenDelegate.ValidationResult(false, "book(com.yandex.browser.books.data.db.BookEntity).\n Expected:\n" + expected4 + "\n Found:\n" + tableInfoRead6);
                }
                LinkedHashMap columns5 = new LinkedHashMap();
                columns5.put("book_uri", new TableInfo.Column("book_uri", "TEXT", true, 1, null, 1));
                columns5.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 0, null, 1));
                LinkedHashSet linkedHashSet2 = new LinkedHashSet();
                // book_map.book_id refers to book.id with CASCADE on delete and NO ACTION on
                // update, in that argument order.
                linkedHashSet2.add(new TableInfo.ForeignKey("book", "CASCADE", "NO ACTION", Collections.singletonList("book_id"), Collections.singletonList("id")));
                TableInfo expected5 = new TableInfo("book_map", columns5, linkedHashSet2, new LinkedHashSet());
                TableInfo tableInfoRead7 = OutcomeReceiverKtApp.read("book_map", sQLiteConnection);
                return !expected5.equals(tableInfoRead7) ? new RoomOpenDelegate.ValidationResult(false, "book_map(com.yandex.browser.books.data.db.BookMap).\n Expected:\n" + expected5 + "\n Found:\n" + tableInfoRead7) : new RoomOpenDelegate.ValidationResult(true, null);
            case 4:
                LinkedHashMap columns6 = new LinkedHashMap();
                // node_id is the TEXT primary key. Every other column of nodes_data is nullable,
                // including the five BLOB logo columns.
                columns6.put("node_id", new TableInfo.Column("node_id", "TEXT", true, 1, null, 1));
                columns6.put("node_main_logo", new TableInfo.Column("node_main_logo", "BLOB", false, 0, null, 1));
                columns6.put("node_sub_logo", new TableInfo.Column("node_sub_logo", "BLOB", false, 0, null, 1));
                columns6.put("node_clean_logo", new TableInfo.Column("node_clean_logo", "BLOB", false, 0, null, 1));
                columns6.put("node_square_logo", new TableInfo.Column("node_square_logo", "BLOB", false, 0, null, 1));
                columns6.put("node_favicon_logo", new TableInfo.Column("node_favicon_logo", "BLOB", false, 0, null, 1));
                columns6.put("node_title", new TableInfo.Column("node_title", "TEXT", false, 0, null, 1));
                columns6.put("node_title_mobile", new TableInfo.Column("node_title_mobile", "TEXT", false, 0, null, 1));
                columns6.put("node_title_for_favicon", new TableInfo.Column("node_title_for_favicon", "TEXT", false, 0, null, 1));
                columns6.put("node_bg_color", new TableInfo.Column("node_bg_color", "INTEGER", false, 0, null, 1));
                columns6.put("node_char_bg_color", new TableInfo.Column("node_char_bg_color", "INTEGER", false, 0, null, 1));
                TableInfo expected6 = new TableInfo("nodes_data", columns6, new LinkedHashSet(), new LinkedHashSet());
                TableInfo tableInfoRead8 = OutcomeReceiverKtApp.read("nodes_data", sQLiteConnection);
                // Kind 4 checks its six tables in creation order and stops at the first mismatch.
                if (!expected6.equals(tableInfoRead8)) {
                    return new RoomOpenDelegate.ValidationResult(false, "nodes_data(com.yandex.browser.dashboard.db.room.node.DashboardNodeEntity).\n Expected:\n" + expected6 + "\n Found:\n" + tableInfoRead8);
                }
                LinkedHashMap columns7 = new LinkedHashMap();
                columns7.put("host_host", new TableInfo.Column("host_host", "TEXT", true, 1, null, 1));
                columns7.put("host_node_id", new TableInfo.Column("host_node_id", "TEXT", false, 0, null, 1));
                columns7.put("host_icon_crc", new TableInfo.Column("host_icon_crc", "INTEGER", false, 0, null, 1));
                columns7.put("host_last_access", new TableInfo.Column("host_last_access", "INTEGER", true, 0, null, 1));
                columns7.put("host_data_valid_time", new TableInfo.Column("host_data_valid_time", "INTEGER", false, 0, null, 1));
                columns7.put("host_apple_icon_src", new TableInfo.Column("host_apple_icon_src", "INTEGER", false, 0, null, 1));
                TableInfo expected7 = new TableInfo("hosts_data", columns7, new LinkedHashSet(), new LinkedHashSet());
                TableInfo tableInfoRead9 = OutcomeReceiverKtApp.read("hosts_data", sQLiteConnection);
                if (!expected7.equals(tableInfoRead9)) {
                    return new RoomOpenDelegate.ValidationResult(false, "hosts_data(com.yandex.browser.dashboard.db.room.host.DashboardHostEntity).\n Expected:\n" + expected7 + "\n Found:\n" + tableInfoRead9);
                }
                LinkedHashMap columns8 = new LinkedHashMap();
                columns8.put("url_url", new TableInfo.Column("url_url", "TEXT", true, 1, null, 1));
                columns8.put("url_icon_crc", new TableInfo.Column("url_icon_crc", "INTEGER", false, 0, null, 1));
                columns8.put("url_target_url", new TableInfo.Column("url_target_url", "TEXT", false, 0, null, 1));
                columns8.put("url_last_access", new TableInfo.Column("url_last_access", "INTEGER", true, 0, null, 1));
                TableInfo expected8 = new TableInfo("urls_data", columns8, new LinkedHashSet(), new LinkedHashSet());
                TableInfo tableInfoRead10 = OutcomeReceiverKtApp.read("urls_data", sQLiteConnection);
                if (!expected8.equals(tableInfoRead10)) {
                    return new RoomOpenDelegate.ValidationResult(false, "urls_data(com.yandex.browser.dashboard.db.room.url.DashboardUrlEntity).\n Expected:\n" + expected8 + "\n Found:\n" + tableInfoRead10);
                }
                LinkedHashMap columns9 = new LinkedHashMap();
                columns9.put("icon_crc", new TableInfo.Column("icon_crc", "INTEGER", true, 1, null, 1));
                columns9.put("icon_data", new TableInfo.Column("icon_data", "BLOB", true, 0, null, 1));
                columns9.put("icon_color", new TableInfo.Column("icon_color", "INTEGER", true, 0, null, 1));
                columns9.put("icon_bg_color", new TableInfo.Column("icon_bg_color", "INTEGER", false, 0, null, 1));
                TableInfo expected9 = new TableInfo("icons_data", columns9, new LinkedHashSet(), new LinkedHashSet());
                TableInfo tableInfoRead11 = OutcomeReceiverKtApp.read("icons_data", sQLiteConnection);
                if (!expected9.equals(tableInfoRead11)) {
                    return new RoomOpenDelegate.ValidationResult(false, "icons_data(com.yandex.browser.dashboard.db.room.icon.DashboardIconEntity).\n Expected:\n" + expected9 + "\n Found:\n" + tableInfoRead11);
                }
                LinkedHashMap columns10 = new LinkedHashMap();
                columns10.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                columns10.put("visits", new TableInfo.Column("visits", "INTEGER", true, 0, null, 1));
                columns10.put("last_visit", new TableInfo.Column("last_visit", "INTEGER", true, 0, null, 1));
                TableInfo expected10 = new TableInfo("top_visit_site", columns10, new LinkedHashSet(), new LinkedHashSet());
                TableInfo tableInfoRead12 = OutcomeReceiverKtApp.read("top_visit_site", sQLiteConnection);
                if (!expected10.equals(tableInfoRead12)) {
                    return new RoomOpenDelegate.ValidationResult(false, "top_visit_site(com.yandex.browser.dashboard.db.room.visits.TopVisitSiteEntity).\n Expected:\n" + expected10 + "\n Found:\n" + tableInfoRead12);
                }
                LinkedHashMap columns11 = new LinkedHashMap();
                columns11.put("patterns_key", new TableInfo.Column("patterns_key", "TEXT", true, 1, null, 1));
                columns11.put("patterns", new TableInfo.Column("patterns", "TEXT", true, 0, null, 1));
                TableInfo expected11 = new TableInfo("alias_patterns", columns11, new LinkedHashSet(), new LinkedHashSet());
                TableInfo tableInfoRead13 = OutcomeReceiverKtApp.read("alias_patterns", sQLiteConnection);
                // alias_patterns is the last table of kind 4, so its result, success or failure,
                // is returned directly.
                return !expected11.equals(tableInfoRead13) ? new RoomOpenDelegate.ValidationResult(false, "alias_patterns(com.yandex.browser.dashboard.db.room.alias.AliasPatternsEntity).\n Expected:\n" + expected11 + "\n Found:\n" + tableInfoRead13) : new RoomOpenDelegate.ValidationResult(true, null);
            case 5:
                // Kind 5 is checked by onValidateSessionSchema, which returns its own result for
                // all five tables.
                return onValidateSessionSchema(sQLiteConnection);
            case 6:
                LinkedHashMap columns12 = new LinkedHashMap();
                // Composite key: environment is position 1 and uid is position 2. Swapping these
                // numbers would no longer match PRIMARY KEY(`environment`, `uid`).
                columns12.put("environment", new TableInfo.Column("environment", "INTEGER", true, 1, null, 1));
                columns12.put("uid", new TableInfo.Column("uid", "INTEGER", true, 2, null, 1));
                columns12.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
                TableInfo expected12 = new TableInfo("account", columns12, new LinkedHashSet(), new LinkedHashSet());
                TableInfo tableInfoRead14 = OutcomeReceiverKtApp.read("account", sQLiteConnection);
                if (!expected12.equals(tableInfoRead14)) {
                    return new RoomOpenDelegate.ValidationResult(false, "account(com.yandex.contacts.data.Account).\n Expected:\n" + expected12 + "\n Found:\n" + tableInfoRead14);
                }
                // contacts is keyed on id alone. contact_id is an ordinary not-null column with no
                // foreign key to account or phones.
                LinkedHashMap columns13 = new LinkedHashMap();
                columns13.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns13.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", true, 0, null, 1));
                columns13.put("account_type", new TableInfo.Column("account_type", "TEXT", true, 0, null, 1));
                columns13.put("account_name", new TableInfo.Column("account_name", "TEXT", true, 0, null, 1));
                columns13.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
                columns13.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
                columns13.put("middle_name", new TableInfo.Column("middle_name", "TEXT", false, 0, null, 1));
                columns13.put("second_name", new TableInfo.Column("second_name", "TEXT", false, 0, null, 1));
                columns13.put("times_contacted", new TableInfo.Column("times_contacted", "INTEGER", true, 0, null, 1));
                columns13.put("last_time_contacted", new TableInfo.Column("last_time_contacted", "INTEGER", true, 0, null, 1));
                columns13.put("lookup_key", new TableInfo.Column("lookup_key", "TEXT", true, 0, null, 1));
                TableInfo expected13 = new TableInfo("contacts", columns13, new LinkedHashSet(), new LinkedHashSet());
                TableInfo tableInfoRead15 = OutcomeReceiverKtApp.read("contacts", sQLiteConnection);
                if (!expected13.equals(tableInfoRead15)) {
                    return new RoomOpenDelegate.ValidationResult(false, "contacts(com.yandex.contacts.data.Contact).\n Expected:\n" + expected13 + "\n Found:\n" + tableInfoRead15);
                }
                LinkedHashMap columns14 = new LinkedHashMap();
                // phones has no foreign key to contacts either; contact_id and lookup_key are
                // plain not-null columns.
                columns14.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns14.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", true, 0, null, 1));
                columns14.put("phone_type", new TableInfo.Column("phone_type", "TEXT", true, 0, null, 1));
                columns14.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0, null, 1));
                columns14.put("lookup_key", new TableInfo.Column("lookup_key", "TEXT", true, 0, null, 1));
                columns14.put("account_type", new TableInfo.Column("account_type", "TEXT", true, 0, null, 1));
                TableInfo expected14 = new TableInfo("phones", columns14, new LinkedHashSet(), new LinkedHashSet());
                TableInfo tableInfoRead16 = OutcomeReceiverKtApp.read("phones", sQLiteConnection);
                return !expected14.equals(tableInfoRead16) ? new RoomOpenDelegate.ValidationResult(false, "phones(com.yandex.contacts.data.Phone).\n Expected:\n" + expected14 + "\n Found:\n" + tableInfoRead16) : new RoomOpenDelegate.ValidationResult(true, null);
            case 7:
                // Kinds 7 and 8 also use their own validators, each covering a single table.
                return onValidateExactTimeJobSchema(sQLiteConnection);
            case 8:
                return onValidateChatsSchema(sQLiteConnection);
            default:
                // The default case, reached only by kind 9. The child table is checked first. Its
                // group_id is nullable and refers to notification_channel_group_entities._id with
                // no action on delete or update.
                LinkedHashMap columns15 = new LinkedHashMap();
                columns15.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
                columns15.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0, null, 1));
                LinkedHashSet linkedHashSet3 = new LinkedHashSet();
                linkedHashSet3.add(new TableInfo.ForeignKey("notification_channel_group_entities", "NO ACTION", "NO ACTION", Collections.singletonList("group_id"), Collections.singletonList("_id")));
                LinkedHashSet linkedHashSet4 = new LinkedHashSet();
                // Both plain indices from createAllTables are expected, including the one on _id,
                // which is also the primary key column.
                linkedHashSet4.add(new TableInfo.Index("index_notification_channel_entities__id", false, Collections.singletonList("_id"), Collections.singletonList("ASC")));
                linkedHashSet4.add(new TableInfo.Index("index_notification_channel_entities_group_id", false, Collections.singletonList("group_id"), Collections.singletonList("ASC")));
                TableInfo expected15 = new TableInfo("notification_channel_entities", columns15, linkedHashSet3, linkedHashSet4);
                TableInfo tableInfoRead17 = OutcomeReceiverKtApp.read("notification_channel_entities", sQLiteConnection);
                if (!expected15.equals(tableInfoRead17)) {
                    return new RoomOpenDelegate.ValidationResult(false, "notification_channel_entities(ru.yandex.searchplugin.notifications.db.entity.NotificationChannelEntity).\n Expected:\n" + expected15 + "\n Found:\n" + tableInfoRead17);
                }
                LinkedHashMap columns16 = new LinkedHashMap();
                columns16.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
                // The group table has only its TEXT primary key, and its result ends the check for
                // kind 9.
                TableInfo expected16 = new TableInfo("notification_channel_group_entities", columns16, new LinkedHashSet(), new LinkedHashSet());
                TableInfo tableInfoRead18 = OutcomeReceiverKtApp.read("notification_channel_group_entities", sQLiteConnection);
                return !expected16.equals(tableInfoRead18) ? new RoomOpenDelegate.ValidationResult(false, "notification_channel_group_entities(ru.yandex.searchplugin.notifications.db.entity.NotificationChannelGroupEntity).\n Expected:\n" + expected16 + "\n Found:\n" + tableInfoRead18) : new RoomOpenDelegate.ValidationResult(true, null);
        }
    }
}
