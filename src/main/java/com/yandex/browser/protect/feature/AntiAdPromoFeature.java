/*
 * Ad-blocking feature whose setting item is an AntiAdPromoSettingItem, built from the same
 * collaborators as the regular feature. It keeps the created item in mItem and hands it the
 * pending-highlight flag when it creates it.
 */
package com.yandex.browser.protect.feature;

import android.app.Activity;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder;
import com.yandex.browser.protect.items.settingitems.AntiAdPromoSettingItem;
import com.yandex.browser.protect.items.settingitems.AntiAdSettingItem;
import com.yandex.browser.protect.managers.AntiAdResourceManager;
import com.yandex.browser.tabs.ActiveWebContents;

public final class AntiAdPromoFeature extends AntiAdFeature {
    public final Activity mActivity;
    public final ActiveWebContents mActiveWebContents;
    public final BlockedAdCountHolder mBlockedAdCountHolder;
    /**
     * Holds the latest item returned by createAntiAdSettingItem; it stays null until the base
     * class first asks for a setting item.
     */
    public AntiAdPromoSettingItem mItem;
    public final AntiAdResourceManager mResourceManager;
    /**
     * Copied into the item's mShouldHighlightOnShown only when the item is created. Setting it
     * afterwards does not reach an existing item through this class.
     */
    public boolean mPendingHighlight;

    public AntiAdPromoFeature(BaseBrowserActivity baseBrowserActivity, BrowserLoadingController browserLoadingController, ActiveWebContents activeWebContents, BlockedAdCountHolder blockedAdCountHolder, AntiAdResourceManager antiAdResourceManager) {
        super(browserLoadingController);
        this.mActivity = baseBrowserActivity;
        this.mActiveWebContents = activeWebContents;
        this.mBlockedAdCountHolder = blockedAdCountHolder;
        this.mResourceManager = antiAdResourceManager;
    }

    @Override
    public final AntiAdSettingItem createAntiAdSettingItem() {
        AntiAdPromoSettingItem antiAdPromoSettingItem = new AntiAdPromoSettingItem(this.mActivity, this.mActiveWebContents, this.mBlockedAdCountHolder, this.mResourceManager);
        this.mItem = antiAdPromoSettingItem;
        antiAdPromoSettingItem.mShouldHighlightOnShown = this.mPendingHighlight;
        return antiAdPromoSettingItem;
    }
}
