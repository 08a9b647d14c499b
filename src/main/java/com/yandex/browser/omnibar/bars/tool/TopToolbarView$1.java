/*
 * Forwards each tab list top-bar color change to the toolbar container's background, ignoring the
 * animated flag so the new color applies at once.
 */
package com.yandex.browser.omnibar.bars.tool;

import com.yandex.browser.tablist.view.TabListBarsColorChangedListener;

public final class TopToolbarView$1 implements TabListBarsColorChangedListener {
    public final TopToolbarView mToolbarView;

    public TopToolbarView$1(TopToolbarView topToolbarView) {
        this.mToolbarView = topToolbarView;
    }

    @Override
    public final void onTabListTopColorChanged(int color, boolean animated) {
        this.mToolbarView.mContainer.setBackgroundColor(color);
    }
}
