/*
 * Location row of the page-info list: a PermissionContextItem fixed to type 4, which the base
 * class maps to the location title and icons. Binding and switch changes run the base behavior
 * while corporatePoliciesApiFacade holds no value, and otherwise call
 * mx$$ExternalSyntheticLambda0.m$1().
 */
package com.yandex.browser.protect.items.contextitems;

import android.content.Context;

import com.yandex.browser.helpers.PermissionResolver;
import com.yandex.browser.navigation.Navigator;
import com.yandex.browser.protect.PermissionManager;
import com.yandex.browser.protect.holders.ContextSettingHolder;
import com.yandex.browser.protect.holders.InflateHolder;
import com.yandex.browser.protect.managers.PermissionResourceManager;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.yatagan.Optional;

import yads.mx$$ExternalSyntheticLambda0;

public final class LocationPermissionContextItem extends PermissionContextItem {
    /**
     * Initialized to Optional.Empty and never reassigned, as the field is final.
     */
    public final Optional corporatePoliciesApiFacade = Optional.Empty;

    public LocationPermissionContextItem(
            Context context,
            ActiveWebContents activeWebContents,
            Navigator navigator,
            PermissionManager permissionManager,
            PermissionResourceManager permissionResourceManager,
            PermissionResolver permissionResolver
    ) {
        super(
                context,
                activeWebContents,
                navigator,
                permissionManager,
                permissionResourceManager,
                permissionResolver,
                4
        );
    }

    @Override
    public final void bindHolder(ContextSettingHolder holder) {
        // The base bind always runs first, so the holder is filled and remembered for
        // tryUpdatePermission before the facade check.
        super.bindHolder(holder);

        if (corporatePoliciesApiFacade.value == null) {
            return;
        }
        mx$$ExternalSyntheticLambda0.m$1();
    }

    @Override
    public final void tryUpdatePermission(boolean state) {
        // With no facade value the switch change goes through the base path; otherwise the base
        // update is skipped entirely.
        if (corporatePoliciesApiFacade.value == null) {
            super.tryUpdatePermission(state);
            return;
        }
        mx$$ExternalSyntheticLambda0.m$1();
    }

    @Override
    public final void bindHolder(InflateHolder holder) {
        // Routes the generic bind to the ContextSettingHolder overload above; a holder of another
        // type makes the cast throw.
        bindHolder((ContextSettingHolder) holder);
    }
}
