/*
 * Abstract widget card subtype that adds no members of its own.
 */
package ru.yandex.searchplugin.assistant.cards;

import ru.yandex.searchplugin.viewport.WidgetCard;

public abstract class MoreCard extends WidgetCard {
}
