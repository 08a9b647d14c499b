/*
 * Common base of the cards, requiring each concrete card to report an int id.
 */
package ru.yandex.searchplugin.viewport;

public abstract class WidgetCard {
    public abstract int getId();
}
