package com.yandex.qrscanner.google;

import androidx.annotation.Nullable;

import com.yandex.qrscanner.model.QrDataModel$Text;

/**
 * Plain-text payload of a scanned code; the text is filled in after construction. The flag is
 * carried along as given.
 */
public class QrTextData implements QrDataModel$Text {
    @Nullable
    public String text;

    public final boolean flag;

    public QrTextData() {
        this(null, false);
    }

    public QrTextData(@Nullable String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }

    @Nullable
    @Override
    public String getText() {
        return text;
    }

    /** A plain text has nothing to describe it beyond itself. */
    @Nullable
    @Override
    public String getDescription() {
        return null;
    }
}
