/*
 * Maps a navigation index to a custom tab menu configuration. Index 0 gives the default
 * configuration. Index 1 gives the anti-ad configuration when that optional dependency is present,
 * taken from its Lazy only when requested.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.menu;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.lib.customtab.omnibar.compose.menu.configuration.ComposeCustomTabAntiAdMenuConfiguration;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.configuration.ComposeCustomTabMenuConfiguration;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.configuration.ComposeMenuConfiguration;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

public final class ComposeCustomTabMenuConfigurationProvider {
    public final ComposeCustomTabMenuConfiguration defaultMenuConfiguration;
    public final Optional antiAdMenuConfiguration;

    public ComposeCustomTabMenuConfigurationProvider(ComposeCustomTabMenuConfiguration defaultMenuConfiguration, Optional antiAdMenuConfiguration) {
        this.defaultMenuConfiguration = defaultMenuConfiguration;
        this.antiAdMenuConfiguration = antiAdMenuConfiguration;
    }

    /**
     * Any other index, or 1 without the anti-ad dependency, yields null, and
     * DBUtilApp.assertsAreIgnored is called first, so callers must handle a null result. For
     * example, index 2 returns null and index 0 returns defaultMenuConfiguration.
     */
    public final ComposeMenuConfiguration getNavigationConfiguration(int index) {
        ComposeMenuConfiguration composeMenuConfiguration;
        if (index != 0) {
            composeMenuConfiguration = null;
            if (index == 1) {
                Lazy lazy = (Lazy) this.antiAdMenuConfiguration.value;
                if (lazy != null) {
                    composeMenuConfiguration = (ComposeCustomTabAntiAdMenuConfiguration) lazy.get();
                }
            }
        } else {
            composeMenuConfiguration = this.defaultMenuConfiguration;
        }
        if (composeMenuConfiguration == null) {
            DBUtilApp.assertsAreIgnored();
        }
        return composeMenuConfiguration;
    }
}
