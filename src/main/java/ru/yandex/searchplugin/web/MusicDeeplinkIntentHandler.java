/*
 * Holds the music manager provider passed in, and both constructors leave the same state, because
 * the one that also takes the main activity ignores that argument.
 */
package ru.yandex.searchplugin.web;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class MusicDeeplinkIntentHandler {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl musicManager;

    public MusicDeeplinkIntentHandler(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl musicManager) {
        this.musicManager = musicManager;
    }

    public MusicDeeplinkIntentHandler(YandexBrowserMainActivity activity, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl musicManager) {
        this.musicManager = musicManager;
    }
}
