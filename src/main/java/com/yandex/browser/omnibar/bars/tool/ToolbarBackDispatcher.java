/*
 * Stores three dependency providers handed in at construction: one for the tab list controller,
 * one for the link library and one for the top toolbar.
 */
package com.yandex.browser.omnibar.bars.tool;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class ToolbarBackDispatcher {
    public final Yatagan$PilotServiceComponent$ProviderImpl mTabListController;
    public final Yatagan$PilotServiceComponent$ProviderImpl mLinkLibrary;
    public final Yatagan$PilotServiceComponent$ProviderImpl mTopToolbar;

    /**
     * Each provider is kept as given and is not resolved here.
     */
    public ToolbarBackDispatcher(Yatagan$PilotServiceComponent$ProviderImpl mTabListController,
            Yatagan$PilotServiceComponent$ProviderImpl mLinkLibrary,
            Yatagan$PilotServiceComponent$ProviderImpl mTopToolbar) {
        this.mTabListController = mTabListController;
        this.mLinkLibrary = mLinkLibrary;
        this.mTopToolbar = mTopToolbar;
    }
}
