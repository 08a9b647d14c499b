/*
 * Holds the builder for the phone Ntp menu together with a log-info object tagged with a fixed
 * label; it computes nothing and keeps no other state.
 */
package com.yandex.browser.omnibar.menu;

import com.yandex.omnibarmenu.report.StaticMenuConfigLogInfo;

public final class PhoneNtpMenuConfigurator {
    public final MenuConfigurationBuilder mMenuConfigurationBuilder;
    /**
     * The log-info label is fixed at construction and is the same for every instance.
     */
    public final StaticMenuConfigLogInfo mLogInfo = new StaticMenuConfigLogInfo("sentry");

    public PhoneNtpMenuConfigurator(MenuConfigurationBuilder menuConfigurationBuilder) {
        this.mMenuConfigurationBuilder = menuConfigurationBuilder;
    }
}
