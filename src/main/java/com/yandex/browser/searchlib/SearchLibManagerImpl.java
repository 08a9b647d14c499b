/*
 * Implements SearchLibManager by forwarding init to the search library controller supplied at
 * construction. It adds no state or checks of its own.
 */
package com.yandex.browser.searchlib;

import ru.yandex.searchplugin.SearchLibController;

public final class SearchLibManagerImpl implements SearchLibManager {
    public final SearchLibController controller;

    public SearchLibManagerImpl(final SearchLibController controller) {
        this.controller = controller;
    }

    @Override
    public final void init() {
        controller.init();
    }
}
