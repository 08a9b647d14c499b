package com.yandex.auth.browser.launcher;

/** Opens sign-in for the translator, which then translates between the two given languages. */
public interface TranslateAuthLauncher {
    void launchTranslateAuth(String targetLang, String sourceLang);
}
