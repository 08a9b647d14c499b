/*
 * Holds three lazily supplied dependencies for back handling: the tab list controller, the link
 * library and the top toolbar. The constructor only stores them and never calls get on them.
 */
package com.yandex.browser.omnibar.bars.tool;

import com.yandex.yatagan.Lazy;

public final class ToolbarBackDispatcher {
    public final Lazy mTabListController;
    public final Lazy mLinkLibrary;
    public final Lazy mTopToolbar;

    public ToolbarBackDispatcher(Lazy mTabListController,
            Lazy mLinkLibrary,
            Lazy mTopToolbar) {
        this.mTabListController = mTabListController;
        this.mLinkLibrary = mLinkLibrary;
        this.mTopToolbar = mTopToolbar;
    }
}
