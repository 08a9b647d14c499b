/*
 * Declares the Room database that exposes the DAOs for stored channels and channel groups.
 */
package ru.yandex.searchplugin.notifications.db

import androidx.room.RoomDatabase

abstract class NotificationChannelDatabase : RoomDatabase() {

    abstract val notificationChannelDao: NotificationChannelDao_Impl

    abstract val notificationChannelGroupDao: NotificationChannelGroupDao_Impl
}
