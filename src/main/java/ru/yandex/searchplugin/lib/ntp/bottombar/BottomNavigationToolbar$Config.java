/*
 * Supplies the configuration object for each toolbar slot. The toolbar reads these getters from
 * notifyDataChanged each time it rebinds. Most slots share ButtonConfig, while the Alice, home,
 * profile and tab-counter slots return their own types.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar;

import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.ButtonConfig;

import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarConfigFactory$AliceButtonConfigImpl;
import ru.yandex.searchplugin.portal.api2.DivNtp;

public interface BottomNavigationToolbar$Config {
    BottomNavigationToolbarConfigFactory$AliceButtonConfigImpl getAliceButtonConfig();

    HomeButtonConfig getHomeButtonConfig();

    ButtonConfig getMenuButtonConfig();

    ButtonConfig getNavigateBackButtonConfig();

    DivNtp getProfileButtonConfig();

    ButtonConfig getSearchButtonConfig();

    BottomNavigationToolbar$TabCounterConfig getTabCounterConfig();

    ButtonConfig getTabManagerButtonConfig();
}
