/*
 * Encodes request parameters as a JSON request body with no query parameters. The JsonObject
 * becomes its JSON text. If the application/json media type has no charset, utf-8 is appended to
 * it. The text is then encoded in that charset and wrapped in an OkHttp RequestBody.
 */
package com.yandex.pay.core.network.request;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

import kotlin.collections.MapsKt;
import kotlin.text.Charsets;

import kotlinx.serialization.json.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;


public final class RequestEncoding$Body implements RequestEncoding {
    public static final RequestEncoding$Body INSTANCE = new RequestEncoding$Body();

    @Override
    public final EncodedRequestParameters encodeRequest(JsonObject object) {
        MediaType type = null;
        try {
            // If parsing fails, type stays null, and the body is created without a media type.
            type = MediaType.get("application/json");
        } catch (IllegalArgumentException e) {}
        String json = object.toString();
        Charset charset = Charsets.UTF_8;
        if (type != null) {
            Charset typeCharset = type.charset(null);
            // With no charset parameter, the type is re-parsed with "; charset=utf-8" appended.
            // The bytes are UTF-8 unless the type names a charset of its own.
            if (typeCharset == null) {
                String mediaTypeWithCharset = type + "; charset=utf-8";
                type = null;
                try {
                    type = MediaType.get(mediaTypeWithCharset);
                } catch (IllegalArgumentException e) {}
            } else {
                charset = typeCharset;
            }
        }
        byte[] bytes = json.getBytes(charset);
        int length = bytes.length;
        // The offset and count cover the whole array, so the check passes for any length,
        // including the two bytes of an empty object.
        Util.checkOffsetAndCount(bytes.length, 0, length);
        RequestBody body = RequestBody.create(bytes, type);
        // The empty map means no query parameters; all parameters travel in the body.
        return new EncodedRequestParameters(MapsKt.emptyMap(), body);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestEncoding$Body)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The type has no state and every instance is equal, so a constant hash keeps hashCode
        // consistent with equals.
        return 1492358982;
    }

    @Override
    public final String toString() {
        return "Body";
    }
}
