package ru.yandex.searchplugin.notifications.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A notification channel received with the topics settings, as stored in
 * notification_channel_entities. importance holds a NotificationManager constant's name.
 */
@Entity(tableName = "notification_channel_entities")
data class NotificationChannelEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "group_id") val groupId: String?,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "importance") val importance: String?,
    @ColumnInfo(name = "show_badge") val isShowBadge: Boolean,
    @ColumnInfo(name = "enable_lights") val isEnableLights: Boolean,
    @ColumnInfo(name = "enabled_vibration") val isEnabledVibration: Boolean,
    @ColumnInfo(name = "sound") val sound: String?,
)
