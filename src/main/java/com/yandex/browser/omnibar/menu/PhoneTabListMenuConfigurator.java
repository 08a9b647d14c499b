/*
 * Holds the builder and the letter-code string for the phone tab list menu, both chosen once at
 * construction, plus a fixed log-info tag.
 */
package com.yandex.browser.omnibar.menu;

import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.omnibarmenu.report.StaticMenuConfigLogInfo;

public final class PhoneTabListMenuConfigurator {
    public final MenuConfigurationBuilder mMenuConfigurationBuilder;
    public final String mMenuItemCodes;
    public final StaticMenuConfigLogInfo mLogInfo = new StaticMenuConfigLogInfo("tab list");

    public PhoneTabListMenuConfigurator(MenuConfigurationBuilder menuConfigurationBuilder) {
        this.mMenuConfigurationBuilder = menuConfigurationBuilder;
        Feature feature = Features.COMMON_MOBILE_MENU;
        // When COMMON_MOBILE_MENU is enabled, its tablist_order parameter supplies the codes.
        // Otherwise a built-in code string is used, the same one PhoneTabMenuConfigurator falls
        // back to. The feature is checked only here, so a later flag change does not affect an
        // instance that already exists.
        this.mMenuItemCodes = feature.isEnabled() ? feature.getStringParam("tablist_order") : "mhabSgefiCkjOt4rH12pnJolsv";
    }
}
