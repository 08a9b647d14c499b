/*
 * Uses the app's NotificationManagerCompat to report which channels in the group with id
 * passport_channel_group_id are turned off, and whether that group is blocked as a whole. Both
 * methods look the group up again on each call, so each result reflects the system settings at
 * that moment.
 */
package com.yandex.passport.internal.push;

import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationChannelGroupCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PushAvailabilityDetector {
    public final NotificationManagerCompat notificationManager;

    public PushAvailabilityDetector(Context context) {
        this.notificationManager = NotificationManagerCompat.from(context);
    }

    public final List getDisabledNotificationChannels() {
        NotificationChannelGroupCompat notificationChannelGroupCompat = this.notificationManager.getNotificationChannelGroupCompat("passport_channel_group_id");
        if (notificationChannelGroupCompat != null) {
            List channels = notificationChannelGroupCompat.getChannels();
            if (channels != null) {
                ArrayList<NotificationChannelCompat> list2 = new ArrayList<>();
                for (Object channel : channels) {
                    // Importance 0 is IMPORTANCE_NONE, meaning the channel is turned off; for
                    // example, channels with importance 0, 3 and 0 give two ids.
                    if (((NotificationChannelCompat) channel).getImportance() == 0) {
                        list2.add((NotificationChannelCompat) channel);
                    }
                }

                // collectionSizeOrDefault returns list2's size because list2 is a Collection, so
                // the id list is given exactly that capacity.
                ArrayList<String> list3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (NotificationChannelCompat notificationChannelCompat : list2) {
                    list3.add(notificationChannelCompat.getId());
                }
                return list3;
            }
        }
        // A missing group or a null channel list both give an empty list, never null.
        return CollectionsKt.emptyList();
    }

    public final boolean isNotificationsChannelGroupEnabled() {
        NotificationChannelGroupCompat notificationChannelGroupCompat = this.notificationManager.getNotificationChannelGroupCompat("passport_channel_group_id");
        // A group that does not exist counts as enabled; only an existing, blocked group gives
        // false.
        return notificationChannelGroupCompat == null || !notificationChannelGroupCompat.isBlocked();
    }
}
