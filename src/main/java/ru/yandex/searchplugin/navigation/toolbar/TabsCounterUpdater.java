/*
 * When tab dependencies are created, refreshes toolbar button type 7 once and subscribes to the
 * tab counter observable so that later counter changes refresh that same button again.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.tabs.search2bro.MordaTabCounterUpdater$$ExternalSyntheticLambda0;

public final class TabsCounterUpdater implements TabDependenciesCreate {
    public final BottomNavigationToolbarViewProvider mViewProvider;

    public final TabCounterUpdateObservable mTabCounterUpdateObservable;

    @Override
    public final void onTabDependenciesCreate() {
        this.mViewProvider.updateToolbarButtonSafely(7);
        // Class id 2 sends this observer to the default branch of notifyTabCounterChanged, which
        // calls updateToolbarButtonSafely(7) on this instance's view provider.
        this.mTabCounterUpdateObservable.addObserver(new MordaTabCounterUpdater$$ExternalSyntheticLambda0(this, 2));
    }

    public TabsCounterUpdater(BottomNavigationToolbarViewProvider viewProvider, TabCounterUpdateObservable tabCounterUpdateObservable) {
        this.mViewProvider = viewProvider;
        this.mTabCounterUpdateObservable = tabCounterUpdateObservable;
    }
}
