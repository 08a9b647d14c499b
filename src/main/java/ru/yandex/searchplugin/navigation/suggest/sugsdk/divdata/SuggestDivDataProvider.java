/*
 * Gives the div data suggest source access to the morda data provider, whose mutableData
 * DivDataSuggestSource observes for card data.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.divdata;

import androidx.annotation.NonNull;

import ru.yandex.searchplugin.morda.data.MordaDataProvider;

public final class SuggestDivDataProvider {
    @NonNull
    public final MordaDataProvider mordaDataProvider;

    public SuggestDivDataProvider(@NonNull MordaDataProvider mordaDataProvider) {
        this.mordaDataProvider = mordaDataProvider;
    }
}
