/*
 * Picks the safe browsing icon for a protection level by asking the omnibar layout for its icon
 * under a color theme. The activity is stored next to the layout, but getIconResource reads only
 * the layout.
 */
package com.yandex.browser.protect.managers;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.config.Config;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;

public final class SafeBrowsingResourceManager {

    public final OmnibarLayout mOmnibarLayout;
    public final BaseBrowserActivity mContext;

    public SafeBrowsingResourceManager(BaseBrowserActivity activity,
                                       OmnibarLayout omnibarLayout) {
        mContext = activity;
        mOmnibarLayout = omnibarLayout;
    }

    /**
     * Every path returns the layout's icon for colorTheme, whether the level is 1, 2 or anything
     * else, so level does not change the result. A null level throws NullPointerException when the
     * switch unboxes it.
     */
    public final int getIconResource(Integer level, ColorTheme colorTheme) {
        switch (level) {
            case 1:
                return mOmnibarLayout.getSafeBrowsingIcon(colorTheme);
            case 2:
                if (Config.isBrowser()) {
                    return mOmnibarLayout.getSafeBrowsingIcon(colorTheme);
                }
                return mOmnibarLayout.getSafeBrowsingIcon(colorTheme);
        }
        return mOmnibarLayout.getSafeBrowsingIcon(colorTheme);
    }

}
