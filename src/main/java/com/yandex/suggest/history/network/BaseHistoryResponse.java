package com.yandex.suggest.history.network;

import com.yandex.suggest.AbstractSuggestResponse;

/**
 * Base of the answers of the history server.
 */
public abstract class BaseHistoryResponse extends AbstractSuggestResponse {
}
