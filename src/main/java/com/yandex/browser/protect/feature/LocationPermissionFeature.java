/*
 * Supplies the location permission entry for the protection UI. It has a fixed type code and a
 * location-specific context item built lazily, and inherits everything else from
 * PermissionFeature.
 */
package com.yandex.browser.protect.feature;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.helpers.PermissionResolver;
import com.yandex.browser.navigation.Navigator;
import com.yandex.browser.protect.PermissionManager;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.protect.items.contextitems.LocationPermissionContextItem;
import com.yandex.browser.protect.managers.PermissionResourceManager;
import com.yandex.browser.tabs.ActiveWebContents;

public final class LocationPermissionFeature extends PermissionFeature {
    public LocationPermissionFeature(final BaseBrowserActivity activity, PermissionManager permissionManager, PermissionResourceManager permissionResourceManager, ActiveWebContents activeWebContents, Navigator navigator, PermissionResolver permissionResolver) {
        super(activity, permissionManager, permissionResourceManager, activeWebContents, navigator, permissionResolver);
    }

    @Override
    public final int getType() {
        // Unlike the base class, this class does not build its context item from this code,
        // because getContextItem is overridden below.
        return 4;
    }

    @Override
    public final BaseItem getContextItem() {
        // The item is built on the first call and cached in the inherited field, so every later
        // call returns the same item.
        if (this.mContextItem == null) {
            this.mContextItem = new LocationPermissionContextItem(this.mContext, this.mActiveWebContents, this.mNavigator, this.mPermissionManager, this.mResourceManager, this.mPermissionResolver);
        }
        return this.mContextItem;
    }
}
