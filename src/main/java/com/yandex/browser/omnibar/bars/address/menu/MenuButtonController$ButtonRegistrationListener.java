/*
 * Registers the controller's menu button with its menu controller once the registrator reports
 * that registration may happen.
 */
package com.yandex.browser.omnibar.bars.address.menu;

import com.yandex.browser.config.Config;

public final class MenuButtonController$ButtonRegistrationListener
    implements MenuButtonRegistrationListener
{

    public final MenuButtonController controller;

    public MenuButtonController$ButtonRegistrationListener(MenuButtonController menubuttoncontroller)
    {
        controller = menubuttoncontroller;
    }

    /**
     * This may run synchronously inside MenuButtonController's constructor, so it relies only on
     * mMenuController and mMenuButton, which are assigned before the listener is added. The second
     * and fourth arguments are null.
     */
    public final void onRegistrationEvent()
    {
        Config.isBrowser();
        Config.isBrowser();
        Config.isBrowser();
        controller.mMenuController.registerMenuButton(controller.mMenuButton, null, new MenuButtonController$$ExternalSyntheticLambda1(controller), null);
    }
}
