/*
 * Base for the per-permission protection features. It holds the collaborators each subclass passes
 * up, reports no icon, widget or setting item, ignores action listeners, and exposes only a
 * context item. Subclasses supply getType, which the default getContextItem feeds into a generic
 * PermissionContextItem.
 */
package com.yandex.browser.protect.feature;

import android.content.Context;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.helpers.PermissionResolver;
import com.yandex.browser.navigation.Navigator;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.protect.PermissionManager;
import com.yandex.browser.protect.icons.SimpleProtectIcon;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.protect.items.contextitems.PermissionContextItem;
import com.yandex.browser.protect.managers.PermissionResourceManager;
import com.yandex.browser.tabs.ActiveWebContents;

public abstract class PermissionFeature implements ProtectFeature {
    public final Context mContext;
    public final PermissionManager mPermissionManager;
    public final PermissionResourceManager mResourceManager;
    public final ActiveWebContents mActiveWebContents;
    public final Navigator mNavigator;
    public final PermissionResolver mPermissionResolver;
    /**
     * Stays null until the first getContextItem call, and subclasses that override getContextItem
     * may fill it with a more specific item.
     */
    public PermissionContextItem mContextItem;

    public PermissionFeature(final BaseBrowserActivity context, PermissionManager permissionManager, PermissionResourceManager permissionResourceManager, ActiveWebContents activeWebContents, Navigator navigator, PermissionResolver permissionResolver) {
        this.mContext = context;
        this.mPermissionManager = permissionManager;
        this.mResourceManager = permissionResourceManager;
        this.mActiveWebContents = activeWebContents;
        this.mNavigator = navigator;
        this.mPermissionResolver = permissionResolver;
    }

    @Override
    public final SimpleProtectIcon getIcon() {
        return null;
    }

    /**
     * Builds the item lazily on the first call and returns the cached one afterwards. getType is
     * called only here, after construction has finished.
     */
    @Override
    public BaseItem getContextItem() {
        if (this.mContextItem == null) {
            this.mContextItem = new PermissionContextItem(this.mContext, this.mActiveWebContents, this.mNavigator, this.mPermissionManager, this.mResourceManager, this.mPermissionResolver, this.getType());
        }
        return this.mContextItem;
    }

    @Override
    public final BaseItem getWidgetItem() {
        return null;
    }

    @Override
    public final BaseItem getSettingItem() {
        return null;
    }

    /**
     * A fixed code identifying the permission, which is used to build the default context item.
     */
    public abstract int getType();

    @Override
    public final void setActionListener(PipVideoOverlayHolderImpl$1 changeListener) {
    }
}
