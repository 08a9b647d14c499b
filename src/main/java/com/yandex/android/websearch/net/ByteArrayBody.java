/*
 * Holds one multipart part's data with a kind code: kind 0 reports an octet-stream content type,
 * and any other kind reports none.
 */
package com.yandex.android.websearch.net;

import java.io.Serializable;

public final class ByteArrayBody {
    public final Serializable jsonData;
    public final int classId;

    public ByteArrayBody(int i, Serializable data) {
        this.classId = i;
        this.jsonData = data;
    }

    public String getContentType() {
        switch (this.classId) {
            case 0:
                return "application/octet-stream";
            default:
                return null;
        }
    }
}
