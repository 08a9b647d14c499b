package ru.yandex.searchplugin.tabs;

/**
 * Interface with no members, so any class can implement it without code.
 */
public interface Tab {
}
