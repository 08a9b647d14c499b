/*
 * Sends a request to a ready-made url and ignores its answer. The builder uses the given url as
 * the base, adds no query parameters and makes a NoResponseRequest. Both that request's adapter
 * and its empty response give the shared NoResponse.EMPTY_RESPONSE, so success and empty answers
 * look the same to callers.
 */
package com.yandex.suggest;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.yandex.searchlib.network2.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * A request whose answer is not read: counters and statistics sent to a ready url.
 */
public class NoResponseRequest extends BaseSuggestRequest<NoResponse> {

    public NoResponseRequest(@NonNull final Uri url, @NonNull final Map<String, String> headers) {
        super(url, headers, NoResponse.JSON_ADAPTER_FACTORY);
    }

    @NonNull
    @Override
    public final NoResponse getEmptyResponse() {
        // The same shared instance the JSON adapter returns, so no NoResponse is ever made per
        // request.
        return NoResponse.EMPTY_RESPONSE;
    }

    public static class RequestBuilder extends BaseRequestBuilder<NoResponse> {
        @NonNull
        private final Uri mUrl;

        /**
         * The url replaces the provider's usual base url. The common parameters still go to the
         * base builder.
         */
        public RequestBuilder(@NonNull final CommonSuggestRequestParameters commonParameters, @NonNull final Uri url) {
            super(commonParameters, 0);
            mUrl = url;
        }

        @NonNull
        @Override
        public final Uri getRequestBaseUrl() {
            return mUrl;
        }

        /** The url is sent as it is. */
        @Override
        public final void appendRequestParams(@NonNull final Uri.Builder builder) {
        }

        @NonNull
        @Override
        public final Request createRequestInstance(@NonNull final Uri uri, @NonNull final HashMap<String, String> headers) {
            return new NoResponseRequest(uri, headers);
        }

        @NonNull
        @Override
        public final NoResponseRequest build() {
            // The cast relies on createRequestInstance, which here only makes NoResponseRequest.
            return (NoResponseRequest) super.build();
        }
    }
}
