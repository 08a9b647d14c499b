/*
 * A shared placeholder match whose destination and contents are both empty strings. The static
 * block runs after sInstance is created.
 */
package com.yandex.browser.autocomplete;

public final class NullAutoCompleteMatch extends AutoCompleteMatch {

    public static final NullAutoCompleteMatch sInstance =
            new NullAutoCompleteMatch();

    @Override
    public final String getDestination() {
        return "";
    }

    static {
        sInstance.contents = "";
    }
}
