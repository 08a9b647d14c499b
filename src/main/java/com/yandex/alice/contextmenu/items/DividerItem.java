/*
 * Menu separator drawn from a custom layout, with an accessibility config that has no content
 * description.
 */
package com.yandex.alice.contextmenu.items;

import com.yandex.alice.contextmenu.Alice2ContextMenuCustomViewItem;
import com.yandex.alice.contextmenu.Alice2ContextMenuItem;
import com.yandex.yazeka.R;

public final class DividerItem implements Alice2ContextMenuCustomViewItem {

    /**
     * Created once per instance with a null description argument and returned unchanged by
     * getAccessibilityConfig.
     */
    public final Alice2ContextMenuItem.AccessibilityConfig accessibilityConfig = new Alice2ContextMenuItem.AccessibilityConfig(1, null);

    @Override
    public Alice2ContextMenuItem.AccessibilityConfig getAccessibilityConfig() {
        return this.accessibilityConfig;
    }

    @Override
    public int getCustomItemLayoutRes() {
        return R.layout.alice_context_divider_menu_item;
    }
}
