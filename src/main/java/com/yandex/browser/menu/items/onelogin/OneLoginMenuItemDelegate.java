/*
 * Shared state for one-login menu items. It holds the controller, display info provider, URI
 * provider and theme controller, plus a list that items join as account-info observers. On
 * construction it registers for activity destruction and attaches a DisplayInfoUpdateObserver to
 * the provider. On destroy it empties the list and detaches that observer.
 */
package com.yandex.browser.menu.items.onelogin;

import com.yandex.browser.menu.theme.MenuThemeController;
import com.yandex.browser.omnibar.menu.widgets.DisplayInfoUpdateObserver;
import com.yandex.browser.portal.auth.impl.PortalDisplayInfoProviderImpl;
import com.yandex.browser.sync.signin.portal.account.OneLoginUriProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.ArrayList;

public final class OneLoginMenuItemDelegate implements ActivityDestroy {

    public final OneLoginItemController controller;
    public final PortalDisplayInfoProviderImpl displayInfoProvider;
    public final OneLoginUriProvider oneLoginUriProvider;
    public final MenuThemeController themeController;
    /**
     * Items append themselves here, and the list is only ever emptied as a whole in
     * onActivityDestroy.
     */
    public final ArrayList<OneLoginMenuItemDelegate$AccountInfoObserver> observers = new ArrayList<>();
    public final DisplayInfoUpdateObserver displayInfoObserver;

    public OneLoginMenuItemDelegate(OneLoginItemController controller,
                                    PortalDisplayInfoProviderImpl displayInfoProvider,
                                    OneLoginUriProvider oneLoginUriProvider,
                                    MenuThemeController themeController,
                                    ActivityCallbackDispatcher lifecycle) {
        this.controller = controller;
        this.displayInfoProvider = displayInfoProvider;
        this.oneLoginUriProvider = oneLoginUriProvider;
        this.themeController = themeController;
        DisplayInfoUpdateObserver observer =
                new DisplayInfoUpdateObserver(this, 2);
        this.displayInfoObserver = observer;
        lifecycle.addListener(this);
        displayInfoProvider.addObserver(observer);
    }

    @Override
    public final void onActivityDestroy() {
        // Dropping the items and detaching from the provider leaves no references from the
        // provider to this activity's menu.
        observers.clear();
        displayInfoProvider.removeObserver(displayInfoObserver);
    }

}
