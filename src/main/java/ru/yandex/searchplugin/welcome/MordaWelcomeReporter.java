package ru.yandex.searchplugin.welcome;

/**
 * Holds no members; declared final so it cannot be subclassed.
 */
public final class MordaWelcomeReporter {
}
