/*
 * Fetches search history from the URI provider's import URL and parses it with
 * ImportHistoryJsonAdapterFactory, using the builder's maxItemsCount. Besides the inherited "now"
 * parameter, the builder sends "lasttime" and, when needed, "force_history=1". Callers set
 * mLastImportTime and mForce before appendRequestParams runs.
 */
package com.yandex.suggest.history.network;

import android.net.Uri;

import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.network2.Request;
import com.yandex.suggest.CommonSuggestRequestParameters;

import java.util.HashMap;
import java.util.Map;

/**
 * Imports search history from the server.
 */
public class ImportHistoryRequest extends BaseHistoryRequest<ImportHistoryResponse> {

    public ImportHistoryRequest(final Uri url,
                                final Map<String, String> headers,
                                final JsonAdapterFactory<ImportHistoryResponse> adapterFactory) {
        super(url, headers, adapterFactory);
    }

    @Override
    public final ImportHistoryResponse getEmptyResponse() {
        return ImportHistoryResponse.EMPTY_RESPONSE;
    }


    public static class RequestBuilder extends BaseHistoryRequest.RequestBuilder<ImportHistoryResponse> {

        /**
         * A value of 0 means there was no earlier import, which forces a full request in
         * appendRequestParams.
         */
        public long mLastImportTime = 0;
        public boolean mForce = false;

        public final ImportHistoryJsonAdapterFactory mResponseAdapterFactory;

        public RequestBuilder(final CommonSuggestRequestParameters commonParameters,
                              final int maxItemsCount) {
            super(commonParameters);
            mResponseAdapterFactory = new ImportHistoryJsonAdapterFactory(maxItemsCount);
        }

        @Override
        public final void appendRequestParams(final Uri.Builder uriBuilder) {
            super.appendRequestParams(uriBuilder);

            // This is the same cached value the base builder already sent as "now", so "lasttime"
            // is checked against the time actually sent.
            final long currentUnixtime = getCurrentUnixtime();
            // no previous import, or its time is later than now
            final boolean lastImportTimeInvalid =
                    !(mLastImportTime > 0 && currentUnixtime >= mLastImportTime);

            // For example, with now at 1000, an mLastImportTime of 0 or 1200 sends force_history=1
            // and lasttime=1000. An mLastImportTime of 800 sends lasttime=800 and forces only if
            // mForce is set.
            if (mForce || lastImportTimeInvalid) {
                uriBuilder.appendQueryParameter("force_history", "1");
            }

            final long lastImportTime = lastImportTimeInvalid ? currentUnixtime : mLastImportTime;

            uriBuilder.appendQueryParameter("lasttime", String.valueOf(lastImportTime));
        }

        @Override
        public final Uri getRequestBaseUrl() {
            return mCommonParameters.mProviderParameters.mUriProvider.getImportHistoryUrl();
        }

        @Override
        public final Request createRequestInstance(final Uri url, final HashMap<String, String> headers) {
            return new ImportHistoryRequest(url, headers, mResponseAdapterFactory);
        }
    }
}
