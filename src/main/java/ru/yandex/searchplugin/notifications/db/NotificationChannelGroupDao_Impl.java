/*
 * Same shape as the channel DAO, but for channel group entities: it stores the given Room database
 * and builds their insert adapter without touching the database.
 */
package ru.yandex.searchplugin.notifications.db;

import androidx.room.RoomDatabase;

import com.yandex.contacts.storage.MultiEntityInsertAdapter;

public final class NotificationChannelGroupDao_Impl {
    public final RoomDatabase __db;
    public final MultiEntityInsertAdapter __insertAdapterOfNotificationChannelGroupEntity;

    public NotificationChannelGroupDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfNotificationChannelGroupEntity = new MultiEntityInsertAdapter(16);
    }
}
