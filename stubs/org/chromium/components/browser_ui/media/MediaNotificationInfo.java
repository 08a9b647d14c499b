// Stand-in for the browser engine's MediaNotificationInfo (its native library is not available).
package org.chromium.components.browser_ui.media;

import android.graphics.Bitmap;

/**
 * Holds only three icon fields; Chromium's also carries title, metadata, origin and actions.
 */
public class MediaNotificationInfo {
    public final Bitmap notificationLargeIcon;
    public final Bitmap mediaSessionImage;
    public final int defaultNotificationLargeIcon;

    MediaNotificationInfo(Builder builder) {
        notificationLargeIcon = builder.mNotificationLargeIcon;
        mediaSessionImage = builder.mMediaSessionImage;
        defaultNotificationLargeIcon = builder.mDefaultNotificationLargeIcon;
    }

    public static class Builder {
        public Bitmap mNotificationLargeIcon;
        public Bitmap mMediaSessionImage;
        public int mDefaultNotificationLargeIcon;

        public MediaNotificationInfo build() {
            return new MediaNotificationInfo(this);
        }
    }
}
