/*
 * Ad-blocking feature whose setting item is a plain AntiAdSettingItem, built from the activity,
 * the active web contents, the blocked-ad count holder and the resource manager given to the
 * constructor.
 */
package com.yandex.browser.protect.feature;

import android.app.Activity;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder;
import com.yandex.browser.protect.items.settingitems.AntiAdSettingItem;
import com.yandex.browser.protect.managers.AntiAdResourceManager;
import com.yandex.browser.tabs.ActiveWebContents;

public final class AntiAdFeatureRegular extends AntiAdFeature {
    public final Activity mActivity;
    public final ActiveWebContents mActiveWebContents;
    public final BlockedAdCountHolder mBlockedAdCountHolder;
    public final AntiAdResourceManager mResourceManager;

    public AntiAdFeatureRegular(BaseBrowserActivity baseBrowserActivity, BrowserLoadingController browserLoadingController, ActiveWebContents activeWebContents, BlockedAdCountHolder blockedAdCountHolder, AntiAdResourceManager antiAdResourceManager) {
        // The loading controller goes to the base class, which uses it to hold back the setting
        // item until the browser process is ready.
        super(browserLoadingController);
        this.mActivity = baseBrowserActivity;
        this.mActiveWebContents = activeWebContents;
        this.mBlockedAdCountHolder = blockedAdCountHolder;
        this.mResourceManager = antiAdResourceManager;
    }

    @Override
    public final AntiAdSettingItem createAntiAdSettingItem() {
        // The base getSettingItem calls this only while its cached item is null, so normally one
        // item is made per feature.
        return new AntiAdSettingItem(this.mActivity, this.mActiveWebContents, this.mBlockedAdCountHolder, this.mResourceManager);
    }
}
