/*
 * Search query listener that is also told when the toolbar search opens and closes.
 */
package com.yandex.browser.omnibar.bars.tool;

import androidx.appcompat.widget.SearchView;

public interface TopToolbarView$SearchListener extends SearchView.OnQueryTextListener {
    void onSearchClosed();

    void onSearchOpened();
}
