/*
 * Divider row of view type 3 with identifier "divider" that only turns on its logo when bound; it
 * has no setting to toggle, and its shouldShow always returns false, so it is never selected
 * through shouldShow.
 */
package com.yandex.browser.protect.items.contextitems;

import com.yandex.browser.protect.feature.ProtectFeature;
import com.yandex.browser.protect.holders.DividerHolder;
import com.yandex.browser.protect.holders.InflateHolder;
import com.yandex.browser.protect.items.BaseItem;

public final class LogoDividerItem extends BaseItem {

    public LogoDividerItem(Class holderClass) {
        super(holderClass);
    }

    @Override
    public final String getIdentifier() {
        return "divider";
    }

    @Override
    public final int getViewType() {
        return 3;
    }

    @Override
    public final void setEnabled(boolean state) {
    }

    @Override
    public final boolean shouldShow(ProtectFeature feature) {
        return false;
    }

    @Override
    public final void bindHolder(InflateHolder holder) {
        ((DividerHolder) holder).setLogoVisibility(true);
    }
}
