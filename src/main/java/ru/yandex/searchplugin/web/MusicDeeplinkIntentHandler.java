/*
 * Holds a lazily supplied music manager; both constructors store only that reference, and the
 * activity argument of the second is not kept.
 */
package ru.yandex.searchplugin.web;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;

public final class MusicDeeplinkIntentHandler {
    public final Lazy musicManager;

    public MusicDeeplinkIntentHandler(Lazy musicManager) {
        this.musicManager = musicManager;
    }

    public MusicDeeplinkIntentHandler(YandexBrowserMainActivity activity, Lazy musicManager) {
        this.musicManager = musicManager;
    }
}
