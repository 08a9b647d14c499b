/*
 * Base class for ad-blocking features that contribute only a setting item. The context item, icon
 * and widget are always null, and the action listener is ignored. The setting item comes from the
 * subclass hook createAntiAdSettingItem and is cached once made.
 */
package com.yandex.browser.protect.feature;

import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.protect.icons.SimpleProtectIcon;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.protect.items.settingitems.AntiAdSettingItem;

public abstract class AntiAdFeature implements ProtectFeature {
    public final BrowserLoadingController mBrowserLoadingController;
    public AntiAdSettingItem mSettingItem;

    public AntiAdFeature(BrowserLoadingController browserLoadingController) {
        this.mBrowserLoadingController = browserLoadingController;
    }

    public abstract AntiAdSettingItem createAntiAdSettingItem();

    @Override
    public final BaseItem getContextItem() {
        return null;
    }

    @Override
    public final SimpleProtectIcon getIcon() {
        return null;
    }

    @Override
    public final BaseItem getSettingItem() {
        // Before the browser process is ready, no item is made or cached, so a later call after
        // readiness creates it. PageInfoViewContentProviderProxy.tryAddItem skips the null it gets
        // meanwhile.
        if (!this.mBrowserLoadingController.isBrowserProcessReady()) {
            return null;
        }
        if (this.mSettingItem == null) {
            this.mSettingItem = createAntiAdSettingItem();
        }
        return this.mSettingItem;
    }

    @Override
    public final BaseItem getWidgetItem() {
        return null;
    }

    @Override
    public final void setActionListener(PipVideoOverlayHolderImpl$1 actionListener) {
    }
}
