/*
 * Reports whether notifications can reach the user and turns bundled assets into file Uris.
 * Channel status is worked out in layers: first the app-wide switch from
 * NotificationManagerCompat, then the channel's group, then the channel's own importance, stopping
 * at the first layer that blocks or cannot be read. Asset copying writes into a fixed folder under
 * the external cache and returns Uri.EMPTY on every failure path it handles instead of throwing.
 */
package ru.yandex.searchplugin.notifications.utils;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import io.ktor.http.QueryAppKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Notification utils class for providing helpful info about system state.
 */
public abstract class NotificationUtils {

    /**
     * Name of the subfolder under the external cache that receives copied assets; it is created
     * one level deep by getUriForAssetPath.
     */
    private static String SOUND_FOLDER = "ru.yandex.searchplugin.noitfysnd";

    /**
     * Process-wide logger that starts as the no-op implementation; it is public and non-final, so
     * callers can replace it.
     */
    @NonNull
    public static NotificationLifecycleLoggerProvider$NotificationLifecycleLogger sInstance = new NotificationLifecycleLoggerProvider$1();

    /**
     * Returns the first blocking reason found, or ENABLED. For example, with the app enabled, the
     * channel in a blocked group and its importance at NONE, the result is DISABLED_BY_GROUP,
     * because the group is checked before the channel.
     */
    @NonNull
    public static NotificationEnabledStatus getChannelNotificationStatus(@NonNull Context context, @NonNull String channelId) {
        NotificationEnabledStatus systemNotificationStatus = getSystemNotificationStatus(context);
        // If the app-wide state is disabled or could not be read, the per-channel lookups are
        // skipped and that state is returned unchanged.
        if (systemNotificationStatus.isDisabled() || systemNotificationStatus == NotificationEnabledStatus.UNKNOWN) {
            return systemNotificationStatus;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            return NotificationEnabledStatus.UNKNOWN;
        }

        NotificationEnabledStatus status = NotificationEnabledStatus.ENABLED;
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);

        // A channel id that the system does not know is reported as ENABLED, because the app-wide
        // switch has already passed.
        if (channel == null) {
            return status;
        }

        String groupId = channel.getGroup();

        // A channel with no group skips the group check and is decided by its importance alone.
        if (groupId != null) {
            NotificationChannelGroup group = notificationManager.getNotificationChannelGroup(groupId);
            if (group != null && group.isBlocked()) {
                return NotificationEnabledStatus.DISABLED_BY_GROUP;
            }
        }

        // IMPORTANCE_NONE is the level at which the user has turned the channel off.
        if ((channel.getImportance() == NotificationManager.IMPORTANCE_NONE)) {
            return NotificationEnabledStatus.DISABLED_BY_CHANNEL;
        }

        return status;
    }

    @NonNull
    public static NotificationEnabledStatus getSystemNotificationStatus(@NonNull Context context) {
        // Any exception from the compat lookup becomes UNKNOWN instead of reaching the caller.
        try {
            boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            return enabled ? NotificationEnabledStatus.ENABLED : NotificationEnabledStatus.DISABLED;
        } catch (Exception unused) {
            return NotificationEnabledStatus.UNKNOWN;
        }
    }

    /**
     * Copies the named asset into the sound folder and returns a file Uri to the copy. An existing
     * file with the same name is truncated and rewritten on each call.
     */
    @NonNull
    public static Uri getUriForAssetPath(@NonNull Context context, @NonNull String assetName) {
        File externalCacheDir = context.getExternalCacheDir();
        // Without external storage there is nowhere to write, so the empty Uri is returned.
        if (externalCacheDir == null) {
            return Uri.EMPTY;
        }
        String externalFolderPath = externalCacheDir.getAbsolutePath() + "/" + SOUND_FOLDER;
        File externalFolder = new File(externalFolderPath);
        // mkdir creates only the last path segment, which is enough here because the cache
        // directory already exists.
        if (!externalFolder.exists() && !externalFolder.mkdir()) {
            return Uri.EMPTY;
        }
        // Keeps only the text after the last character 47. If that character is absent,
        // lastIndexOf returns -1 and substring(0) keeps the whole asset name.
        String fileName = assetName.substring(assetName.lastIndexOf(47) + 1);
        File externalFile = new File(externalFolderPath, fileName);
        String outputPath = externalFile.getPath();
        AssetManager assets = context.getAssets();
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            try {
                inputStream = assets.open(assetName);
                fileOutputStream = new FileOutputStream(outputPath);
                // The asset is streamed through a 4096-byte buffer, and only the bytes actually
                // read are written. A read of -1 marks the end of the asset.
                byte[] buffer = new byte[4096];
                while (true) {
                    int readBytes = inputStream.read(buffer);
                    if (readBytes == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, readBytes);
                }
                // The caller receives this Uri only after the finally block has flushed and closed
                // the output stream.
                return Uri.fromFile(externalFile);
            } catch (IOException e) {
                // A missing asset or a write failure gives the empty Uri; a partly written file
                // may remain on disk.
                return Uri.EMPTY;
            }
        } finally {
            // Both streams are released on the success path and on the failure path. A flush error
            // is swallowed so that closing still takes place.
            QueryAppKt.closeSilently(inputStream);
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                } catch (IOException unused) {
                }
            }
            QueryAppKt.closeSilently(fileOutputStream);
        }
    }
}
