/*
 * Marks a successful save as one shared INSTANCE value, which the trace serializer reads from the
 * per-data map.
 */
package ru.yandex.searchplugin.morda.analytics;

public final class CardSavingStatus$Status$OK {
    public static final CardSavingStatus$Status$OK INSTANCE = new CardSavingStatus$Status$OK();
}
