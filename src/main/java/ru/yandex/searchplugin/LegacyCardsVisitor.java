package ru.yandex.searchplugin;

/**
 * What a visit of the widget's legacy card slots gives back: one answer when a legacy card is
 * found, another when none is.
 */
public abstract class LegacyCardsVisitor {
    public abstract Object visitFound();

    public abstract Object visitNotFound();
}
