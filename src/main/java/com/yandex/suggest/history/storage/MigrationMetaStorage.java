package com.yandex.suggest.history.storage;

/**
 * Keeps what the history migration knows between runs: the users and their history files.
 */
public interface MigrationMetaStorage {
}
