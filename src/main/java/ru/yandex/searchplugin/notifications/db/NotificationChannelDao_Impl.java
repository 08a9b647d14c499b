/*
 * Keeps the Room database it is given and builds an insert adapter for notification channel
 * entities; the constructor stores these and runs no queries.
 */
package ru.yandex.searchplugin.notifications.db;

import androidx.room.RoomDatabase;

import com.yandex.contacts.storage.MultiEntityInsertAdapter;

public final class NotificationChannelDao_Impl {
    public final RoomDatabase __db;
    public final MultiEntityInsertAdapter __insertAdapterOfNotificationChannelEntity;

    public NotificationChannelDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfNotificationChannelEntity = new MultiEntityInsertAdapter(15);
    }
}
