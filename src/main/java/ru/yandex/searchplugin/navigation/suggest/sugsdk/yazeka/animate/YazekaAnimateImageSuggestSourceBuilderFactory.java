/*
 * Holds two lazily resolved dependencies, a source builder and a show predicate, for the animated
 * image suggest, without resolving either one.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.animate;

import com.yandex.yatagan.Lazy;

public final class YazekaAnimateImageSuggestSourceBuilderFactory {
    public final Lazy builder;
    public final Lazy showPredicate;

    public YazekaAnimateImageSuggestSourceBuilderFactory(
            Lazy builder,
            Lazy showPredicate) {
        this.builder = builder;
        this.showPredicate = showPredicate;
    }
}
