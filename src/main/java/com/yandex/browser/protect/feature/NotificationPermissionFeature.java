/*
 * Supplies the notification permission entry. On the first request it uses a feature flag to
 * choose between a notification-channel context item and the generic PermissionContextItem, and it
 * caches whichever it builds.
 */
package com.yandex.browser.protect.feature;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.config.Features;
import com.yandex.browser.navigation.Navigator;
import com.yandex.browser.protect.PermissionManager;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.protect.items.contextitems.NotificationPermissionContextItemForO;
import com.yandex.browser.protect.items.contextitems.PermissionContextItem;
import com.yandex.browser.protect.managers.PermissionResourceManager;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.ioc.ActivityCallbackDispatcher;

public final class NotificationPermissionFeature extends PermissionFeature {
    /**
     * Hides the base class field of the same name. The base getContextItem is overridden here, so
     * only this field holds the cached item.
     */
    public PermissionContextItem mContextItem;
    public final ActivityCallbackDispatcher mActivityCallbackDispatcher;

    public NotificationPermissionFeature(final BaseBrowserActivity activity, PermissionManager permissionManager, PermissionResourceManager permissionResourceManager, ActiveWebContents activeWebContents, Navigator navigator, ActivityCallbackDispatcher activityCallbackDispatcher) {
        // No PermissionResolver is taken, so the base field is null and the generic
        // PermissionContextItem below receives null as its resolver.
        super(activity, permissionManager, permissionResourceManager, activeWebContents, navigator, null);
        mActivityCallbackDispatcher = activityCallbackDispatcher;
    }

    @Override
    public final int getType() {
        return 6;
    }

    @Override
    public final BaseItem getContextItem() {
        if (mContextItem == null) {
            // The flag is checked only while nothing is cached, so toggling it afterwards leaves
            // the first item in place for the life of this object.
            if (Features.SITE_NOTIFICATION_CHANNELS.isEnabled()) {
                this.mContextItem = new NotificationPermissionContextItemForO(this.mContext, this.mActiveWebContents, this.mNavigator, this.mPermissionManager, this.mResourceManager, this.mActivityCallbackDispatcher);
            } else {
                this.mContextItem = new PermissionContextItem(this.mContext, this.mActiveWebContents, this.mNavigator, this.mPermissionManager, this.mResourceManager, this.mPermissionResolver, this.getType());
            }
        }
        return this.mContextItem;
    }
}
