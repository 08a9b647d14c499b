/*
 * Builds the request for the URI provider's delete-all-history URL, which expects a NoResponse
 * result. The builder adds both the current time and a cut-off time as query parameters. It
 * creates a DeleteAllHistoryRequest, which takes its empty-response handling from
 * DeleteHistoryRequest.
 */
package com.yandex.suggest.history.network;

import android.net.Uri;

import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.network2.Request;
import com.yandex.suggest.BaseSuggestRequest;
import com.yandex.suggest.CommonSuggestRequestParameters;
import com.yandex.suggest.NoResponse;
import com.yandex.suggest.helpers.TimeHelper;

import java.util.HashMap;
import java.util.Map;

public class DeleteAllHistoryRequest extends DeleteHistoryRequest {

    public DeleteAllHistoryRequest(final Uri url,
                                   final Map<String, String> headers,
                                   final JsonAdapterFactory<NoResponse> adapterFactory) {
        super(url, headers, adapterFactory);
    }


    public static class RequestBuilder extends BaseSuggestRequest.BaseRequestBuilder<NoResponse> {

        /**
         * Unixtime sent as the "time" parameter, capped at the current time
         */
        public final long mRequestTime;

        public RequestBuilder(final CommonSuggestRequestParameters commonParameters,
                              final long requestTime) {
            super(commonParameters, 0);
            mRequestTime = requestTime;
        }

        @Override
        public final void appendRequestParams(final Uri.Builder uriBuilder) {
            super.appendRequestParams(uriBuilder);

            // This builder does not extend the caching history builder, so it reads the clock
            // again on every call.
            final long currentUnixtime = TimeHelper.getCurrentUnixtime();
            // A requestTime in the future is clamped to now. For example, requestTime 2000 with
            // now 1500 sends time=1500, while requestTime 1000 is sent unchanged.
            final long correctedRequestTime = Math.min(mRequestTime, currentUnixtime);

            // "now" and "time" are computed from the same clock reading, so "time" can never be
            // larger than "now".
            uriBuilder.appendQueryParameter("now", String.valueOf(currentUnixtime));
            uriBuilder.appendQueryParameter("time", String.valueOf(correctedRequestTime));
        }

        @Override
        public final Uri getRequestBaseUrl() {
            return mCommonParameters.mProviderParameters.mUriProvider.getDeleteAllHistoryUrl();
        }

        @Override
        public final Request createRequestInstance(final Uri url, final HashMap<String, String> headers) {
            // The request passes straight through to DeleteHistoryRequest, so its empty response
            // is NoResponse.EMPTY_RESPONSE.
            return new DeleteAllHistoryRequest(url, headers, NoResponse.JSON_ADAPTER_FACTORY);
        }
    }
}
