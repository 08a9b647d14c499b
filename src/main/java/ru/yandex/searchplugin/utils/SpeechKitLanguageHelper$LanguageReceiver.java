package ru.yandex.searchplugin.utils;

/**
 * Receives the speech recognition languages: their display names and their codes, in the same
 * order (AliceLanguageReceiver is the one in the files).
 */
public interface SpeechKitLanguageHelper$LanguageReceiver {
    void onLanguages(CharSequence[] names, CharSequence[] codes);
}
