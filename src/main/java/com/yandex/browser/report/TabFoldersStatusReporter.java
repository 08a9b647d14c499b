/*
 * Holds the tab model adapter given at construction and has no behaviour of its own.
 */
package com.yandex.browser.report;

import com.yandex.browser.tabs.navigation.TabModelAdapter;

public final class TabFoldersStatusReporter {
    public final TabModelAdapter tabModel;

    public TabFoldersStatusReporter(TabModelAdapter tabModel) {
        this.tabModel = tabModel;
    }

}
