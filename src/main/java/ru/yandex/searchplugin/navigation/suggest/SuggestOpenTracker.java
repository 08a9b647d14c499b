/*
 * Holds two mutable boolean flags, both false at first, that callers set and read; it has no
 * logic.
 */
package ru.yandex.searchplugin.navigation.suggest;

public final class SuggestOpenTracker {
    public boolean isOpened;
    public boolean wasOpenedAtLeastOnce;
}
