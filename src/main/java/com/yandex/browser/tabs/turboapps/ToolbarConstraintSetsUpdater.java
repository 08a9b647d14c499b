package com.yandex.browser.tabs.turboapps;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.yandex.browser.omnibar.bars.tool.ToolbarLayoutUpdater;
import com.yandex.browser.utils.LazyString;

/**
 * The tab list toolbar's portrait and landscape constraint sets, applied to its container when the
 * screen turns. Each set is inflated on first use.
 */
public final class ToolbarConstraintSetsUpdater implements ToolbarLayoutUpdater {
    public LazyString portrait;
    public LazyString landscape;
    public ConstraintLayout container;

    @Override
    public void onRotateToLandscape() {
        ((ConstraintSet) landscape.get()).applyTo(container);
    }

    @Override
    public void onRotateToPortrait() {
        ((ConstraintSet) portrait.get()).applyTo(container);
    }
}
