package com.yandex.suggest.history.repository;

/**
 * Where the search history of the users is kept: the local storage and what the server sends.
 */
public interface HistoryRepository {
}
