package com.yandex.suggest;

import androidx.annotation.NonNull;

/**
 * The search history of one user: queries are added and deleted in the background.
 */
public interface HistoryManager {
    void appendHistoryAsync(@NonNull String query);

    void deleteHistoryAsync(@NonNull String query);

    void deleteAllHistory();
}
