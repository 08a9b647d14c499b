package com.yandex.alice.history.core.api;

/** Outcome of a history call: HistoryResponse$Success or HistoryResponse$Failure. */
public abstract class HistoryResponse {
}
