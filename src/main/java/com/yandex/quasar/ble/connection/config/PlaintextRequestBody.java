package com.yandex.quasar.ble.connection.config;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * The encryption request's body: the plaintext of a BleGattConfigProvider (kind 2 of the merged
 * ru.yandex.mt.network.AbortableRequestBody, moved here with its bodies unchanged).
 */
public final class PlaintextRequestBody extends RequestBody {
    public final BleGattConfigProvider content;

    public PlaintextRequestBody(BleGattConfigProvider content) {
        this.content = content;
    }

    @Override // okhttp3.RequestBody
    public final long contentLength() {
        return this.content.getPlaintext().length;
    }

    @Override // okhttp3.RequestBody
    public final MediaType contentType() {
        MediaType mediaType = null;
        try {
            mediaType = MediaType.get("text/plain");
        } catch (IllegalArgumentException e) {
        }
        return mediaType;
    }

    @Override // okhttp3.RequestBody
    public final void writeTo(BufferedSink sink) {
        try {
            sink.write(this.content.getPlaintext());
        } catch (Throwable thrown) {
            // Passes checked exceptions such as IOException through unchanged, although writeTo
            // declares none.
            throw rethrow$(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable escape without a throws clause; the return type
     * exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
