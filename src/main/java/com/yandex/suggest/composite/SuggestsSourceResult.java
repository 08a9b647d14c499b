/*
 * Pairs a source's suggests container with the list of exceptions collected while producing it.
 * The list may be null when nothing failed, so readers must check for null.
 */
package com.yandex.suggest.composite;

import com.yandex.suggest.SuggestsContainer;

import java.util.List;
import java.util.Objects;

public class SuggestsSourceResult {
    public final SuggestsContainer mSuggestsContainer;
    public final List mSourcesProblemList;

    public SuggestsSourceResult(SuggestsContainer suggestsContainer, List sourcesProblemList) {
        mSuggestsContainer = suggestsContainer;
        mSourcesProblemList = sourcesProblemList;
    }

    public static SuggestsSourceResult createEmptyResult(String sourceType) {
        // The problem list is null here, not an empty list.
        return new SuggestsSourceResult(SuggestsContainer.createEmptyContainer(sourceType), null);
    }

    public final void toDebugShortString() {
        final SuggestsContainer suggestsContainer = mSuggestsContainer;
        final String sourceType = suggestsContainer.mSourceType;
        final int suggestCount = suggestsContainer.mSuggests.size();
        final int groupCount = suggestsContainer.mGroups.size();
        Objects.toString(mSourcesProblemList);
    }

    @Override
    public final String toString() {
        // With no recorded problems the output ends with mSourcesProblemList=null}.
        final StringBuilder builder = new StringBuilder();
        builder.append("SuggestsSourceResult{mSuggestsContainer=");
        builder.append(mSuggestsContainer);
        builder.append(", mSourcesProblemList=");
        builder.append(mSourcesProblemList);
        builder.append('}');
        return builder.toString();
    }
}
