/*
 * Supplies the omnibar menu entry for opening a new tab, using one of two implementations chosen
 * by incognito state. The current implementation supplies the title and icon resource ids and the
 * stat string. create() builds the item from them, and updateMenuItem() rewrites an existing
 * item's title, icon and stat string in place. The constructor reads the incognito state once to
 * pick the starting implementation, then registers an observer with the incognito helper.
 */
package com.yandex.browser.omnibar.menu.items;

import android.graphics.drawable.Drawable;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.flexntp.BaseFlexThemeController$$ExternalSyntheticLambda1;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yazeka.R;

public final class NtpNewTabMenuItemController extends LazyOmnibarMenuItemProvider {
    public final Activator mActivator;
    public final ActiveTabGroupId mActiveTabGroupId;
    /**
     * Set in the constructor to one of the two objects below. create() and updateMenuItem() read
     * all three values from whichever object is held when they are called.
     */
    public NtpNewTabMenuItemController$Implementation mCurrentImplementation;
    public final IncognitoStateHelperImpl mIncognitoStateHelper;
    public final TabSyncerReporter mNewIncognitoTabImplementation;
    public final KeyboardTeaser mNewUsualTabImplementation;
    public final OmnibarMenuResourceProvider mResourceProvider;

    public NtpNewTabMenuItemController(OmnibarMenuResourceProvider omnibarMenuResourceProvider, Activator activator, ActiveTabGroupController activeTabGroupController, IncognitoStateHelperImpl incognitoStateHelperImpl) {
        // Both implementations receive this before any field is assigned, so their constructors
        // see a controller whose fields are still null.
        KeyboardTeaser keyboardTeaser = new KeyboardTeaser(this);
        this.mNewUsualTabImplementation = keyboardTeaser;
        TabSyncerReporter tabSyncerReporter = new TabSyncerReporter(this);
        this.mNewIncognitoTabImplementation = tabSyncerReporter;
        this.mResourceProvider = omnibarMenuResourceProvider;
        this.mActivator = activator;
        this.mActiveTabGroupId = activeTabGroupController;
        this.mIncognitoStateHelper = incognitoStateHelperImpl;
        // When isIncognito() returns false, the object in mNewIncognitoTabImplementation is
        // chosen. When it returns true, the object in mNewUsualTabImplementation is chosen.
        this.mCurrentImplementation = !incognitoStateHelperImpl.isIncognito() ? tabSyncerReporter : keyboardTeaser;
        // Registered last, so any callback finds mCurrentImplementation and the resource provider
        // already set.
        incognitoStateHelperImpl.addObserver(new BaseFlexThemeController$$ExternalSyntheticLambda1(this, 5));
    }

    @Override
    public final Object create() {
        int titleName = this.mCurrentImplementation.getTitleName();
        OmnibarMenuResourceProvider omnibarMenuResourceProvider = this.mResourceProvider;
        return new MutableOmnibarMenuItem(omnibarMenuResourceProvider.getString(titleName), omnibarMenuResourceProvider.getDrawable(this.mCurrentImplementation.getIconName()), this.mCurrentImplementation.getStatString(), new MenuItemClickListener(this, 23), true, Integer.valueOf(R.string.bro_open_info), new PassmanFragmentController$$ExternalSyntheticLambda0(this, 9));
    }

    /**
     * The value from get() is cast to MutableOmnibarMenuItem because create() returns that type.
     * An item that has already been built keeps its old title, icon and stat string until this
     * runs after mCurrentImplementation changes.
     */
    public final void updateMenuItem() {
        MutableOmnibarMenuItem mutableOmnibarMenuItem = (MutableOmnibarMenuItem) (BaseOmnibarMenuItem) get();
        int titleName = this.mCurrentImplementation.getTitleName();
        OmnibarMenuResourceProvider omnibarMenuResourceProvider = this.mResourceProvider;
        mutableOmnibarMenuItem.setTitle(omnibarMenuResourceProvider.getString(titleName));
        ((MutableOmnibarMenuItem) (BaseOmnibarMenuItem) get()).setIcon(omnibarMenuResourceProvider.getDrawable(this.mCurrentImplementation.getIconName()));
        ((MutableOmnibarMenuItem) (BaseOmnibarMenuItem) get()).setStatString(this.mCurrentImplementation.getStatString());
    }
}
