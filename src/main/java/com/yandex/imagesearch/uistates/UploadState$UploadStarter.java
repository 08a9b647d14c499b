package com.yandex.imagesearch.uistates;

/**
 * The pending upload that UploadState.start runs once: type is the upload state, value the
 * consumer that receives the image uploader. Moved out of com.yandex.div.DivSizeTrait (kind 10,
 * built with the (type, classId, value, marker) constructor), fields unchanged.
 */
public final class UploadState$UploadStarter {
    public final Object value;
    public Object type;

    public UploadState$UploadStarter(Object type, Object value) {
        this.value = value;
        this.type = type;
    }
}
