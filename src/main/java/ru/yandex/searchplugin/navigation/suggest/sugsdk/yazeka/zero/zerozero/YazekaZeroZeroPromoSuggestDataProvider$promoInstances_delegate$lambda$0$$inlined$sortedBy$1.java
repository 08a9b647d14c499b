/*
 * Orders promos by ascending startTime through Kotlin's compareValues and returns zero for equal
 * start times, so a stable sort keeps their original order.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.zerozero;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class YazekaZeroZeroPromoSuggestDataProvider$promoInstances_delegate$lambda$0$$inlined$sortedBy$1
        implements Comparator<YazekaZeroZeroSuggestsData$Promo> {
    @Override
    public int compare(YazekaZeroZeroSuggestsData$Promo firstPromo, YazekaZeroZeroSuggestsData$Promo secondPromo) {
        return ComparisonsKt.compareValues(firstPromo.startTime, secondPromo.startTime);
    }
}
