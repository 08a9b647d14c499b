/*
 * Base request whose response carries no data. Its empty response is the shared
 * NoResponse.EMPTY_RESPONSE constant, and DeleteAllHistoryRequest builds on it.
 */
package com.yandex.suggest.history.network;

import android.net.Uri;

import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.suggest.BaseSuggestRequest;
import com.yandex.suggest.NoResponse;

import java.util.Map;

public class DeleteHistoryRequest extends BaseSuggestRequest<NoResponse> {

    public DeleteHistoryRequest(final Uri url,
                                final Map<String, String> headers,
                                final JsonAdapterFactory<NoResponse> adapterFactory) {
        super(url, headers, adapterFactory);
    }

    @Override
    public final NoResponse getEmptyResponse() {
        return NoResponse.EMPTY_RESPONSE;
    }
}
