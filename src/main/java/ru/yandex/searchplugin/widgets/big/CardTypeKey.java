package ru.yandex.searchplugin.widgets.big;

/**
 * Values registered in SubWidgetFactoryImpl run from 0 to 5, one per card class.
 */
public final class CardTypeKey {
    // Selects the sub-widget builder registered for a card class.
    public final int mBuilderKind;

    public CardTypeKey(int i) {
        this.mBuilderKind = i;
    }
}
