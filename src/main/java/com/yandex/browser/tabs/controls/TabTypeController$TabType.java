package com.yandex.browser.tabs.controls;

/**
 * Declaration order matters: isPromptTab compares ordinals 9 and 10.
 */
public enum TabTypeController$TabType {
    DEFAULT,
    SERP,
    YAZEKA_CHAT,
    YAZEKA_VERTICAL,
    YAZEKA_NESTED_PAGE,
    TURBOAPP,
    TRANSLATE,
    BOOKS,
    BOOK_VIEWER,
    EDITOR,
    NEURO_TRANSLATOR,
    SECTIONS,
    WEATHER_SECTIONS,
    RHYTHM,
    MARKET,
    ALICE,
    PDF_VIEWER,
    // Read by ActiveScreenProvider; appended so that the ordinals above stay.
    NON_ALICE_CACHE,
    ALICE_STANDALONE;
}
