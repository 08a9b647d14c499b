/*
 * Creates a new ClipboardSuggestsSource for each request. It takes the clipboard data manager and
 * URL converter from the provider's parameters and gives each source its own container factory.
 */
package com.yandex.suggest.clipboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.UrlConverter;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public class ClipboardSuggestsSourceBuilder implements SuggestsSourceBuilder {

    public ClipboardDataManager mClipboardDataManager;

    @NonNull
    @Override
    public final SuggestsSource create(@NonNull SuggestProvider suggestProvider,
                                 @NonNull String requestId,
                                 @Nullable SuggestState suggestState,
                                 @NonNull RequestStatManager requestStatManager,
                                 @NonNull FuturesManager futuresManager) {
        // The manager is taken on the first call and reused after that, so every source from this
        // builder shares its last-clip state. The provider must be a SuggestProviderInternal, or
        // the cast throws ClassCastException.
        if (mClipboardDataManager == null) {
            mClipboardDataManager = ((SuggestProviderInternal) suggestProvider).getProviderParameters().mClipboardDataManager;
        }

        final UrlConverter urlConverter = ((SuggestProviderInternal) suggestProvider).getProviderParameters().mUrlConverter;
        // Each call gets a new factory bound to that request's suggest state, which may be null.
        final ClipboardSuggestsContainerFactory containerFactory =
                new ClipboardSuggestsContainerFactory(urlConverter, suggestState);
        return new ClipboardSuggestsSource(mClipboardDataManager, containerFactory, suggestState);
    }
}
