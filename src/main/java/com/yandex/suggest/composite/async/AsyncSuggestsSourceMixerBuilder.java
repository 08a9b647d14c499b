/*
 * Builds one async source that mixes the results of several configured source builders. Callers
 * fill the builder list with setSources and then call create. In create, each builder that is not
 * already async is wrapped so that every entry exposes create_2. The sources those builders
 * produce are handed, in list order, to AsyncSuggestSourceMixer.
 */
package com.yandex.suggest.composite.async;

import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

import java.util.ArrayList;
import java.util.Collections;

public class AsyncSuggestsSourceMixerBuilder extends AsyncSuggestsSourceBuilder {
    /**
     * Read only when create runs, so changes made after a create call affect only later calls.
     */
    public final ArrayList<SuggestsSourceBuilder> mSuggestsSourceBuilders = new ArrayList<>();

    @Override
    public final IAsyncSuggestsSource create(@NonNull SuggestProvider suggestProvider,
                                               @NonNull String uuid,
                                               @NonNull SuggestState suggestState,
                                               @NonNull RequestStatManager requestStatManager,
                                               @NonNull FuturesManager futuresManager) {
        // An empty list is rejected up front instead of producing a mixer with no children.
        if (mSuggestsSourceBuilders.size() == 0) {
            throw new IllegalStateException("At least one source builder must be defined");
        }

        final ArrayList<IAsyncSuggestsSource> asyncSources
                = new ArrayList<>(mSuggestsSourceBuilders.size());
        for (SuggestsSourceBuilder builder : mSuggestsSourceBuilders) {
            // Plain synchronous builders get an AsyncSourceBuilderWrapper, so the loop can call
            // create_2 on every entry in the same way.
            final IAsyncSuggestsSourceBuilder asyncBuilder =
                    builder instanceof IAsyncSuggestsSourceBuilder
                            ? (IAsyncSuggestsSourceBuilder) builder
                            : new AsyncSourceBuilderWrapper(builder);

            asyncSources.add(asyncBuilder.create_2(suggestProvider, uuid, suggestState,
                    requestStatManager, futuresManager));
        }

        return new AsyncSuggestSourceMixer(asyncSources);
    }

    public final void setSources(SuggestsSourceBuilder... suggestsSourceBuilders) {
        // Replaces rather than appends: calling setSources twice keeps only the second set, and
        // calling it with no arguments leaves the list empty, so create will throw.
        mSuggestsSourceBuilders.clear();
        Collections.addAll(mSuggestsSourceBuilders, suggestsSourceBuilders);
    }
}
