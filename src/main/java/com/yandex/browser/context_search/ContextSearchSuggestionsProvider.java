/*
 * Passes the suggestion array unchanged to the callback that the caller supplies; the static
 * method does nothing except make that one call.
 */
package com.yandex.browser.context_search;

public final class ContextSearchSuggestionsProvider {

    public interface Callback {
        void onSuggestsReceived(String[] suggests);
    }

    public static void onSuggestsReceived(
                                          final Callback callback,
                                          final String[] suggests) {

        callback.onSuggestsReceived(suggests);
    }
}
