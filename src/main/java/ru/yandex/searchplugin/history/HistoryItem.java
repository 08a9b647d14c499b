/*
 * Immutable pair of a history query text and its time value.
 */
package ru.yandex.searchplugin.history;

public final class HistoryItem {
    public final String text;
    public final long when;

    public HistoryItem(final String text, final long when) {
        this.text = text;
        this.when = when;
    }
}
