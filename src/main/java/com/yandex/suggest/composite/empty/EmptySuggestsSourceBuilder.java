/*
 * Builder that ignores all of its arguments and hands out one shared EmptySuggestsSource.
 */
package com.yandex.suggest.composite.empty;

import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public class EmptySuggestsSourceBuilder implements SuggestsSourceBuilder {
    /**
     * Created once when the class is initialised and returned by every create call, so every
     * consumer gets the same object; its shown methods use only the constant type and keep no
     * per-request state.
     */
    public static final EmptySuggestsSource INSTANCE = new EmptySuggestsSource();

    @NonNull
    @Override
    public final SuggestsSource create(@NonNull SuggestProvider suggestProvider,
                                       @NonNull String uuid,
                                       @NonNull SuggestState suggestState,
                                       @NonNull RequestStatManager requestStatManager,
                                       @NonNull FuturesManager futuresManager) {
        return INSTANCE;
    }
}
