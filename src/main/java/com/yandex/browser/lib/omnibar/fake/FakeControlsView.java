package com.yandex.browser.lib.omnibar.fake;

import android.view.View;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.omnibar.bars.bottombar.fake.FakeTitleBar;

public interface FakeControlsView {

    int getExtraHeight();

    View getRoot();

    FakeTitleBar getTitleBar();

    /**
     * The extra area is switched on separately for the collapsed and expanded omnibar states.
     */
    boolean isExtraEnabledInCollapsedOmni();

    boolean isExtraEnabledInExpandedOmni();

    void mimicFor(TabController tabController);
}
