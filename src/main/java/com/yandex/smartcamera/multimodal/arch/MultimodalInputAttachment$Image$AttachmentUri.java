/*
 * Holds an image attachment given as a Uri together with its cbirId string, as one
 * MultimodalInputAttachment.
 */
package com.yandex.smartcamera.multimodal.arch;

import android.net.Uri;

public final class MultimodalInputAttachment$Image$AttachmentUri implements MultimodalInputAttachment {
    public final String cbirId;
    public final Uri uri;

    public MultimodalInputAttachment$Image$AttachmentUri(String cbirId, Uri uri) {
        this.cbirId = cbirId;
        this.uri = uri;
    }
}
