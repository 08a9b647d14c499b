/*
 * Reuses PermissionFeature unchanged apart from its type code, so its context item is the generic
 * PermissionContextItem built from that code.
 */
package com.yandex.browser.protect.feature;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.helpers.PermissionResolver;
import com.yandex.browser.navigation.Navigator;
import com.yandex.browser.protect.PermissionManager;
import com.yandex.browser.protect.managers.PermissionResourceManager;
import com.yandex.browser.tabs.ActiveWebContents;

public final class MicPermissionFeature extends PermissionFeature {
    public MicPermissionFeature(final BaseBrowserActivity activity, PermissionManager permissionManager, PermissionResourceManager permissionResourceManager, ActiveWebContents activeWebContents, Navigator navigator, PermissionResolver permissionResolver) {
        super(activity, permissionManager, permissionResourceManager, activeWebContents, navigator, permissionResolver);
    }

    @Override
    public final int getType() {
        // The inherited getContextItem reads this on its first call and hands it to the
        // PermissionContextItem constructor, so a different value changes the type that item is
        // built with.
        return 18;
    }

}
