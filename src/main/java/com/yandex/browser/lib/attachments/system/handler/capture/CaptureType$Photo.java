/*
 * Singleton capture type for still photos. It hands CaptureType the JPEG MIME type, the public
 * pictures directory, the external images collection URI and the image capture intent action.
 */
package com.yandex.browser.lib.attachments.system.handler.capture;

import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

public final class CaptureType$Photo extends CaptureType {
    public static final CaptureType$Photo INSTANCE = new CaptureType$Photo("image/jpeg",
                                                                           Environment.DIRECTORY_PICTURES,
                                                                           MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                                           "android.media.action.IMAGE_CAPTURE");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any CaptureType$Photo equals any other, whatever fields the superclass holds.
        if (!(other instanceof CaptureType$Photo)) {
            return false;
        }
        return true;
    }

    public CaptureType$Photo(String type, String collection, Uri externalContentUri, String captureAction) {
        super(type, collection, externalContentUri, captureAction);
    }

    @Override
    public final int hashCode() {
        // The constant hash agrees with equals, since all instances are equal.
        return 628219670;
    }

    @Override
    public final String toString() {
        return "Photo";
    }
}
