/*
 * A search suggestion carrying a destination, an optional image, second-line text, a fact flag and
 * highlight indexes. Equality and hashing add the highlight array to the base match.
 */
package com.yandex.browser.autocomplete;

import java.util.Arrays;

public class SearchSuggest extends AutoCompleteMatch {
    public final String destination;
    public final boolean hasFact;
    public final String image;
    public final String secondAttribute;
    public final String secondContents;

    public final int[] contentsHighlightIndexes;

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        SearchSuggest suggest = (SearchSuggest) o;
        // The arrays are compared element by element, so two distinct arrays {0, 3} are equal, and
        // two null arrays are equal too.
        return Arrays.equals(contentsHighlightIndexes, suggest.contentsHighlightIndexes);
    }

    public final String getDestination() {
        return destination;
    }

    public int hashCode() {
            // Arrays.hashCode gives 0 for a null array, so a suggestion without highlights still
            // hashes.
            return contents.hashCode() * 37 + Arrays.hashCode(contentsHighlightIndexes);
    }

    public SearchSuggest(String contents, int type,
            String destination, int[] highlightIndexes,
            int subtypes, String image, String secondContents, boolean hasFact,
            String secondAttribute, boolean canBeDefault) {
        super(contents, canBeDefault, type, subtypes);
        this.destination = destination == null ? "" : destination;
        // The caller's array is stored without a copy, so changing it later changes equals and
        // hashCode.
        this.contentsHighlightIndexes = highlightIndexes;
        this.image = image;
        this.secondContents = secondContents;
        this.hasFact = hasFact;
        this.secondAttribute = secondAttribute;
    }
}
