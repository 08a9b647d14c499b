package com.yandex.browser.utils;

/**
 * The kinds of browsing data that the data cleaner can remove.
 */
public enum DataCleaner$Type {
    HISTORY,
    SITE_DATA,
    CACHE,
    WARNINGS,
    DOWNLOADS,
    TABS,
    SUGGEST_HISTORY,
    MASTER_PASSWORD,
    CREDIT_CARDS,
    AUTOFILL,
    NEURO_EDITOR
}
