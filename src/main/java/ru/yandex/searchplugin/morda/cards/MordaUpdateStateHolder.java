/*
 * Empty final class that holds no state and no behaviour.
 */
package ru.yandex.searchplugin.morda.cards;

public final class MordaUpdateStateHolder {
}
