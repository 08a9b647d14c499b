package com.yandex.suggest.composite.async;

import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceListener;

/**
 * A suggests source that also answers asynchronously: results go to the listener.
 */
public interface IAsyncSuggestsSource extends SuggestsSource {
    void getSuggestsAsync(String query, int position, SuggestsSourceListener listener);

    void cancelLastGetSuggests();
}
