package com.yandex.suggest.history;

/**
 * The app's own search history, which the suggest history starts from when it has none yet.
 */
public interface LocalHistory {

    /** Adds the app's own history to the builder, per user. */
    void buildSearchHistory(DefaultHistoryBuilder historyBuilder);
}
