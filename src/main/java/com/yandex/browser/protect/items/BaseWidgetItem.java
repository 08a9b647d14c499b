/*
 * Base for a feature's widget row: such an item is shown only when it equals the item the feature
 * returns from getWidgetItem, so a null widget item hides it.
 */
package com.yandex.browser.protect.items;

import com.yandex.browser.protect.feature.ProtectFeature;

public abstract class BaseWidgetItem extends BaseItem {

    public BaseWidgetItem(Class holderClass) {
        super(holderClass);
    }

    @Override
    public boolean shouldShow(ProtectFeature feature) {
        return equals(feature.getWidgetItem());
    }
}
