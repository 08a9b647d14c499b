/*
 * Pairs start and close calls for the recognition language list, and closes recognition with a
 * flag saying whether the user caused it.
 */
package ru.yandex.searchplugin.translate.views;

public interface TranslateOcrView {

    void startRecognitionLangs();

    void closeRecognitionLangs();

    void closeRecognition(boolean isUser);
}
