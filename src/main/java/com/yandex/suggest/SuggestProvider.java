package com.yandex.suggest;

/**
 * Entry point for history management and warm-up.
 */
public interface SuggestProvider {
    
    /**
     * Returns the history manager for the given user.
     */
    HistoryManager getHistoryManager(final UserIdentity userIdentity);

    /**
     * Вызывает предварительное выполнение подготовительных действий для ускорения запроса
     * поисковых подсказок.
     */
    int doWarmUpAsync();

    /**
     * Освобождает ресурсы SuggestProvider.
     */
    void onDestroy();

}
