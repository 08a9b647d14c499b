/*
 * Callback interface told when translation becomes available, when detection completes, or when
 * translation mode is toggled.
 */
package ru.yandex.searchplugin.translate.pagetranslator;

public interface TranslateTabBinding$Observer {
    void onAvailabilityChanged(final boolean available);

    void onDetectionCompleted();

    void onTranslationModeChanged(final boolean translationMode);
}
