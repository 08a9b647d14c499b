/*
 * Describes a divider row that uses DividerHolder, reports the fixed identifier "divider" and view
 * type 3, is shown for any feature set, and ignores enable requests.
 */
package com.yandex.browser.protect.items.contextitems;

import com.yandex.browser.protect.feature.ProtectFeature;
import com.yandex.browser.protect.holders.DividerHolder;
import com.yandex.browser.protect.holders.InflateHolder;
import com.yandex.browser.protect.items.BaseItem;

public final class SimpleDividerItem extends BaseItem {
    public SimpleDividerItem() { super(DividerHolder.class); }

    @Override public String getIdentifier() { return "divider"; }
    @Override public int getViewType() { return 3; }
    @Override public void setEnabled(final boolean enabled) {}
    @Override public boolean shouldShow(final ProtectFeature features) { return true; }

    @Override public void bindHolder(final InflateHolder holder) {
        final DividerHolder h = (DividerHolder) holder;
        // Passes null so the divider carries no title text.
        h.setTitle(null);
    }
}
