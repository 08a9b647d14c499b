package ru.yandex.searchplugin.notifications.db;

import androidx.room.RoomDatabase;

import com.yandex.contacts.storage.PhoneDao_Impl$1;

public final class NotificationChannelGroupDao_Impl {
    public final RoomDatabase __db;
    public final PhoneDao_Impl$1 __insertAdapterOfNotificationChannelGroupEntity;

    public NotificationChannelGroupDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Built with 16; the channel DAO uses the same adapter class with 15.
        this.__insertAdapterOfNotificationChannelGroupEntity = new PhoneDao_Impl$1(16);
    }
}
