package com.yandex.suggest.richview.view;

import com.yandex.suggest.adapter.SuggestsAttrsProvider;
import com.yandex.suggest.helpers.Provider;

/**
 * Reads the custom style from the attrs provider on every get call, so later changes are seen.
 * The cast assumes a SuggestsAttrsProviderImpl, and the int is boxed.
 */
public final class SsdkSuggestImageLoaderBuilder$$ExternalSyntheticLambda0 implements Provider {
    public final SuggestsAttrsProvider mAttrsProvider;

    public SsdkSuggestImageLoaderBuilder$$ExternalSyntheticLambda0(final SuggestsAttrsProvider attrsProvider) {
        mAttrsProvider = attrsProvider;
    }

    @Override
    public final Object get() {
        return ((SuggestsAttrsProviderImpl) this.mAttrsProvider).getCustomStyle();
    }
}
