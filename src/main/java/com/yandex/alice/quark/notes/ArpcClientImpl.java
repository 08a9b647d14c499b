/*
 * Sends a protobuf POST through the injected ArpcRequestExecutor and turns the outcome into the
 * ArpcClient Result type. post builds the URL from a feature-flag base plus a path and copies
 * every header onto the request. It reads the whole response body as bytes, then returns Success
 * with those bytes or Failure carrying an ArpcClientError.
 */
package com.yandex.alice.quark.notes;

import com.yandex.alice.network.request.ArpcRequestExecutor;
import com.yandex.browser.config.Features;
import com.yandex.quark.contracts.internal.arpc.ArpcClient;
import com.yandex.quark.contracts.internal.arpc.ArpcClientError;
import com.yandex.quark.utils.Result;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public final class ArpcClientImpl implements ArpcClient {
    public final ArpcRequestExecutor arpcRequestExecutor;

    public ArpcClientImpl(ArpcRequestExecutor arpcRequestExecutor) {
        this.arpcRequestExecutor = arpcRequestExecutor;
    }

    @Override // com.yandex.quark.contracts.internal.arpc.ArpcClient
    public final Result post(String str, String str2, byte[] body, Map headers) {
        MediaType mediaType = null;
        try {
            // If parsing the media type throws, mediaType stays null and the body is sent without
            // a content type.
            mediaType = MediaType.get("application/protobuf");
        } catch (IllegalArgumentException unused) {
        }
        // The base is the "url" parameter of SYNC_NOTES while that feature is on, and the empty
        // string otherwise; str2 is appended with no separator added.
        Request.Builder url = new Request.Builder().url((Features.SYNC_NOTES.isEnabled() ? Features.SYNC_NOTES.getStringParamUnchecked("url") : "").concat(str2));
        int length = body.length;
        Util.checkOffsetAndCount(body.length, 0, length);
        Request.Builder post = url.method("POST", RequestBody.create(body, mediaType));
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            post.header((String) entry.getKey(), (String) entry.getValue());
        }
        // The second callback reads the body into a byte array and rethrows an IOException
        // unchecked, because the lambda cannot throw a checked exception.
        Object response = this.arpcRequestExecutor.execute_0E7RQCE(post.build(), message -> kotlin.Unit.INSTANCE, source -> {
            try {
                return source.readByteArray();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // A kotlin.Result.Failure instance marks failure; any other value is the byte array read
        // from the body.
        Object obj = response instanceof kotlin.Result.Failure ? null : response;
        if (obj != null) {
            return new Result.Success(obj);
        }
        Throwable exceptionOrNull = response instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) response).exception : null;
        // This is reached with no exception only when the success value was null, so a generic
        // message is supplied instead.
        if (exceptionOrNull == null) {
            exceptionOrNull = new Exception("Unknown error");
        }
        return new com.yandex.quark.utils.Result.Failure(new ArpcClientError(exceptionOrNull.toString()));
    }
}
