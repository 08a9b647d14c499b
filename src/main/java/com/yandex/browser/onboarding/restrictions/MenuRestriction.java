/*
 * Blocks onboarding while the omnibar menu is expanded, but only when the feature parameter is on.
 * When a MenuFacade exists, the constructor ties a MenuStateObserver to the activity lifecycle, so
 * each expand or collapse asks the restriction's observers to re-check.
 */
package com.yandex.browser.onboarding.restrictions;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.omnibarmenu.MenuFacade;
import com.yandex.onboarding.ShowRestriction;
import com.yandex.yatagan.Optional;

public final class MenuRestriction extends ShowRestriction {

    public final Optional<MenuFacade> menuFacade;

    public MenuRestriction(YandexBrowserMainActivity activity, Optional<MenuFacade> menuFacadeOptional) {
        super("MenuRestriction");
        this.menuFacade = menuFacadeOptional;
        Object value = menuFacadeOptional.value;
        // With no MenuFacade no observer is registered and isActive always returns false.
        if (value != null) {
            MenuFacade facade = (MenuFacade) value;
            MenuStateObserver observer = new MenuStateObserver(this, 0);
            activity.getLifecycle().addObserver(new AppearanceLifecycleObserver(0, facade, observer));
        }
    }

    @Override
    public boolean isActive() {
        return ConfigCore.getParam_gJ3kvFI(Features.FEATURES_ONBOARDING, "additional_show_conditions", false)
            && menuFacade.isPresent()
            && !((MenuFacade) menuFacade.get()).isCollapsed();
    }
}
