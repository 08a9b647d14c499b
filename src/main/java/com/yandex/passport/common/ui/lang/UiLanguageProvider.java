package com.yandex.passport.common.ui.lang;

/** The language that passport's screens and pages are shown in. */
public interface UiLanguageProvider {
    UiLanguage getUiLanguage();
}
