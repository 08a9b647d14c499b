// Stand-in for the browser engine's MediaSessionHelper (its native library is not available).
package org.chromium.components.browser_ui.media;

import android.graphics.Bitmap;

public class MediaSessionHelper {
    public Bitmap mPageMediaImage;
    public Bitmap mFavicon;
    public Bitmap mCurrentMediaImage;
    public MediaNotificationInfo.Builder mNotificationInfoBuilder = new MediaNotificationInfo.Builder();
    /** The last info shown. */
    public MediaNotificationInfo mShownInfo;
    /** Set once the helper is destroyed: no notification shows after that. */
    public boolean mNotificationHidden;

    public MediaSessionHelper() {
    }

    public MediaSessionHelper(Object p0, Object p1) {
    }

    /**
     * The engine scales a page's media image to its notification's ideal size; that size is in
     * no file, so the image is handed on as it is.
     */
    public static Bitmap downscaleIconToIdealSize(Bitmap icon) {
        return icon;
    }

    public boolean isNotificationHidingOrHidden() {
        return mNotificationHidden;
    }

    /** Builds the notification info from the builder; the engine's media notification is not rebuilt. */
    public void showNotification() {
        mShownInfo = mNotificationInfoBuilder.build();
    }

    public void updateFavicon(Bitmap icon) {
        mFavicon = icon;
        if (mPageMediaImage == null) {
            mCurrentMediaImage = icon;
        }
    }

    public void destroy() {
        mShownInfo = null;
        mNotificationHidden = true;
    }
}
