package com.yandex.imagesearch.qr.ui;

import androidx.annotation.DrawableRes;

/**
 * Иконка для qr результата, ресурс приложения
 */
public final class QrResultResourceImage extends QrResultImage {
    public final int resId;

    public QrResultResourceImage(@DrawableRes int resId) {
        this.resId = resId;
    }
}
