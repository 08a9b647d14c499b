package ru.yandex.mt.translate.dialog.mode.db;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl$2;
import androidx.work.impl.model.WorkTagDao_Impl$1;

public final class DialogDao_Impl {
    public final RoomDatabase __db;
    public final WorkTagDao_Impl$1 __insertionAdapterOfDialogItem;
    public final WorkSpecDao_Impl$2 __preparedStmtOfDeleteAll;

    /**
     * The insert adapter and the delete-all statement are created once per DAO, and both use the
     * given database.
     */
    public DialogDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDialogItem = new WorkTagDao_Impl$1(roomDatabase, 11);
        this.__preparedStmtOfDeleteAll = new WorkSpecDao_Impl$2(roomDatabase, 16);
    }
}
