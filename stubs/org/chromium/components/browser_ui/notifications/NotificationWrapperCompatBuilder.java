// Stand-in for the browser engine's NotificationWrapperCompatBuilder: builds a notification on a channel through a NotificationCompat.Builder (its native library is not available).
package org.chromium.components.browser_ui.notifications;

import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import jason.statham.core.Cursor;

import org.chromium.components.browser_ui.notifications.channels.ChannelsInitializer;

public class NotificationWrapperCompatBuilder {
    /** The wrapped builder; callers set the fields this class has no setter for on it. */
    public final NotificationCompat.Builder origin;

    /** The notification's metadata, handed on to the built wrapper. */
    public final NotificationMetadata plugins;

    public NotificationWrapperCompatBuilder(Context context, String channelId, ChannelsInitializer channelsInitializer, NotificationMetadata metadata) {
        origin = new NotificationCompat.Builder(context, channelId);
        plugins = metadata;
        if (channelsInitializer != null) {
            channelsInitializer.ensureInitialized(channelId);
        }
    }

    public NotificationWrapperCompatBuilder setSmallIcon(int icon) {
        origin.setSmallIcon(icon);
        return this;
    }

    public NotificationWrapperCompatBuilder setContentTitle(CharSequence title) {
        origin.setContentTitle(title);
        return this;
    }

    public NotificationWrapperCompatBuilder setOngoing(boolean ongoing) {
        origin.setOngoing(ongoing);
        return this;
    }

    public NotificationWrapperCompatBuilder setContentIntent(Cursor intentProvider) {
        origin.setContentIntent(pendingIntent(intentProvider));
        return this;
    }

    public NotificationWrapperCompatBuilder setDeleteIntent(Cursor intentProvider) {
        origin.setDeleteIntent(pendingIntent(intentProvider));
        return this;
    }

    /** The action type only matters to the engine's metrics. */
    public NotificationWrapperCompatBuilder addAction(int icon, CharSequence title, Cursor intentProvider, int actionType) {
        origin.addAction(icon, title, pendingIntent(intentProvider));
        return this;
    }

    public NotificationWrapper buildNotificationWrapper() {
        return new NotificationWrapper(origin.build(), plugins);
    }

    private static PendingIntent pendingIntent(Cursor intentProvider) {
        return intentProvider == null ? null : (PendingIntent) intentProvider.text;
    }
}
