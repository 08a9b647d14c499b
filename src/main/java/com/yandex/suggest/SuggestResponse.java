/*
 * Holds the result of a suggest request: the candidate text, an optional enrichment context, the
 * common-word, full and turboapp suggest lists, an optional rich SuggestsContainer and an ads
 * flag, each assigned once in the constructor.
 */
package com.yandex.suggest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.EnrichmentContext;

import java.util.Collections;
import java.util.List;

public class SuggestResponse extends AbstractSuggestResponse {

    /**
     * Shared empty result with an empty candidate, an immutable empty common-word list, every
     * other reference null and the ads flag false; adding to its common-word list throws
     * UnsupportedOperationException.
     */
    public static final SuggestResponse EMPTY_RESPONSE = new SuggestResponse("",
            null, Collections.EMPTY_LIST, null, null, null, false);

    @Nullable
    public final List mFullSuggests;

    @NonNull
    public final List mCommonWordSuggests;

    @Nullable
    public final String mCandidate;

    @Nullable
    public final EnrichmentContext mEnrichmentContext;

    @Nullable
    public final List mTurboappSuggests;

    public final boolean mMayBeAds;

    public final SuggestsContainer mRichContainer;

    /**
     * Stores the given lists as they are, without copying them.
     */
    public SuggestResponse(@NonNull final String candidate,
                           @Nullable final EnrichmentContext enrichmentContext,
                           @NonNull final List commonWordSuggests,
                           @Nullable final SuggestsContainer richContainer,
                           @Nullable final List fullSuggests,
                           @Nullable final List turboappSuggests,
                           final boolean mayBeAds) {
        mCandidate = candidate;
        mEnrichmentContext = enrichmentContext;
        mFullSuggests = fullSuggests;
        mCommonWordSuggests = commonWordSuggests;
        mTurboappSuggests = turboappSuggests;
        mMayBeAds = mayBeAds;
        mRichContainer = richContainer;
    }
}
