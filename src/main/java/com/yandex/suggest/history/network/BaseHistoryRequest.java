/*
 * Base for history requests whose builder adds a "now" query parameter. The builder reads
 * TimeHelper once and caches the value in mCurrentUnixtime, so repeated calls on one builder send
 * the same time. Subclass builders can override getCurrentUnixtime to change the value that is
 * sent.
 */
package com.yandex.suggest.history.network;

import android.net.Uri;

import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.suggest.BaseSuggestRequest;
import com.yandex.suggest.CommonSuggestRequestParameters;
import com.yandex.suggest.helpers.TimeHelper;

import java.util.Map;

abstract class BaseHistoryRequest<Response extends BaseHistoryResponse> extends BaseSuggestRequest<Response> {

    public BaseHistoryRequest(final Uri url, final Map<String, String> headers, final JsonAdapterFactory<Response> jsonAdapterFactory) {
        super(url, headers, jsonAdapterFactory);
    }

    public static abstract class RequestBuilder<Response extends BaseHistoryResponse> extends BaseRequestBuilder<Response> {

        /**
         * A value of 0 means no time has been read yet, so the first getCurrentUnixtime call
         * fetches one. Setting a nonzero value beforehand makes that value be sent instead.
         */
        public long mCurrentUnixtime = 0;

        public RequestBuilder(CommonSuggestRequestParameters commonParameters) {
            super(commonParameters, 0);
        }

        @Override
        public void appendRequestParams(final Uri.Builder uriBuilder) {
            super.appendRequestParams(uriBuilder);

            // Goes through getCurrentUnixtime rather than the field, so a subclass override that
            // raises the value decides what is sent as "now".
            final long currentUnixtime = getCurrentUnixtime();
            uriBuilder.appendQueryParameter("now", String.valueOf(currentUnixtime));
        }

        public long getCurrentUnixtime() {
            if (mCurrentUnixtime == 0) {
                mCurrentUnixtime = TimeHelper.getCurrentUnixtime();
            }
            return mCurrentUnixtime;
        }
    }
}
