/*
 * Keeps a set of layout elements marked as broken and answers membership queries. Each positive
 * answer is reported to the cards tracer as a "LAYOUT" error.
 */
package ru.yandex.searchplugin.morda;

import androidx.collection.ArraySet;

import ru.yandex.json.HomeLayoutElement;
import ru.yandex.searchplugin.morda.analytics.MordaCardsTracer;

public final class MordaBrokenCardsInventory {
    public final MordaCardsTracer mordaCardsTracer;
    public final ArraySet<HomeLayoutElement> brokenCards;

    public MordaBrokenCardsInventory(MordaCardsTracer mordaCardsTracer) {
        this.mordaCardsTracer = mordaCardsTracer;
        // The set starts empty. Entries can only come in through the public field, since this
        // class never adds any.
        brokenCards = new ArraySet<>(0);
    }

    public boolean isCardBroken(HomeLayoutElement element) {
        final boolean result = brokenCards.contains(element);
        if (result) {
            // The trace fires on every query that finds the element, so checking the same element
            // twice reports it twice.
            mordaCardsTracer.traceError("LAYOUT", element.id, "broken");
        }
        return result;
    }
}
