package com.yandex.suggest.history;

/**
 * The app's own search history, which the suggest history starts from when it has none yet.
 */
public interface LocalHistory {
}
