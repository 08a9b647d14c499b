/*
 * Declares no members; SearchHistoryManager implements it as its history manager type.
 */
package ru.yandex.searchplugin.history;

public interface HistoryManager {
}
