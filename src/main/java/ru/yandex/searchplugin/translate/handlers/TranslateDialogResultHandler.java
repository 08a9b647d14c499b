/*
 * Callback contract for receiving a chosen source and target language pair.
 */
package ru.yandex.searchplugin.translate.handlers;

public interface TranslateDialogResultHandler {

    void handleLangsUpdate(String sourceLang, String targetLang);
}
