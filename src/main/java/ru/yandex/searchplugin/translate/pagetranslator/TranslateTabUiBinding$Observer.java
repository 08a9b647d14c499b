/*
 * Callback interface for when the UI delegate is ready, when the translate step changes (with an
 * animation flag), and when the UI resets.
 */
package ru.yandex.searchplugin.translate.pagetranslator;

public interface TranslateTabUiBinding$Observer {
    void onDelegateReady();

    void onTranslateStepChanged(final int oldStep, final int newStep, final boolean animated);

    void onTranslateUIReset(final int step);
}
