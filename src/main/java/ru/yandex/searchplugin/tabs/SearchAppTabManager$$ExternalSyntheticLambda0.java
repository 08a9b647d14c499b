package ru.yandex.searchplugin.tabs;

/**
 * The back-press observer the tab list and chat list handlers keep and call: SearchAppTabManager
 * registers its onBackPressed under this type.
 */
public interface SearchAppTabManager$$ExternalSyntheticLambda0 {
    void onBackPressed();
}
