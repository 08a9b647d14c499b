/*
 * Keeps the app's Android notification channels and channel groups in step with two sources: a
 * provider of default channels, and lists of entities that are stored in a Room database and
 * mirrored to the system NotificationManager. createDefaultChannels sets up one low-importance
 * channel and one default-importance channel, moving the settings of an older channel over when
 * the system still has it. setChannelsData checks every channel first, then adds or updates groups
 * and channels, and deletes stored ones that were left out. Each entity is written to the database
 * before its system counterpart is created.
 */
package ru.yandex.searchplugin.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.text.TextUtils
import androidx.room.util.DBUtilApp
import java.text.MessageFormat
import ru.yandex.searchplugin.notifications.db.NotificationChannelDatabase
import ru.yandex.searchplugin.notifications.db.entity.NotificationChannelEntity
import ru.yandex.searchplugin.notifications.db.entity.NotificationChannelGroupEntity
import ru.yandex.searchplugin.notifications.utils.NotificationUtils

/**
 * The database holds the stored copy of each group and channel that setChannelsData applied, and
 * later calls compare against it to find stale ones.
 */
class NotificationChannelManagerImpl(val context: Context, val channels: DefaultChannelsProvider, val notificationManager: NotificationManager, val database: NotificationChannelDatabase) {

    /**
     * Builds or refreshes the two default channels and registers both at the end, low importance
     * first; nothing is written to the database here.
     */
    fun createDefaultChannels() {
        // Settings of the previously existing channel are carried over to the low importance channel.
        var notificationChannel: NotificationChannel?
        var existingNotificationChannel: NotificationChannel?
        val existingChannel = channels.previouslyExistingChannel
        val existingId = existingChannel?.id
        // The migration branch runs only when a previous channel is configured and the system
        // still has it.
        existingNotificationChannel = notificationManager.getNotificationChannel(existingId)
        if (existingChannel != null && existingNotificationChannel != null) {
            notificationChannel = NotificationChannel(channels.lowImportanceChannel.id, channels.lowImportanceChannel.name, NotificationManager.IMPORTANCE_LOW)
            notificationChannel.setShowBadge(false)

            notificationChannel.setSound(existingNotificationChannel.sound, existingNotificationChannel.audioAttributes)
            notificationChannel.group = existingNotificationChannel.group
            notificationChannel.enableLights(existingNotificationChannel.shouldShowLights())
            notificationChannel.enableVibration(existingNotificationChannel.shouldVibrate())
            notificationChannel.setShowBadge(existingNotificationChannel.canShowBadge())
            notificationManager.deleteNotificationChannel(existingChannel.id)
        } else {
            // With no migration, the system's low-importance channel is reused if it exists and
            // only renamed, so its other current settings are passed back unchanged.
            existingNotificationChannel = notificationManager.getNotificationChannel(channels.lowImportanceChannel.id)
            if (existingNotificationChannel == null) {
                notificationChannel = NotificationChannel(channels.lowImportanceChannel.id, channels.lowImportanceChannel.name, NotificationManager.IMPORTANCE_LOW)
                notificationChannel.setShowBadge(false)
            } else {
                notificationChannel = existingNotificationChannel
                notificationChannel.name = channels.lowImportanceChannel.name
            }
        }
        existingNotificationChannel = notificationManager.getNotificationChannel(channels.defaultImportanceChannel.id)
        val defaultNotificationChannel: NotificationChannel
        if (existingNotificationChannel == null) {
            defaultNotificationChannel = NotificationChannel(channels.defaultImportanceChannel.id, channels.defaultImportanceChannel.name, NotificationManager.IMPORTANCE_DEFAULT)
            defaultNotificationChannel.setShowBadge(false)
        } else {
            defaultNotificationChannel = existingNotificationChannel
            defaultNotificationChannel.name = channels.defaultImportanceChannel.name
        }
        notificationManager.createNotificationChannel(notificationChannel)
        notificationManager.createNotificationChannel(defaultNotificationChannel)
    }

    /**
     * Removes the stored row, then the system channel; the stale-cleanup loops use this so both
     * copies go together.
     */
    fun deleteNotificationChannel(channelId: String?) {
        database.notificationChannelDao.deleteChannel(channelId)
        notificationManager.deleteNotificationChannel(channelId)
    }

    /**
     * Applies a full snapshot. Example: stored groups {a, b} and received {b, c} leave [a] as
     * leftover, so a, its stored channels and its system group are removed, b is rewritten and c
     * is added.
     */
    fun setChannelsData(groups: List<NotificationChannelGroupEntity>, channels: List<NotificationChannelEntity>) {
        /* check all channel groups are existing */
        nextChannel@ for (channel in channels) {
            // Validation runs before any change. A channel passes only with one of the five listed
            // importance strings and a group id that is null or matches a received group. An
            // unknown importance falls out of this when, and it reaches the return below, as does
            // a group of "x" when the groups hold only "y". One bad entry cancels the whole call.
            when (channel.importance) {
                "IMPORTANCE_NONE", "IMPORTANCE_MIN", "IMPORTANCE_LOW", "IMPORTANCE_DEFAULT", "IMPORTANCE_HIGH" -> {
                    if (channel.groupId == null) {
                        continue@nextChannel
                    }
                    for (group in groups) {
                        if (group.id == channel.groupId) {
                            continue@nextChannel
                        }
                    }
                }
            }
            // Unknown importance or group: nothing is applied
            DBUtilApp.assertsAreIgnored()
            return
        }
        // process groups
        val receivedGroupIds = try {
            // Starts as every stored group id, and received ids are removed from it, so what
            // remains is stale. A disk I/O failure gives an empty list, and then nothing is
            // deleted.
            database.notificationChannelGroupDao.groupIds.toMutableList()
        } catch (e: SQLiteDiskIOException) {
            DBUtilApp.assertsAreIgnored()
            ArrayList<String>()
        }
        for (group in groups) {
            receivedGroupIds.remove(group.id)
            val systemGroup = NotificationChannelGroup(group.id, group.name)
            systemGroup.description = group.description
            try {
                // The insert comes first, so if it throws, this group is skipped in the system too
                // and the loop goes on.
                database.notificationChannelGroupDao.insert(group)
                notificationManager.createNotificationChannelGroup(systemGroup)
            } catch (e: SQLiteException) {
                DBUtilApp.assertsAreIgnored()
            }
        }
        // A stale group's stored channels are deleted before the group itself.
        for (groupId in receivedGroupIds) {
            for (channelId in database.notificationChannelDao.getChannelIdByGroupId(groupId)) {
                deleteNotificationChannel(channelId)
            }
            database.notificationChannelGroupDao.deleteGroup(groupId)
            notificationManager.deleteNotificationChannelGroup(groupId)
        }

        // process channels
        val receivedChannelIds = try {
            database.notificationChannelDao.channelIds.toMutableList()
        } catch (e: SQLiteDiskIOException) {
            DBUtilApp.assertsAreIgnored()
            ArrayList<String>()
        }
        for (channel in channels) {
            receivedChannelIds.remove(channel.id)
            val importance = when (channel.importance) {
                "IMPORTANCE_NONE" -> NotificationManager.IMPORTANCE_NONE
                "IMPORTANCE_MIN" -> NotificationManager.IMPORTANCE_MIN
                "IMPORTANCE_LOW" -> NotificationManager.IMPORTANCE_LOW
                "IMPORTANCE_DEFAULT" -> NotificationManager.IMPORTANCE_DEFAULT
                "IMPORTANCE_HIGH" -> NotificationManager.IMPORTANCE_HIGH
                else -> NotificationManager.IMPORTANCE_UNSPECIFIED
            }
            val systemChannel = NotificationChannel(channel.id, channel.name, importance)
            systemChannel.description = channel.description
            systemChannel.setShowBadge(channel.isShowBadge)
            systemChannel.enableVibration(channel.isEnabledVibration)
            systemChannel.enableLights(channel.isEnableLights)
            val soundName: String?
            if (channel.groupId != null) {
                systemChannel.group = channel.groupId
            }
            soundName = channel.sound
            // A sound name is first looked up as a raw resource of this package, and a hit becomes
            // an android.resource URI made from the package name and resource id. getIdentifier
            // returns 0 when no resource is found.
            if (!TextUtils.isEmpty(soundName)) {
                val resources = context.resources
                val resId = resources.getIdentifier(soundName, "raw", context.packageName)
                if (resId != 0) {
                    systemChannel.setSound(
                        Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + resId), Notification.AUDIO_ATTRIBUTES_DEFAULT
                    )
                } else {
                    // For the fallback, the name is looked up under www/res/. The sound is set
                    // only when the result is not the Uri.EMPTY instance, compared by identity.
                    val uri = NotificationUtils.getUriForAssetPath(context, MessageFormat.format("www/res/{0}", soundName))
                    if (uri !== Uri.EMPTY) {
                        systemChannel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
                    }
                }
            }
            try {
                // Only SQLiteConstraintException is caught here, and other database errors leave
                // the method; a failed insert skips the system channel.
                database.notificationChannelDao.insert(channel)
                notificationManager.createNotificationChannel(systemChannel)
            } catch (e: SQLiteConstraintException) {
                DBUtilApp.assertsAreIgnored()
            }
        }
        for (channelId in receivedChannelIds) {
            deleteNotificationChannel(channelId)
        }
    }
}
