/*
 * Hooks a bottom navigation toolbar up to tab sync reporting by adding a listener, built from the
 * reporter, to the toolbar provider when the object is constructed. Its tab-dependency callback
 * does nothing.
 */
package com.yandex.browser.omnibar.bars.address.animation;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.omnibar.OmnibarViewController$$ExternalSyntheticLambda1;

import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider;

public final class SearchAppBottomBarAnimator
    implements TabDependenciesCreate
{
    /**
     * Kept after construction; the constructor uses it once to attach the listener.
     */
    public final BottomNavigationToolbarViewProvider viewProvider;

    public SearchAppBottomBarAnimator(TabSyncerReporter tabSyncerReporter,
            BottomNavigationToolbarViewProvider viewProvider)
    {
        this.viewProvider = viewProvider;
        // Registration happens only here, so a provider built without this class gets no listener.
        // The listener is created with the reporter and the selector value 11.
        viewProvider.addListener(new OmnibarViewController$$ExternalSyntheticLambda1(tabSyncerReporter, 11));
    }

    public final void onTabDependenciesCreate()
    {
    }
}
