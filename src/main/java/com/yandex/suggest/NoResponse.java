package com.yandex.suggest;

import com.yandex.searchlib.json.JsonAdapterFactory;

/**
 * The answer of a request whose body carries nothing to read (deletions).
 */
public final class NoResponse extends AbstractSuggestResponse {
    public static final NoResponse EMPTY_RESPONSE = new NoResponse();

    /** Reads no body: every answer is the empty response. */
    public static final JsonAdapterFactory<NoResponse> JSON_ADAPTER_FACTORY = () -> inputStream -> EMPTY_RESPONSE;

    private NoResponse() {
    }
}
