/*
 * A skip strategy that keeps the icon provider it is given but never asks for loading to be
 * skipped.
 */
package com.yandex.suggest.image.ssdk.skip;

import androidx.annotation.NonNull;

import com.yandex.suggest.adapter.SuggestIconProvider;
import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.image.SuggestImageLoaderSkipStrategy;
import com.yandex.suggest.model.BaseSuggest;

/**
 * {@link SuggestImageLoaderSkipStrategy} на основе {@link SuggestIconProvider}'а, загрузку не пропускает
 */
public class SuggestImageLoaderSkipStrategyIconProvider implements SuggestImageLoaderSkipStrategy {
    public final SuggestIconProvider mIconProvider;

    public SuggestImageLoaderSkipStrategyIconProvider(@NonNull SuggestIconProvider iconProvider) {
        mIconProvider = iconProvider;
    }

    @Override
    public final boolean skipImageLoading(@NonNull SuggestImageLoader imageLoader,
                                          @NonNull BaseSuggest baseSuggest) {
        // Returns false for every loader and suggest, so inside the OR-style composite this
        // strategy never changes the outcome.
        return false;
    }
}
