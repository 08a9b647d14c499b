/*
 * Keeps a single omnibar menu item that reflects the protect status. The constructor copies the
 * last known status, registers an observer with the status observable, and builds the item
 * eagerly. ProtectMenuItemResourceProvider's static methods map a status to a string id, a
 * drawable id and a stat string. updateMenuItem() repeats that mapping for mProtectStatus and
 * writes the results into the same item, so whoever changes the status must call it afterwards.
 */
package com.yandex.browser.omnibar.menu.items;

import android.graphics.drawable.Drawable;

import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.browser.protect.icons.SimpleProtectIcon$$ExternalSyntheticLambda1;
import com.yandex.browser.protect.menu.ProtectMenuClickDelegate;
import com.yandex.browser.protect.menu.ProtectMenuItemResourceProvider;
import com.yandex.browser.protect.status.ProtectStatus;
import com.yandex.browser.protect.status.ProtectStatusObservable;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.omnibarmenu.items.OmnibarMenuItemProvider;
import com.yandex.yazeka.R;

public final class ProtectMenuItemController implements OmnibarMenuItemProvider {
    public final MutableOmnibarMenuItem mMenuItem;
    public final OmnibarMenuResourceProvider mMenuResourceProvider;
    public final ProtectMenuClickDelegate mProtectMenuClickDelegate;
    /**
     * updateMenuItem() reads only this field, not the observable, so the field must hold the new
     * status before that method is called.
     */
    public ProtectStatus mProtectStatus;
    public final ProtectMenuItemResourceProvider mProtectResourceProvider;

    public ProtectMenuItemController(OmnibarMenuResourceProvider omnibarMenuResourceProvider, ProtectMenuClickDelegate protectMenuClickDelegate, ProtectStatusObservable protectStatusObservable, ProtectMenuItemResourceProvider protectMenuItemResourceProvider) {
        this.mMenuResourceProvider = omnibarMenuResourceProvider;
        this.mProtectMenuClickDelegate = protectMenuClickDelegate;
        this.mProtectResourceProvider = protectMenuItemResourceProvider;
        this.mProtectStatus = protectStatusObservable.mLastProtectStatus;
        protectStatusObservable.addObserver(new SimpleProtectIcon$$ExternalSyntheticLambda1(this, 4));
        // The initial title, icon and stat string use the status read through
        // protectMenuItemResourceProvider.mProtectStatusObservable, not through the
        // protectStatusObservable parameter or mProtectStatus. The two can differ if the providers
        // were wired to different observables.
        this.mMenuItem = new MutableOmnibarMenuItem(omnibarMenuResourceProvider.getString(ProtectMenuItemResourceProvider.getOmnimenuStringId(protectMenuItemResourceProvider.mProtectStatusObservable.mLastProtectStatus)), omnibarMenuResourceProvider.getDrawable(ProtectMenuItemResourceProvider.getDrawableId(protectMenuItemResourceProvider.mProtectStatusObservable.mLastProtectStatus)), ProtectMenuItemResourceProvider.getStatString(protectMenuItemResourceProvider.mProtectStatusObservable.mLastProtectStatus), new MenuItemClickListener(this, 26), true, Integer.valueOf(R.string.bro_open_info), new PassmanFragmentController$$ExternalSyntheticLambda0(this, 10));
    }

    @Override
    public final BaseOmnibarMenuItem getMenuItem() {
        return this.mMenuItem;
    }

    public final void updateMenuItem() {
        ProtectStatus protectStatus = this.mProtectStatus;
        // The result is discarded. The mapping methods below are static, so this call only throws
        // NullPointerException when the field is null.
        this.mProtectResourceProvider.getClass();
        int omnimenuStringId = ProtectMenuItemResourceProvider.getOmnimenuStringId(protectStatus);
        OmnibarMenuResourceProvider omnibarMenuResourceProvider = this.mMenuResourceProvider;
        String string = omnibarMenuResourceProvider.getString(omnimenuStringId);
        Drawable drawable = omnibarMenuResourceProvider.getDrawable(ProtectMenuItemResourceProvider.getDrawableId(this.mProtectStatus));
        String statString = ProtectMenuItemResourceProvider.getStatString(this.mProtectStatus);
        MutableOmnibarMenuItem mutableOmnibarMenuItem = this.mMenuItem;
        // All three setters act on the one shared item, so the menu shows the new status without
        // the item being replaced.
        mutableOmnibarMenuItem.setTitle(string);
        mutableOmnibarMenuItem.setIcon(drawable);
        mutableOmnibarMenuItem.setStatString(statString);
    }
}
