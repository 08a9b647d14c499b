/*
 * A suggest model with type 1005, the code the URL-actions holder provider matches on. It carries
 * the user's query for its row.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.urlactions;

import com.yandex.suggest.model.BaseSuggest;

public final class UrlActionsSuggest extends BaseSuggest {
    public final String query;

    @Override
    public final int getType() {
        return 1005;
    }

    public UrlActionsSuggest(String query) {
        // The text is empty, and the URL_ACTIONS constant fills both string slots that follow it.
        super("", UrlActionsSuggestSource.LOG_SUGGEST_TYPE, UrlActionsSuggestSource.LOG_SUGGEST_TYPE, false);
        this.query = query;
    }
}
