/*
 * Holds the toolbar click reporter passed to its constructor and exposes it unchanged as a public
 * final field.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.browser.tabs.navigation.complexnav.ToolbarButtonClickReporter;

public final class TabManagerClickReporterProxy {
    public final ToolbarButtonClickReporter toolbarButtonClickReporter;

    public TabManagerClickReporterProxy(ToolbarButtonClickReporter tabNavigationToolbarClickReporter) {
        this.toolbarButtonClickReporter = tabNavigationToolbarClickReporter;
    }
}
