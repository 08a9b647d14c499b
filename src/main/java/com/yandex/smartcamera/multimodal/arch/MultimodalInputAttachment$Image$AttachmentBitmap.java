/*
 * Holds an image attachment given as an in-memory Bitmap together with its cbirId string, as one
 * MultimodalInputAttachment.
 */
package com.yandex.smartcamera.multimodal.arch;

import android.graphics.Bitmap;

public final class MultimodalInputAttachment$Image$AttachmentBitmap implements MultimodalInputAttachment {
    public final Bitmap bitmap;
    public final String cbirId;

    public MultimodalInputAttachment$Image$AttachmentBitmap(String cbirId, Bitmap bitmap) {
        this.cbirId = cbirId;
        this.bitmap = bitmap;
    }
}
