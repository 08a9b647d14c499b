/*
 * Chooses the toolbar height in pixels from dimension resources according to feature flags. The
 * island bottom bar flag wins over the large Alice button flag. With neither flag set, the default
 * bottom bar height is used.
 */
package com.yandex.browser.omnibar.bars.tool;

import android.content.res.Resources;

import com.yandex.browser.config.Features;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.yazeka.R;

public final class ToolbarLayoutWithBottomBarOmnibar {
    public final Resources mResources;

    public ToolbarLayoutWithBottomBarOmnibar(Resources mResources, MordaStateNotifierImpl notifier) {
        this.mResources = mResources;
    }

    /**
     * Flags are read on every call, so the result follows the flag values at call time.
     * getDimensionPixelOffset converts the dimension to whole pixels by truncation.
     */
    public final int getToolbarHeight() {
        boolean enabled = Features.ISLAND_BOTTOM_BAR.isEnabled();
        Resources mResources = this.mResources;
        if (enabled) {
            return mResources.getDimensionPixelOffset(R.dimen.bro_omnibox_bottom_bar_toolbar_redesign_height);
        } else if (Features.LARGE_ALICE_BOTTOM_BAR_BUTTON.isEnabled()) {
            return mResources.getDimensionPixelOffset(R.dimen.bro_omnibox_bottom_bar_toolbar_large_alice_height);
        } else {
            return mResources.getDimensionPixelOffset(R.dimen.bro_omnibox_bottom_bar_toolbar_height);
        }
    }

}
