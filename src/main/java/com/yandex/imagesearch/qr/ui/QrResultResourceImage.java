package com.yandex.imagesearch.qr.ui;

import androidx.annotation.DrawableRes;

import com.yandex.pay.base.api.YPay;

/**
 * Иконка для qr результата, ресурс приложения
 */
public final class QrResultResourceImage extends YPay {
    public final int resId;

    public QrResultResourceImage(@DrawableRes int resId) {
        this.resId = resId;
    }
}
