package com.yandex.browser;

import com.yandex.browser.externalcache.ExternalCacheWarnInfoBarLayout;
import com.yandex.yazeka.R;

/**
 * The external cache warning's layout when the neurobrowser popup design is on: its icon. Moved,
 * body unchanged, out of com.yandex.browser.base.PopupState (kind 20).
 */
public final class Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$NeurobrowserCacheWarnLayout
        implements ExternalCacheWarnInfoBarLayout {
    @Override
    public int getIcon() {
        return R.drawable.bro_external_cache_infobar_icon_neurobrowser;
    }
}
