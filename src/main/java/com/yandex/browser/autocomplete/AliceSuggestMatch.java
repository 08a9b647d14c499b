/*
 * Navigation suggest subtype that adds nothing and passes all six arguments straight to its
 * parent.
 */
package com.yandex.browser.autocomplete;

public final class AliceSuggestMatch extends NavigationSuggest {
    public AliceSuggestMatch(int i, int i2, String str, String str2, String str3, boolean z) {
        super(i, i2, str, str2, str3, z);
    }
}
