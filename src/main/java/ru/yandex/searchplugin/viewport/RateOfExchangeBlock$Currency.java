package ru.yandex.searchplugin.viewport;

/**
 * Currencies a rate block can name; JSON carries each as its constant name.
 */
public enum RateOfExchangeBlock$Currency {
    EUR,
    USD,
    RUR,
    UAH,
    BYR,
    KZT,
    TRY
}
