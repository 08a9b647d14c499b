/*
 * Names the two kinds of card data whose saving is tracked; they serve as EnumMap keys.
 */
package ru.yandex.searchplugin.morda.analytics;

public enum CardSavingStatus$Data {
    LAYOUT,
    WRAPPER;
}
