/*
 * Pairs start and close calls for a dialog and for its separate language-choice screen.
 */
package ru.yandex.searchplugin.translate.views;

public interface TranslateDialogView {
    void startDialog();

    void closeDialog();

    void startDialogLangs();

    void closeDialogLangs();
}
