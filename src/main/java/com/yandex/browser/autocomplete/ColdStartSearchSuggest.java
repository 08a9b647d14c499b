/*
 * SearchSuggest subtype for cold start results; its constructor forwards every argument unchanged
 * to SearchSuggest.
 */
package com.yandex.browser.autocomplete;

public final class ColdStartSearchSuggest extends SearchSuggest {
    /**
     * Shared zero-length array that ColdStartAutoCompleteProvider passes as highlightIndexes.
     */
    public static final int[] HIGHLIGHT_INDEXES = new int[0];

    public ColdStartSearchSuggest(String contents, int matchType, String fillIntoEdit, int[] highlightIndexes, int rank,
            String destinationUrl, String description, boolean starred, String richResultRaw, boolean deletable) {
        super(contents, matchType, fillIntoEdit, highlightIndexes, rank, destinationUrl, description, starred,
                richResultRaw, deletable);
    }
}
