/*
 * Connects the Alice tab's page-scenario handling to the browser's tracking of the active tab. The
 * constructor stores the active-tab provider, the observable, the scenario holder and the
 * page-scenario delegate. It then builds an observer bound to this controller. That observer is
 * registered with the observable only when native tab dependencies are created, so it receives no
 * active-tab events before that callback.
 */
package com.yandex.alice.quark;

import com.yandex.alice.scenario.PageScenarioDelegate;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.lib.tab.helpers.ActiveTabObservable;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.tablist.TabFolderBottomsheetController$AliceWebUiActiveTabObserver;

public final class AliceTabCapabilityController implements TabDependenciesCreateWithNative {
    public final ActiveTabProvider activeTabProvider;
    public final ActiveTabObservable activeTabObservable;
    public final AliceTabPageScenarioHolder aliceTabPageScenarioHolder;
    public final TabFolderBottomsheetController$AliceWebUiActiveTabObserver activeTabObserver;
    public final PageScenarioDelegate pageScenarioDelegate;

    /**
     * Takes the concrete ActiveTabHolder but stores it only through the ActiveTabProvider
     * interface.
     */
    public AliceTabCapabilityController(ActiveTabHolder activeTabProvider,
                                        ActiveTabObservable activeTabObservable,
                                        AliceTabPageScenarioHolder aliceTabPageScenarioHolder,
                                        PageScenarioDelegate pageScenarioDelegate) {
        this.activeTabProvider = activeTabProvider;
        this.activeTabObservable = activeTabObservable;
        this.aliceTabPageScenarioHolder = aliceTabPageScenarioHolder;
        this.pageScenarioDelegate = pageScenarioDelegate;

        // The observer receives this controller while it is still being constructed. Every field
        // it could read is assigned above, so keep this line last.
        this.activeTabObserver = new TabFolderBottomsheetController$AliceWebUiActiveTabObserver(this, 1);
    }

    @Override
    public final void onTabDependenciesCreateWithNative() {
        // Until this runs, the observer built in the constructor hears no active-tab changes.
        this.activeTabObservable.addObserver(this.activeTabObserver);
    }
}
