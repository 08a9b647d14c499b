package ru.yandex.searchplugin.notifications.db;

import androidx.room.RoomDatabase;

import com.yandex.contacts.storage.PhoneDao_Impl$1;

public final class NotificationChannelDao_Impl {
    public final RoomDatabase __db;
    public final PhoneDao_Impl$1 __insertAdapterOfNotificationChannelEntity;

    public NotificationChannelDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Built with 15; the group DAO uses the same adapter class with 16.
        this.__insertAdapterOfNotificationChannelEntity = new PhoneDao_Impl$1(15);
    }
}
