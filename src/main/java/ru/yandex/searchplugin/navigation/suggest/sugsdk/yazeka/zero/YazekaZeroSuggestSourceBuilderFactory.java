/*
 * Holds a single raw lazy handle to the zero-suggest source builder and never resolves it itself;
 * it only exposes the field.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero;

import com.yandex.yatagan.Lazy;

public final class YazekaZeroSuggestSourceBuilderFactory {

    public final Lazy yazekaZeroSuggestSourceBuilderProvider;

    public YazekaZeroSuggestSourceBuilderFactory(final Lazy yazekaZeroSuggestSourceBuilderProvider) {
        this.yazekaZeroSuggestSourceBuilderProvider = yazekaZeroSuggestSourceBuilderProvider;
    }
}
