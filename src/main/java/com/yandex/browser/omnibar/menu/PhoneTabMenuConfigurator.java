/*
 * Chooses, at construction, the letter-code strings that order the phone tab menu and its common
 * colored items. When Config.isYazekaApp() is true, the tab codes come from a YAZEKA_SEARCH
 * parameter. Other builds that are not the browser may take them from a SEARCH_2_BRO parameter.
 * Otherwise the passed-in BroMapiFeature supplies them, or a built-in default string. The builder,
 * both code strings and the log tag are all fixed once the constructor returns.
 */
package com.yandex.browser.omnibar.menu;

import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SuperAppFeatureHelper;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.config.UpliftFeature;
import com.yandex.browser.config.ZenEvictionFeature;
import com.yandex.omnibarmenu.report.StaticMenuConfigLogInfo;

public final class PhoneTabMenuConfigurator {
    public final MenuConfigurationBuilder mMenuConfigurationBuilder;
    public final String mTabItemCodes;
    public final String mCommonItemCodes;
    public final StaticMenuConfigLogInfo mLogInfo = new StaticMenuConfigLogInfo("inactive omni");

    public PhoneTabMenuConfigurator(MenuConfigurationBuilder menuConfigurationBuilder, BroMapiFeature broMapiFeature) {
        this.mMenuConfigurationBuilder = menuConfigurationBuilder;
        // In the isYazekaApp case, only the YAZEKA_SEARCH menu_configuration parameter is used,
        // defaulting to an empty string, and the browser feature checks below are skipped
        // entirely.
        boolean isYazekaApp = Config.isYazekaApp();
        String overrideCodes = null;
        if (isYazekaApp) {
            ZenEvictionFeature yazekaSearchFeature = Features.YAZEKA_SEARCH;
            this.mTabItemCodes = ConfigCore.getParam_ErsxzFM(yazekaSearchFeature, "menu_configuration", "");
        } else {
            // The SEARCH_2_BRO override is consulted only when the build is not the browser and
            // that feature is enabled. In the browser, overrideCodes stays null.
            if (!SuperAppFeatureHelperKt.isBrowser) {
                UpliftFeature upliftFeature = Features.SEARCH_2_BRO;
                if (upliftFeature.isEnabled()) {
                    overrideCodes = upliftFeature.getStringParam("tab_menu_items_codes");
                }
            }
            // A null from getStringParam is treated like having no override, so the BroMapiFeature
            // path below still applies.
            if (overrideCodes != null) {
                this.mTabItemCodes = overrideCodes;
            } else {
                // This fallback matches the tab list configurator: it uses the web_page_order
                // parameter when broMapiFeature is enabled, and otherwise the same built-in code
                // string used there.
                this.mTabItemCodes = broMapiFeature.isEnabled() ? broMapiFeature.getStringParam("web_page_order") : "mhabSgefiCkjOt4rH12pnJolsv";
            }
        }
        // The colored item codes always come from broMapiFeature, whichever branch set
        // mTabItemCodes, including the isYazekaApp case.
        this.mCommonItemCodes = broMapiFeature.getColorItemsCodes();
    }
}
