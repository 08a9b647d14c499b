/*
 * Base menu entry that opens a tab in the incognito group. A click asks the activator to activate
 * IncognitoTabGroupId.INSTANCE with the entry from getActivationEntry, which subclasses override.
 * Both visibility and the default entry depend on the isBrowser flag.
 */
package com.yandex.browser.menu.items.newtab;

import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.incognito.IncognitoGuardImpl;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.yazeka.R;

public class NewIncognitoTabMenuItem extends BaseMenuItem {

    public final Activator mActivator;
    public final IncognitoGuardImpl mIncognitoGuard;
    public final IncognitoStateHelperImpl mIncognitoStateHelper;

    public NewIncognitoTabMenuItem(MenuItemLayoutControllerFactory factory, Activator activator,
                                   MenuResourceProvider menuResourceProvider, IncognitoGuardImpl incognitoGuard,
                                   IncognitoStateHelperImpl incognitoStateHelper) {
        super(factory.createRegularController(
                R.id.bro_menu_item_new_incognito_tab, menuResourceProvider.getDrawableId(23),
                menuResourceProvider.getStringId(43), menuResourceProvider.getStringId(44)));
        mActivator = activator;
        mIncognitoGuard = incognitoGuard;
        mIncognitoStateHelper = incognitoStateHelper;
    }

    @Override
    public final void onItemClick() {
        // getActivationEntry is overridable, so subclasses change the reported entry without
        // touching this final click handler.
        mActivator.activate(getActivationEntry(), IncognitoTabGroupId.INSTANCE);
    }

    @Override
    public final String getStatString() {
        return "new incognito tab";
    }

    @Override
    public boolean shouldBeShown() {
        // Example: with incognito supported and isBrowser false, the item hides when isIncognito()
        // is false and shows when it is true; with isBrowser true it shows in both cases.
        return mIncognitoGuard.isIncognitoSupported()
                && (SuperAppFeatureHelperKt.isBrowser || mIncognitoStateHelper.isIncognito());
    }

    public ActivationEntry getActivationEntry() {
        // Only the entry tag differs between the two flag values; the target group stays the same.
        return SuperAppFeatureHelperKt.isBrowser
                ? ActivationEntry.NEW_TAB_OMNIBAR_MENU_INCOGNITO
                : ActivationEntry.NEW_TAB_OMNIBAR_MENU_INCOGNITO_SEARCH_APP;
    }

}
