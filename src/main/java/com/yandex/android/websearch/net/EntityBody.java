/*
 * OkHttp request body over one of four payloads chosen by kind: 0 is a Payload, 1 a File, 2 a
 * ByteString, and any other value a wrapped RequestBody. Length and writing dispatch on kind and
 * cast the payload, so kind and payload type must match or a ClassCastException follows. Every
 * kind returns the stored content type.
 */
package com.yandex.android.websearch.net;

import java.io.File;
import java.io.IOException;

import kotlin.io.CloseableKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.ByteString;
import okio.Source;
import okio.Okio;


public final class EntityBody extends RequestBody {
    public final MediaType contentType;
    public final int kind;
    public final Object payload;

    public EntityBody(MediaType mediaType, Object payload, int kind) {
        this.kind = kind;
        this.contentType = mediaType;
        this.payload = payload;
    }

    @Override // okhttp3.RequestBody
    public final long contentLength() throws IOException {
        switch (this.kind) {
            case 0:
                return ((Payload) this.payload).getContentLength();
            case 1:
                // File.length() returns 0 for a missing file, so the length does not reveal the
                // problem; opening the file in writeTo fails instead.
                return ((File) this.payload).length();
            case 2:
                return ((ByteString) this.payload).getSize$okio();
            default:
                return ((RequestBody) this.payload).contentLength();
        }
    }

    @Override // okhttp3.RequestBody
    public final MediaType contentType() {
        switch (this.kind) {
            case 0:
                return this.contentType;
            case 1:
                return this.contentType;
            case 2:
                return this.contentType;
            default:
                return this.contentType;
        }
    }

    @Override // okhttp3.RequestBody
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        switch (this.kind) {
            case 0:
                ((Payload) this.payload).write(bufferedSink.outputStream());
                return;
            case 1:
                File file = (File) this.payload;
                Source inputStreamSource = Okio.source(file);
                try {
                    bufferedSink.writeAll(inputStreamSource);
                } catch (Throwable th) {
                    // closeFinally closes the source and adds any close failure as suppressed to
                    // the original error, which is then rethrown. On success, the source is closed
                    // after writeAll.
                    CloseableKt.closeFinally(inputStreamSource, th);
                    throw th;
                }
                inputStreamSource.close();
                return;
            case 2:
                bufferedSink.write((ByteString) this.payload);
                return;
            default:
                ((RequestBody) this.payload).writeTo(bufferedSink);
                return;
        }
    }

    /**
     * An empty content type falls back to "application/octet-stream". If MediaType.get throws
     * IllegalArgumentException, contentType stays null instead of construction failing.
     */
    public EntityBody(Payload payload) {
        this.kind = 0;
        this.payload = payload;
        String contentType = payload.getContentType();
        if (contentType.length() == 0) {
            contentType = "application/octet-stream";
        }
        MediaType mediaType = null;
        try {
            mediaType = MediaType.get(contentType);
        } catch (IllegalArgumentException unused) {
        }
        this.contentType = mediaType;
    }

    public EntityBody(RequestBody requestBody, MediaType mediaType) {
        // Kind 3 falls into the default branches, so length and bytes come from the wrapped body,
        // but contentType() returns this mediaType rather than the wrapped body's.
        this.kind = 3;
        this.payload = requestBody;
        this.contentType = mediaType;
    }
}
