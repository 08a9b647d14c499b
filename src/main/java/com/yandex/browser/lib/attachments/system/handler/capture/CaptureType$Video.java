/*
 * Singleton capture type for video. It hands CaptureType the MP4 MIME type, the public movies
 * directory, the external video collection URI and the video capture intent action.
 */
package com.yandex.browser.lib.attachments.system.handler.capture;

import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

public final class CaptureType$Video extends CaptureType {
    public static final CaptureType$Video INSTANCE = new CaptureType$Video("video/mp4",
                                                                           Environment.DIRECTORY_MOVIES,
                                                                           MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                                                           "android.media.action.VIDEO_CAPTURE");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any CaptureType$Video equals any other, whatever fields the superclass holds.
        if (!(other instanceof CaptureType$Video)) {
            return false;
        }
        return true;
    }

    public CaptureType$Video(String type, String collection, Uri externalContentUri, String captureAction) {
        super(type, collection, externalContentUri, captureAction);
    }

    @Override
    public final int hashCode() {
        // The constant hash agrees with equals, since all instances are equal.
        return 633779551;
    }

    @Override
    public final String toString() {
        return "Video";
    }
}
