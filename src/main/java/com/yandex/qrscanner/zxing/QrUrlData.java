/*
 * Carries a link and an optional title, built from explicit values or from a ZXing
 * URIParsedResult. getDescription always returns null.
 */
package com.yandex.qrscanner.zxing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.client.result.URIParsedResult;
import com.yandex.qrscanner.model.QrDataModel$Url;

public final class QrUrlData implements QrDataModel$Url {

    public final String title;
    public final String url;

    public QrUrlData(final String title, final String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * A missing URI becomes an empty string, but the title stays null when absent. The explicit
     * constructor stores both values as given.
     */
    public QrUrlData(@NonNull final URIParsedResult urlData) {
        this.title = urlData.getTitle();
        this.url = urlData.getURI() == null ? "" : urlData.getURI();
        urlData.getDisplayResult();
    }

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public String getUrl() {
        return url;
    }

    @Nullable
    @Override
    public String getDescription() {
        return null;
    }
}
