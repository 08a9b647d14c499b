/*
 * Reports a tab-loading start to the tab view controller when browser controls change size, but
 * only for the helper's tab while that tab is still attached and current.
 */
package com.yandex.browser.tabs.tablist;

import com.yandex.browser.tablist.view.TabsViewController;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.controls.BrowserControl$SizeObserver;

public final class TabListTabLoadingHandler$BrowserControlsObserver implements BrowserControl$SizeObserver {
    public final TabListTabLoadingHandler owner;
    public final TabHelper mTabHelper;

    public TabListTabLoadingHandler$BrowserControlsObserver(TabListTabLoadingHandler owner, TabHelper mTabHelper) {
        this.owner = owner;
        this.mTabHelper = mTabHelper;
    }

    @Override
    public final void onControlSizeChanged() {
        // The reference comparison skips stale helpers whose tab is no longer the owner's
        // aliceLanguage value, and skips detached helpers entirely.
        if (!this.mTabHelper.mIsDetached && this.mTabHelper.mBaseTab == (BaseTabController) owner.aliceLanguage) {
            ((TabsViewController) this.owner.coroutineDispatchers).onTabLoadingStarted(this.mTabHelper);
        }
    }
}
