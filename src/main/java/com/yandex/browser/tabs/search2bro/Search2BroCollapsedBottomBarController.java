/*
 * Connects the collapsed bottom bar view provider to the omnibox collapse controller. The
 * constructor only stores both; the listener is attached later, when tab dependencies are created.
 */
package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.omnibar.OmnibarViewController$$ExternalSyntheticLambda1;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;

public final class Search2BroCollapsedBottomBarController implements TabDependenciesCreate {
    public final OmniboxCollapseController mCollapseController;
    public final Search2BroCollapsedBottomBarViewProvider mViewProvider;

    public Search2BroCollapsedBottomBarController(Search2BroCollapsedBottomBarViewProvider viewProvider, OmniboxCollapseController omniboxCollapseController) {
        this.mViewProvider = viewProvider;
        this.mCollapseController = omniboxCollapseController;
    }

    @Override
    public final void onTabDependenciesCreate() {
        // The listener captures this controller, so it can reach both stored fields whenever the
        // provider notifies it.
        this.mViewProvider.addListener(new OmnibarViewController$$ExternalSyntheticLambda1(this, 26));
    }
}
