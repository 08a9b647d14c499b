/*
 * Maps suggest type 1005 to a new URL-actions view holder with holder type 1. Every other type
 * gets null and holder type 0.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.urlactions;

import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;

public final class UrlActionsSuggestViewHolderProvider implements SuggestViewHolderProvider {
    @Override
    public final BaseSuggestViewHolder provideHolder(int suggestType) {
        if (suggestType != 1005) {
            return null;
        }
        return new UrlActionsSuggestViewHolder();
    }

    @Override
    public final int getHolderType(int suggestType) {
        return suggestType == 1005 ? 1 : 0;
    }
}
