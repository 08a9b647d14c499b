package ru.yandex.searchplugin.notifications.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A notification channel group as stored in notification_channel_group_entities. */
@Entity(tableName = "notification_channel_group_entities")
data class NotificationChannelGroupEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "description") val description: String?,
)
