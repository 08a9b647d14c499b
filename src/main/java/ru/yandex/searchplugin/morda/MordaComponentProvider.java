package ru.yandex.searchplugin.morda;

/**
 * Gives access to the {@link Yatagan$MordaComponent}.
 */
public interface MordaComponentProvider {
    Yatagan$MordaComponent getMordaComponent();
}
