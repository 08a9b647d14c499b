/*
 * Request body contract: content type, length, a stream writer and a log description.
 */
package com.yandex.android.websearch.net;

import android.net.Uri;

import java.io.OutputStream;

public interface Payload {
    void describeForLog(Uri.Builder builder, StringBuilder sb);

    long getContentLength();

    String getContentType();

    void write(OutputStream outputStream);
}
