package ru.yandex.searchplugin.lib.ntp.bottombar;

import kotlin.uuid.UuidKt;

import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarConfigFactory$AliceButtonConfigImpl;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.video.player.provider.DrmTypeProvider;

/**
 * Per-button data source. Getters are read on each notifyDataChanged, so changes show only after
 * that call.
 */
public interface BottomNavigationToolbar$Config {
    BottomNavigationToolbarConfigFactory$AliceButtonConfigImpl getAliceButtonConfig();

    HomeButtonConfig getHomeButtonConfig();

    UuidKt getMenuButtonConfig();

    UuidKt getNavigateBackButtonConfig();

    DivNtp getProfileButtonConfig();

    UuidKt getSearchButtonConfig();

    DrmTypeProvider getTabCounterConfig();

    UuidKt getTabManagerButtonConfig();
}
