/*
 * Variant of the new tab item used during an activation. It shows only when incognito is supported
 * and the current activation's tab group is incognito. Its inherited click activates the last
 * non-incognito group with the MENU_SENTRY_NEW_TAB entry.
 */
package com.yandex.browser.menu.items.newtab;

import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.incognito.IncognitoGuardImpl;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;

public final class ActiveNewTabMenuItem extends NewTabMenuItem {

    /**
     * The parent constructor takes no guard, so this class keeps its own for the visibility check.
     */
    public final IncognitoGuardImpl mIncognitoGuard;

    public ActiveNewTabMenuItem(MenuItemLayoutControllerFactory factory, Activator activator,
                                AbroHistograms abroHistograms, ActiveTabGroupController activeTabGroupController,
                                MenuResourceProvider resourceProvider, IncognitoGuardImpl incognitoGuard,
                                IncognitoStateHelperImpl incognitoStateHelper) {
        // The ActiveTabGroupController is passed where the parent expects an ActiveTabGroupId, so
        // it must be that type.
        super(factory, activator, abroHistograms, activeTabGroupController, resourceProvider, incognitoStateHelper);
        mIncognitoGuard = incognitoGuard;
    }

    @Override
    public final ActivationEntry getActivationEntry() {
        return ActivationEntry.MENU_SENTRY_NEW_TAB;
    }

    @Override
    public final boolean shouldBeShown() {
        // This is the opposite of ActiveNewIncognitoTabMenuItem's condition, so with incognito
        // supported exactly one of the two shows for a given activation.
        return mIncognitoGuard.isIncognitoSupported() && mActivator.provideActivationInfo().mTabGroupId.isIncognito();
    }

}
