/*
 * A search suggestion that always has hasFact false and canBeDefault true, and forwards every
 * other argument to SearchSuggest.
 */
package com.yandex.browser.autocomplete;

public final class WizardSuggest extends SearchSuggest {

    public WizardSuggest(String contents, int type, String destination,
            int[] highlightIndexes, int subtypes, String image, String secondContents,
            String secondAttribute) {
        super(contents, type, destination, highlightIndexes, subtypes, image, secondContents, false,
                secondAttribute, true);
    }
}
