/*
 * Holds a Uri with its qrcId string; without an equals override, two instances compare by
 * reference.
 */
package com.yandex.payment.sdk.core.data;

import android.net.Uri;

public final class SbpProcessingData {
    public final Uri uri;
    public final String qrcId;

    public SbpProcessingData(Uri uri, String qrcId) {
        this.uri = uri;
        this.qrcId = qrcId;
    }
}
