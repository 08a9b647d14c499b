/*
 * Declares an interface with no methods, so implementing it adds no behavior.
 */
package ru.yandex.searchplugin.morda.storage;

public interface MordaCardsSelector {
}
