/*
 * Holds one Lazy received at construction and exposes it as a public final field that cannot be
 * reassigned.
 */
package com.yandex.browser.choicescreen;

import com.yandex.yatagan.Lazy;


public final class SearchAppChoiceScreenFlagOverrides {
    public final Lazy choiceScreenFlagOverrides;

    public SearchAppChoiceScreenFlagOverrides(Lazy choiceScreenFlagOverrides) {
        this.choiceScreenFlagOverrides = choiceScreenFlagOverrides;
    }
}
