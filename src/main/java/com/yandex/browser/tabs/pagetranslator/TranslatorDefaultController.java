/*
 * No-op translator controller shared through its single INSTANCE: it reports translator mode and
 * both buttons as off and ignores observers and mode switches, so callers always get a usable
 * controller.
 */
package com.yandex.browser.tabs.pagetranslator;

import com.yandex.browser.tabs.moderntranslator.TranslateTabBindingImpl;

public final class TranslatorDefaultController implements TranslatorController {
    public static final TranslatorDefaultController INSTANCE = new TranslatorDefaultController();

    @Override
    public final boolean isInTranslatorMode() {
        return false;
    }

    @Override
    public final boolean isMenuTranslatorButtonEnabled() {
        return false;
    }

    @Override
    public final boolean isOmniboxTranslatorButtonEnabled() {
        return false;
    }

    @Override
    public final void addObserver(TranslateTabBindingImpl.TranslatorObserver modernTranslatorResultObserver) {
    }

    @Override
    public final void removeObserver(TranslateTabBindingImpl.TranslatorObserver modernTranslatorResultObserver) {
    }

    @Override
    public final void switchTranslatorMode(int mode) {
    }
}
