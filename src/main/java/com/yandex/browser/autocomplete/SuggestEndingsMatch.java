/*
 * A search suggestion that also carries region endings, which take part in equality and hashing.
 * It can never be the default match.
 */
package com.yandex.browser.autocomplete;

import java.util.Arrays;

import ru.yandex.searchlib.region.RegionImpl;

public final class SuggestEndingsMatch extends SearchSuggest {
    public final RegionImpl[] mEndings;

    public final boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        return Arrays.equals(this.mEndings, ((SuggestEndingsMatch) o).mEndings);
    }

    public final int hashCode() {
        // Combines the values as endingsHash + 37 * baseHash, so a base hash of 10 and an endings
        // hash of 5 give 375.
        return Arrays.hashCode(this.mEndings) + (super.hashCode() * 37);
    }

    public SuggestEndingsMatch(String contents, int type, String destination, int[] highlightIndexes, int subtypes, String image, String secondContents, boolean hasFact, String secondAttribute, RegionImpl[] endings) {
        super(contents, type, destination, highlightIndexes, subtypes, image, secondContents, hasFact, secondAttribute, false);
        this.mEndings = endings;
    }
}
