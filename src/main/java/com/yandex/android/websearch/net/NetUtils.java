/*
 * Holds request-body helpers and cannot be instantiated. StringPayload encodes its text to UTF-8
 * once, in its constructor. The content length, the bytes written and the log text all come from
 * that one array, so they always agree.
 */
package com.yandex.android.websearch.net;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public final class NetUtils {
    private NetUtils() {
    }

    /**
     * A JSON text sent as the request body in UTF-8; both callers send JSON.
     */
    public static final class StringPayload implements Payload {
        public final byte[] mBytes;

        public StringPayload(String body) {
            this.mBytes = body.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public void describeForLog(Uri.Builder builder, StringBuilder sb) {
            sb.append(new String(mBytes, StandardCharsets.UTF_8));
        }

        @Override
        public long getContentLength() {
            // This is the byte count, not the character count: a body of "é" is 1 character but 2
            // bytes, so the length is 2.
            return mBytes.length;
        }

        @Override
        public String getContentType() {
            return "application/json; charset=utf-8";
        }

        @Override
        public void write(OutputStream outputStream) {
            try {
                outputStream.write(mBytes);
            } catch (IOException e) {
                // The IOException is rethrown unchecked, so a failed write still reaches the
                // caller.
                throw new UncheckedIOException(e);
            }
        }
    }
}
