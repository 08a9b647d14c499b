/*
 * Variant of the new incognito tab item used during an activation. It reports its own activation
 * entry and shows only when incognito is supported and the current activation's tab group is not
 * incognito; the inherited click still activates the incognito group.
 */
package com.yandex.browser.menu.items.newtab;

import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.incognito.IncognitoGuardImpl;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;

public final class ActiveNewIncognitoTabMenuItem extends NewIncognitoTabMenuItem {

    public ActiveNewIncognitoTabMenuItem(MenuItemLayoutControllerFactory factory, Activator activator,
                                         MenuResourceProvider resourceProvider, IncognitoGuardImpl incognitoGuard,
                                         IncognitoStateHelperImpl incognitoStateHelper) {
        super(factory, activator, resourceProvider, incognitoGuard, incognitoStateHelper);
    }

    @Override
    public final ActivationEntry getActivationEntry() {
        return ActivationEntry.NEW_TAB_SENTRY_MENU_INCOGNITO;
    }

    @Override
    public final boolean shouldBeShown() {
        // Short-circuits: when incognito is unsupported, the activation info is never queried.
        return mIncognitoGuard.isIncognitoSupported() && !mActivator.provideActivationInfo().mTabGroupId.isIncognito();
    }

}
