/*
 * Supplies JSON adapters for suggest responses, each bound to the suggest factory given at
 * construction, which the adapter uses when building suggests.
 */
package com.yandex.suggest.json;

import androidx.annotation.NonNull;

import com.yandex.searchlib.json.JsonAdapter;
import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.suggest.SuggestFactoryExtended;
import com.yandex.suggest.SuggestFactoryImpl;
import com.yandex.suggest.SuggestResponse;

public class SuggestResponseAdapterFactory implements JsonAdapterFactory<SuggestResponse> {

    public final SuggestFactoryExtended mSuggestFactory;

    public SuggestResponseAdapterFactory(final SuggestFactoryImpl factory) {

        mSuggestFactory = factory;
    }

    @NonNull
    @Override
    public final JsonAdapter<SuggestResponse> get() {

        // Each call creates a new adapter, and all of them share the same factory.
        return new SuggestResponseAdapter(mSuggestFactory);
    }
}
