/*
 * Requests the Alice web UI controller the first time the active tab's search-app component
 * reports its Alice sheet as open. When tab dependencies are created with native code, it
 * subscribes to active-tab changes and checks the current tab at once. Each check builds the tab's
 * context Alice state and, if the sheet is open, asks the provider for the controller and stops
 * observing. Subscribing before the first check matters, because a successful first check removes
 * the observer and must find it already registered.
 */
package com.yandex.browser.alice.webui;

import com.yandex.browser.SearchAppWebTabComponentImpl;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.lib.tab.helpers.ActiveTabObservable;
import com.yandex.browser.pilot.impl.di.PilotServiceProviderImpl;
import com.yandex.browser.session.tabstates.api.params.ContextAliceState;
import com.yandex.browser.tabs.alice.ContextAliceStateHolderImpl;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.tablist.AliceWebUiActiveTabObserver;

public final class AliceWebUiControllerInitializer implements TabDependenciesCreateWithNative {
    public final ActiveTabProvider activeTabProvider;
    public final PilotServiceProviderImpl aliceWebUiController;
    public final AliceWebUiActiveTabObserver activeTabObserver;
    public final ActiveTabObservable activeTabObservable;

    public AliceWebUiControllerInitializer(PilotServiceProviderImpl pilotServiceProviderImpl, ActiveTabHolder activeTabHolder, ActiveTabObservable observable) {
        this.aliceWebUiController = pilotServiceProviderImpl;
        this.activeTabProvider = activeTabHolder;
        this.activeTabObservable = observable;
        // The same observer instance is added in onTabDependenciesCreateWithNative and removed
        // once the controller has been requested.
        this.activeTabObserver = new AliceWebUiActiveTabObserver(this, 3);
    }

    public final void maybeCreateForActiveTab() {
        ContextAliceState state;
        // A null active tab or null component ends the check with nothing done, leaving the
        // observer registered for the next active-tab change.
        TabController value = this.activeTabProvider.getValue();
        if (value != null) {
            TabComponent component = value.getComponent();
            if (component != null) {
                // Components of any other type yield a null state, so such tabs never trigger
                // creation.
                SearchAppWebTabComponentImpl searchAppWebTabComponentImpl = component instanceof SearchAppWebTabComponentImpl ? (SearchAppWebTabComponentImpl) component : null;
                if (searchAppWebTabComponentImpl != null) {
                    ContextAliceStateHolderImpl holder2 = searchAppWebTabComponentImpl.cacheContextAliceStateHolderImpl();
                    // The state is rebuilt from the holder's current url and sheet flag on every
                    // check, so it reflects the latest values.
                    state = holder2.factory.createContextAliceState(holder2.url, holder2.sheetOpen);
                } else {
                    state = null;
                }
                if (state != null && state.isSheetOpen()) {
                    // Creating the controller once is enough; stop tracking active tab changes afterwards.
                    this.aliceWebUiController.get();
                    AliceWebUiActiveTabObserver activeTabObserver = this.activeTabObserver;
                    this.activeTabObservable.observerList.removeObserver(activeTabObserver);
                }
            }
        }
    }

    @Override // com.yandex.browser.bootstrap.TabDependenciesCreateWithNative
    public final void onTabDependenciesCreateWithNative() {
        AliceWebUiActiveTabObserver activeTabObserver = this.activeTabObserver;
        this.activeTabObservable.addObserver(activeTabObserver);
        maybeCreateForActiveTab();
    }
}
