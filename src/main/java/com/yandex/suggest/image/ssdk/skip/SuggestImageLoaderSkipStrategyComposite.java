/*
 * Combines several skip strategies with a logical OR, so loading is skipped when any of them asks
 * for it. Strategies are queried in list order and the loop stops at the first one that returns
 * true, so later ones are not called. An empty list never skips.
 */
package com.yandex.suggest.image.ssdk.skip;

import androidx.annotation.NonNull;

import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.image.SuggestImageLoaderSkipStrategy;
import com.yandex.suggest.model.BaseSuggest;

import java.util.List;

public class SuggestImageLoaderSkipStrategyComposite implements SuggestImageLoaderSkipStrategy {
    public final List<SuggestImageLoaderSkipStrategy> mStrategies;

    public SuggestImageLoaderSkipStrategyComposite(@NonNull List<SuggestImageLoaderSkipStrategy> strategies) {
        mStrategies = strategies;
    }

    @Override
    public final boolean skipImageLoading(@NonNull SuggestImageLoader imageLoader,
                                          @NonNull BaseSuggest baseSuggest) {
        SuggestImageLoaderSkipStrategy skipStrategy = null;
        for (SuggestImageLoaderSkipStrategy strategy : mStrategies) {
            if (strategy.skipImageLoading(imageLoader, baseSuggest)) {
                skipStrategy = strategy;
                break;
            }
        }

        return skipStrategy != null;
    }
}
