/*
 * Menu row that shows the beta disclaimer text in its own style, with its own accessibility
 * description, and that cannot be clicked.
 */
package com.yandex.alice.contextmenu.items;

import com.yandex.alice.contextmenu.Alice2ContextMenuItem;
import com.yandex.alice.contextmenu.Alice2ContextMenuTextItem;
import com.yandex.yazeka.R;

public final class DisclaimerBetaItem implements Alice2ContextMenuTextItem {

    /**
     * Created once per instance and returned unchanged by getAccessibilityConfig.
     */
    public final Alice2ContextMenuItem.AccessibilityConfig accessibilityConfig = new Alice2ContextMenuItem.AccessibilityConfig(2, R.string.alice_menu_pro_disclaimer_beta_content_desc);

    @Override
    public Alice2ContextMenuItem.AccessibilityConfig getAccessibilityConfig() {
        return this.accessibilityConfig;
    }

    @Override
    public int getTitle() {
        return R.string.alice_menu_pro_disclaimer_beta;
    }

    @Override
    public Integer getTextStyle() {
        return Integer.valueOf(R.style.Alice2MenuItemDisclaimer);
    }

    @Override
    public boolean isClickable() {
        // The row is display-only and defines no onMenuItemClick of its own.
        return false;
    }
}
