/*
 * A contract for tab-list back handling: observers register, and handleBackPressed reports whether
 * a press was consumed.
 */
package com.yandex.browser.tabs.tablist.onbackpressed;

import ru.yandex.searchplugin.tabs.SearchAppTabManager$$ExternalSyntheticLambda0;

public interface OnBackPressedHandler {
    void addOnBackPressedObserver(SearchAppTabManager$$ExternalSyntheticLambda0 onBackPressedObserver);

    boolean handleBackPressed();
}
