package com.yandex.browser.lib.attachments.system.handler.capture;

import android.net.Uri;

/**
 * What a system camera capture produces: the MIME type, the shared-storage collection directory,
 * the MediaStore content URI the file is inserted into and the intent action that starts the
 * capture. Photo and Video are the two kinds.
 */
public abstract class CaptureType {
    public final String type;
    public final String collection;
    public final Uri externalContentUri;
    public final String captureAction;

    public CaptureType(String type, String collection, Uri externalContentUri, String captureAction) {
        this.type = type;
        this.collection = collection;
        this.externalContentUri = externalContentUri;
        this.captureAction = captureAction;
    }
}
