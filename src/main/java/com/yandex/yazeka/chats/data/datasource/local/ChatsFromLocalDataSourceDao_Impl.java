package com.yandex.yazeka.chats.data.datasource.local;

import androidx.room.RoomDatabase;

import com.yandex.contacts.storage.MultiEntityInsertAdapter;

/**
 * Holds the Room database and an insert adapter created with this DAO.
 */
public final class ChatsFromLocalDataSourceDao_Impl {
    public final RoomDatabase __db;
    public final MultiEntityInsertAdapter __insertAdapterOfDialogEntryDto;

    public ChatsFromLocalDataSourceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Shared insert adapter class; 14 selects the variant used by this DAO.
        this.__insertAdapterOfDialogEntryDto = new MultiEntityInsertAdapter(this, 14);
    }
}
