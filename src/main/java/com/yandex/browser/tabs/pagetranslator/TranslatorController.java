/*
 * Contract for a tab's page translator: result observers are added and removed, translator mode is
 * queried and switched by an integer mode, and menu and omnibox button availability is checked.
 */
package com.yandex.browser.tabs.pagetranslator;

import com.yandex.browser.tabs.moderntranslator.TranslateTabBindingImpl;

public interface TranslatorController {
    void addObserver(TranslateTabBindingImpl.TranslatorObserver modernTranslatorResultObserver);

    boolean isInTranslatorMode();

    boolean isMenuTranslatorButtonEnabled();

    boolean isOmniboxTranslatorButtonEnabled();

    void removeObserver(TranslateTabBindingImpl.TranslatorObserver modernTranslatorResultObserver);

    void switchTranslatorMode(int mode);
}
