package com.yandex.alice.quark.notes;

import com.yandex.alice.network.request.ArpcRequestExecutor;
import com.yandex.alice.ui.ads.AdViewController$$ExternalSyntheticLambda0;
import com.yandex.browser.config.Features;
import com.yandex.quark.contracts.internal.arpc.ArpcClient;
import com.yandex.quark.contracts.internal.arpc.ArpcClientError;
import com.yandex.quark.utils.Result;

import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.Request$Builder;
import okhttp3.RequestBody$Companion$toRequestBody$2;
import okhttp3.internal.Util;

import ru.rustore.sdk.appupdate.T;

/**
 * Sends protobuf POST requests to a base URL from the SYNC_NOTES feature and wraps every outcome
 * in a quark Result.
 */
public final class ArpcClientImpl implements ArpcClient {
    public final ArpcRequestExecutor arpcRequestExecutor;

    public ArpcClientImpl(ArpcRequestExecutor arpcRequestExecutor) {
        this.arpcRequestExecutor = arpcRequestExecutor;
    }

    @Override // com.yandex.quark.contracts.internal.arpc.ArpcClient
    public final Result post(String str, String str2, byte[] body, Map headers) {
        Pattern pattern = MediaType.TYPE_SUBTYPE;
        MediaType mediaType = null;
        try {
            // If parsing fails, mediaType stays null and the body is sent without a content type.
            mediaType = T.get("application/protobuf");
        } catch (IllegalArgumentException unused) {
        }
        // With SYNC_NOTES disabled the base is empty, so str2 alone must be a full URL or the
        // builder throws.
        Request$Builder url = new Request$Builder().url((Features.SYNC_NOTES.isEnabled() ? Features.SYNC_NOTES.getStringParamUnchecked("url") : "").concat(str2));
        int length = body.length;
        Util.checkOffsetAndCount(body.length, 0, length);
        Request$Builder post = url.method("POST", new RequestBody$Companion$toRequestBody$2(mediaType, length, body));
        // Headers are applied in map order; header() replaces an earlier value with the same name.
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            post.header((String) entry.getKey(), (String) entry.getValue());
        }
        Object response = this.arpcRequestExecutor.execute_0E7RQCE(post.build(), new AdViewController$$ExternalSyntheticLambda0(3), new AdViewController$$ExternalSyntheticLambda0(4));
        // Only a non-failure, non-null result counts as success; a null result falls through to
        // the error path.
        Object obj = response instanceof kotlin.Result.Failure ? null : response;
        if (obj != null) {
            return new Result.Success(obj);
        }
        Throwable exceptionOrNull = kotlin.Result.exceptionOrNull_impl(response);
        // Keeps the error non-empty when the failure carries no throwable.
        if (exceptionOrNull == null) {
            exceptionOrNull = new Exception("Unknown error");
        }
        return new com.yandex.quark.utils.Result.Failure(new ArpcClientError(exceptionOrNull.toString()));
    }
}
