/*
 * Selects image loaders for a suggestion by combining each loader's own canLoad with an optional
 * skip strategy. Because the inherited composite canLoad and with both go through canUseLoader,
 * only loaders passing both checks are used.
 */
package com.yandex.suggest.image.ssdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.image.SuggestImageLoaderSkipStrategy;
import com.yandex.suggest.image.ssdk.composite.SuggestImageLoaderComposite;
import com.yandex.suggest.image.ssdk.skip.SuggestImageLoaderSkipStrategyComposite;
import com.yandex.suggest.model.BaseSuggest;

import java.util.List;

public class SsdkSuggestImageLoader extends SuggestImageLoaderComposite {

    /**
     * When null, no loader is skipped and selection rests on canLoad alone.
     */
    @Nullable
    public final SuggestImageLoaderSkipStrategy mSkipStrategy;

    public SsdkSuggestImageLoader(@NonNull List<SuggestImageLoader> imageLoaders,
                                  @Nullable SuggestImageLoaderSkipStrategyComposite bottomImageLoaderSkipStrategy) {
        super(imageLoaders);
        mSkipStrategy = bottomImageLoaderSkipStrategy;
    }

    @Override
    public final boolean canUseLoader(@NonNull SuggestImageLoader loader,
                                      @NonNull BaseSuggest suggest) {
        // canLoad runs first, so the skip strategy is consulted only for loaders that could load
        // the suggestion.
        return loader.canLoad(suggest)
                && (mSkipStrategy == null || !mSkipStrategy.skipImageLoading(loader, suggest));
    }
}
