/*
 * The contract every protection feature meets: context, setting and widget items, an icon, and an
 * action listener hook.
 */
package com.yandex.browser.protect.feature;

import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.protect.icons.SimpleProtectIcon;
import com.yandex.browser.protect.items.BaseItem;

public interface ProtectFeature {
    BaseItem getContextItem();

    SimpleProtectIcon getIcon();

    BaseItem getSettingItem();

    BaseItem getWidgetItem();

    void setActionListener(PipVideoOverlayHolderImpl$1 changeListener);
}
