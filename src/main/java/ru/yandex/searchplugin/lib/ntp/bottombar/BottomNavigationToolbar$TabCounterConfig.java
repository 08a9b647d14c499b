package ru.yandex.searchplugin.lib.ntp.bottombar;

/**
 * The tab counter's configuration: statefulProvider holds the BottomNavigationToolbarConfigFactory
 * whose tab manager gives the count. Moved out of ru.yandex.video.player.provider.DrmTypeProvider
 * (its BottomNavigationToolbarConfigFactory constructor, created by TabBottomNavigationConfig and
 * NtpBottomNavigationToolbarCallbacksImpl$Config, read by BottomNavigationToolbar), body unchanged.
 */
public final class BottomNavigationToolbar$TabCounterConfig {
    public final Object statefulProvider;

    public BottomNavigationToolbar$TabCounterConfig(Object factory) {
        this.statefulProvider = factory;
    }
}
