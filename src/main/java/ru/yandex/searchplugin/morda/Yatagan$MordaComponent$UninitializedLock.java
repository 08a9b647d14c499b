package ru.yandex.searchplugin.morda;

/**
 * Marks a component field whose instance is not created yet; it carries no state.
 */
public final class Yatagan$MordaComponent$UninitializedLock {
}
