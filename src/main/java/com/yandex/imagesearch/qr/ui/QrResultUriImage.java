package com.yandex.imagesearch.qr.ui;

import android.net.Uri;

import com.yandex.pay.base.api.YPay;

/**
 * Иконка для qr результата по uri
 */
public final class QrResultUriImage extends YPay {
    public final Uri uri;

    /**
     * The uri is stored as given, with no null check.
     */
    public QrResultUriImage(Uri uri) {
        this.uri = uri;
    }
}
