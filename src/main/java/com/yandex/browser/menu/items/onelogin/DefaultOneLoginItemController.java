/*
 * Decides whether the sign-in menu item appears and routes its passport request. Visibility checks
 * the current activation first and falls back to the tab shown in the menu; the item hides only
 * for an incognito group or tab. Opening the passport closes the active activation with the load
 * parameters and code 50, and otherwise loads the URL directly.
 */
package com.yandex.browser.menu.items.onelogin;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.ActivationResultController;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.navigation.urlloader.SimpleUrlLoader;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.browser.tabs.BaseTabController;

public final class DefaultOneLoginItemController implements OneLoginItemController {

    public final UrlLoader mUrlLoader;
    public final Activator mActivator;
    public final ActivationResultController mActivationResultController;
    public final BrowserMenuTabProvider mBrowserMenuTabProvider;

    public DefaultOneLoginItemController(SimpleUrlLoader urlLoader, Activator activator,
                                         ActivationResultController activationResultController,
                                         BrowserMenuTabProvider browserMenuTabProvider) {
        mUrlLoader = urlLoader;
        mActivator = activator;
        mActivationResultController = activationResultController;
        mBrowserMenuTabProvider = browserMenuTabProvider;
    }

    @Override
    public final boolean shouldBeShown() {
        // A current activation takes precedence, so during an activation the menu tab's incognito
        // state is not consulted.
        ActivationInfo activationInfo = mActivator.mCurrentActivation;
        if (activationInfo != null) {
            return !activationInfo.mTabGroupId.isIncognito();
        } else {
            BrowserMenuTabController menuTabController = mBrowserMenuTabProvider.getActiveTabForMenu();
            // With no active tab (null) the item counts as non-incognito and is shown.
            return menuTabController == null
                    || !((BaseTabController) menuTabController.mBaseTabController).isIncognito();
        }
    }

    @Override
    public final void doOpenPassport(LoadUriParams params) {
        if (mActivator.isActive()) {
            // The params become the activation's result instead of being loaded through the URL
            // loader.
            mActivationResultController.closeWithResult(params, 50);
        } else {
            mUrlLoader.openUrl(params);
        }
    }

}
