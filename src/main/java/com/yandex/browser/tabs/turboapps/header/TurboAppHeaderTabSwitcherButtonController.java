/*
 * Drives the tab switcher button in the turbo app header. The constructor looks up the button in
 * the header view, attaches a click listener built around this controller, applies the current
 * dark theme state, and registers an observer for later theme changes. A tab count observer is
 * also created around this controller. updateTabsCount pushes the count from the tab count
 * provider into the button.
 */
package com.yandex.browser.tabs.turboapps.header;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.lib.tab.TabCountProvider;
import com.yandex.browser.tabs.ChromiumTabClickListener;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabModelObservableAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.search2bro.TabSwitcherButton;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeUtilsAsFlowObserver;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

public final class TurboAppHeaderTabSwitcherButtonController {
    public final Activator activator;
    public final Lazy linkLibrary;
    public final TurboAppHeaderTabSwitcherButtonController$TabCountObserver tabCountObserver;
    public final TabCountProvider tabCountProvider;
    public final TabManager tabManager;
    public final TabModelAdapter tabModel;
    public final TabModelObservableAdapter tabModelObservable;
    public final TabNavigationEvents tabNavigationEvents;
    public final Lazy reporter;
    public final Lazy resultController;
    public final Lazy abroHistograms;
    public final BrowserTurboAppHeaderViewProvider turboAppHeaderView;

    public TurboAppHeaderTabSwitcherButtonController(BrowserTurboAppHeaderViewProvider turboAppHeaderViewProvider, Activator activator, TabManager tabManager, TabModelAdapter tabModelAdapter, TabModelObservableAdapter tabModelObservableAdapter, Lazy linkLibrary, Lazy reporter, Lazy resultController, Lazy abroHistograms, TabNavigationEvents tabNavigationEvents, TabCountProvider tabCountProvider, DarkTheme darkTheme) {
        this.turboAppHeaderView = turboAppHeaderViewProvider;
        this.activator = activator;
        this.tabManager = tabManager;
        this.tabModel = tabModelAdapter;
        this.tabModelObservable = tabModelObservableAdapter;
        this.reporter = reporter;
        this.resultController = resultController;
        this.abroHistograms = abroHistograms;
        this.linkLibrary = linkLibrary;
        this.tabNavigationEvents = tabNavigationEvents;
        this.tabCountProvider = tabCountProvider;
        // The observer is created once per controller and held in a field. This constructor does
        // not register it anywhere.
        this.tabCountObserver = new TurboAppHeaderTabSwitcherButtonController$TabCountObserver(this);
        TabSwitcherButton tabSwitcherButton = (TabSwitcherButton) turboAppHeaderViewProvider.findViewById(R.id.bro_turbo_app_tab_header_tabswitcher);
        tabSwitcherButton.setOnClickListener(new ChromiumTabClickListener(this, 18));
        // The starting theme is applied directly from isEnabled(), so the button matches the theme
        // before any change reaches the observer registered next.
        tabSwitcherButton.setDarkThemeEnabled(darkTheme.isEnabled());
        darkTheme.addObserver(new DarkThemeUtilsAsFlowObserver(5, tabSwitcherButton, darkTheme));
    }

    /**
     * Looks the button up again on each call instead of caching it, and replaces whatever count it
     * showed with the provider's current value. Repeated calls just redraw the same number.
     */
    public final void updateTabsCount() {
        ((TabSwitcherButton) this.turboAppHeaderView.findViewById(R.id.bro_turbo_app_tab_header_tabswitcher)).setTabCount(this.tabCountProvider.getTabCount());
    }
}
