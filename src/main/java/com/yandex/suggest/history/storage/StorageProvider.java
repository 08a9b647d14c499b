package com.yandex.suggest.history.storage;

/**
 * Gives the suggest history its storage.
 */
public interface StorageProvider {
}
