/*
 * Turns a push custom data JSON string into PushCustomData through a Moshi instance that has the
 * custom adapter registered.
 */
package ru.yandex.searchplugin.push.data;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okio.Okio;

import ru.yandex.searchplugin.push.PushException;

public abstract class PushCustomDataParser {
    public static final Moshi MOSHI = new Moshi.Builder().add(new PushCustomDataMoshiJsonParser()).build();

    /**
     * Null input returns empty(). The string is encoded as UTF-8 bytes and read as a stream;
     * JsonDataException from Moshi is rethrown wrapped in an IOException.
     */
    public static PushCustomData read(String data) throws IOException {
        if (data == null) {
            return PushCustomData.empty();
        }
        try {
            return (PushCustomData) MOSHI.adapter(PushCustomData.class).fromJson(Okio.buffer(Okio.source(new ByteArrayInputStream(data.getBytes("utf-8")))));
        } catch (JsonDataException e) {
            new PushException("Incorrect push custom data json", e);
            throw new IOException(e);
        }
    }
}
