/*
 * Observer that ignores the value it is given and asks the held RootBookmarksFragment to refresh
 * its header; onShow registers it with the sync promo controller.
 */
package com.yandex.browser.tabgroups.bookmarks;

import com.yandex.div.core.util.Observer;

public final /* synthetic */ class RootBookmarksFragment$$ExternalSyntheticLambda0 implements Observer {
    public final /* synthetic */ RootBookmarksFragment f$0;

    public /* synthetic */ RootBookmarksFragment$$ExternalSyntheticLambda0(RootBookmarksFragment rootFragment) {
        this.f$0 = rootFragment;
    }

    @Override
    public final void invoke(Object obj) {
        this.f$0.updateHeader();
    }
}
