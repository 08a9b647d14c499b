/*
 * Value object for one QR action: a service id, a caption, an icon URI and a target URI, all fixed
 * at construction.
 */
package com.yandex.imagesearch.qr.ui;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Действие по qr.
 */
public final class UriQrAction {
    /**
     * Идентификатор сервиса.
     */
    public final String serviceId;
    /**
     *  Текст действия
     */
    public final String caption;
    @NonNull
    public final Uri iconUri;
    public final Uri uri;

    /**
     * Only iconUri is annotated non-null, and the annotation is a lint hint, not a runtime check.
     */
    public UriQrAction(String serviceId, String caption, @NonNull Uri iconUri, Uri uri) {
        this.serviceId = serviceId;
        this.caption = caption;
        this.iconUri = iconUri;
        this.uri = uri;
    }
}
