/*
 * Holds the decoded pic_url, price, url and title values, with the first two allowed to be null;
 * the constructor validates a four-bit field mask first.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class BarcodeResultData {
    @NotNull
    public static final BarcodeResultData$Companion Companion = new BarcodeResultData$Companion();
    public final String picUrl;
    public final BarcodePrice price;
    public final String url;
    public final String title;

    // seenFields holds one bit per decoded field; all four fields are required
    public BarcodeResultData(int seenFields, String picUrl, BarcodePrice price, String url, String title) {
        // 0xf keeps the low four bits; a mask of 11, for example, is 1 + 2 + 8 with url absent,
        // and it fails because 11 is not 15.
        if (15 != (seenFields & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, BarcodeResultData$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.picUrl = picUrl;
        this.price = price;
        this.url = url;
        this.title = title;
    }
}
