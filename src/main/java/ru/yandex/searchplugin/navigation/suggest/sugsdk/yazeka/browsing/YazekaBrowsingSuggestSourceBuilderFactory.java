/*
 * Holds the lazily resolved browsing source builder together with a lazily resolved sources
 * reducer, without resolving either one.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.browsing;

import com.yandex.yatagan.Lazy;

public final class YazekaBrowsingSuggestSourceBuilderFactory {
    public final Lazy yazekaBrowsingSuggestSourceBuilder;
    public final Lazy yazekaBrowsingSuggestSourcesReducer;

    public YazekaBrowsingSuggestSourceBuilderFactory(
            Lazy yazekaBrowsingSuggestSourceBuilder,
            Lazy yazekaBrowsingSuggestSourcesReducer
    ) {
        this.yazekaBrowsingSuggestSourceBuilder = yazekaBrowsingSuggestSourceBuilder;
        this.yazekaBrowsingSuggestSourcesReducer = yazekaBrowsingSuggestSourcesReducer;
    }
}
