package com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base;

/**
 * The listener a menu owner hands to its items. $r8$classId tells what f$0 is: 16 a
 * ComposeCustomTabAntiAdMenuConfiguration, 17 a FeaturesCommon, any other a CacheRequestsQueue;
 * ComposeBaseMenuItem.onClick forwards each click to that owner's item listener.
 */
public final class ComposeMenuItemClickListener {
    public final int $r8$classId;
    public final Object f$0;

    public ComposeMenuItemClickListener(Object owner, int classId) {
        this.$r8$classId = classId;
        this.f$0 = owner;
    }
}
