/*
 * Holds what reading an extension part yields: an optional enrichment context, a list of full
 * suggests, a turbo carousel list and a flag for possible ads. The constructor stores each
 * reference as given and nothing changes it afterwards.
 */
package com.yandex.suggest.json;

import androidx.annotation.Nullable;

import com.yandex.suggest.model.EnrichmentContext;

import java.util.ArrayList;
import java.util.List;

public class SuggestJsonReaderExtensionPart$Container {

    @Nullable
    public final EnrichmentContext mEnrichmentContext;
    public final List mFullSuggests;
    public final List mTurboCarousel;
    public final boolean mMaybeAds;

    public SuggestJsonReaderExtensionPart$Container(@Nullable final EnrichmentContext enrichmentContext,
            final List fullSuggests,
            final List turboCarousel,
            final boolean maybeAds) {
        mEnrichmentContext = enrichmentContext;
        mFullSuggests = fullSuggests;
        mTurboCarousel = turboCarousel;
        mMaybeAds = maybeAds;
    }
}
