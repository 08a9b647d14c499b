package com.yandex.imagesearch.qr.ui;

import android.net.Uri;

/**
 * Иконка для qr результата по uri
 */
public final class QrResultUriImage extends QrResultImage {
    public final Uri uri;

    /**
     * The uri is stored as given, with no null check.
     */
    public QrResultUriImage(Uri uri) {
        this.uri = uri;
    }
}
