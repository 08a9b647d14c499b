/*
 * Wraps a byte array as an OkHttp request body whose kind sets both the declared media type and
 * how the bytes are written. Kind 0 streams in chunks and stops with InterruptedIOException once
 * the thread is seen interrupted. Kind 1 writes everything at once as JSON. Both kinds report the
 * array length, so content must be a byte array.
 */
package ru.yandex.mt.network;

import java.io.InterruptedIOException;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.json.JSONObject;


import yads.bl0$$ExternalSyntheticLambda0;

public final class AbortableRequestBody extends RequestBody {
    // 0: raw bytes written in chunks, 1: JSON bytes (the plaintext of a BleGattConfigProvider is
    // com.yandex.quasar.ble.connection.config.PlaintextRequestBody)
    public final int kind;
    public final Object content;

    public AbortableRequestBody(Object content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    public AbortableRequestBody(JSONObject json) {
        this.kind = 1;
        // The JSON is serialized once here, so later changes to the JSONObject do not reach the
        // body.
        this.content = json.toString().getBytes(Charsets.UTF_8);
    }

    @Override // okhttp3.RequestBody
    public final long contentLength() {
        int length;
        // Both branches cast to byte[], so content of any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                length = ((byte[]) this.content).length;
                break;
            default:
                length = ((byte[]) this.content).length;
                break;
        }
        return length;
    }

    @Override // okhttp3.RequestBody
    public final MediaType contentType() {
        MediaType mime;
        int i = this.kind;
        MediaType mediaType = null;
        // Only kind 1 gets a media type; kind 0 and any other kind return null.
        if (i != 0 && i == 1) {
            try {
                mime = MediaType.get("application/json");
            } catch (IllegalArgumentException e) {
                mime = null;
            }
            if (mime == null) {
                bl0$$ExternalSyntheticLambda0.m$1("mime type not parsed");
            } else {
                mediaType = mime;
            }
        }
        return mediaType;
    }

    @Override // okhttp3.RequestBody
    public final void writeTo(BufferedSink sink) {
        try {
            switch (this.kind) {
                case 0:
                    // Written in chunks so that an interrupted thread aborts the upload
                    byte[] bytes = (byte[]) this.content;
                    int i = 0;
                    while (i < bytes.length) {
                        // For 20000 bytes the chunks are 8192, 8192 and 3616, with the interrupt
                        // check after each write. An empty array writes and checks nothing.
                        int min = Math.min(bytes.length - i, 8192);
                        sink.write(bytes, i, min);
                        i += min;
                        if (NetworkUtils.isThreadInterrupted()) {
                            throw new InterruptedIOException();
                        }
                    }
                    return;
                case 1:
                    sink.write((byte[]) this.content);
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Rethrows any throwable unchanged, checked ones included, since the erased type parameter
     * lets them pass without a throws clause. The return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
