/*
 * PermissionFeature for permission type 19; it passes all of its collaborators unchanged to the
 * base class.
 */
package com.yandex.browser.protect.feature;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.helpers.PermissionResolver;
import com.yandex.browser.navigation.Navigator;
import com.yandex.browser.protect.PermissionManager;
import com.yandex.browser.protect.managers.PermissionResourceManager;
import com.yandex.browser.tabs.ActiveWebContents;

public final class CameraPermissionFeature extends PermissionFeature {
    @Override
    public final int getType() {
        return 19;
    }

    /**
     * Adds no state of its own, so all behaviour other than getType comes from PermissionFeature.
     */
    public CameraPermissionFeature(BaseBrowserActivity baseBrowserActivity, PermissionManager permissionManager, PermissionResourceManager permissionResourceManager, ActiveWebContents activeWebContents, Navigator navigator, PermissionResolver permissionResolver) {
        super(baseBrowserActivity, permissionManager, permissionResourceManager, activeWebContents, navigator, permissionResolver);
    }
}
