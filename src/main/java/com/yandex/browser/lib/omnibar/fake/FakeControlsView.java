/*
 * Interface for a view that exposes its root View, a title bar tile and an extra height, reports
 * whether the extra part is enabled in collapsed and in expanded omnibar states, and takes a
 * TabController through mimicFor.
 */
package com.yandex.browser.lib.omnibar.fake;

import android.view.View;

import androidx.pdf.view.TileBoard$Tile;

import com.yandex.browser.lib.tab.TabController;

public interface FakeControlsView {

    int getExtraHeight();

    View getRoot();

    TileBoard$Tile getTitleBar();

    boolean isExtraEnabledInCollapsedOmni();

    boolean isExtraEnabledInExpandedOmni();

    void mimicFor(TabController tabController);
}
