/*
 * Holds one ShowMenuAccess, set at construction and exposed as a public final field, with no other
 * behaviour.
 */
package com.yandex.browser.ntp;

import ru.yandex.searchplugin.menu.ShowMenuAccess;

public final class BottomSheetBehaviorOnTab {
    public final ShowMenuAccess mShowMenuAccess;

    public BottomSheetBehaviorOnTab(ShowMenuAccess showMenuAccess) {
        this.mShowMenuAccess = showMenuAccess;
    }
}
