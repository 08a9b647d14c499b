package com.yandex.music.view;

import android.net.Uri;

import com.yandex.alicekit.core.interfaces.UriHandler;
import com.yandex.alicekit.core.interfaces.UriOpenParams;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.quasar.share.QuasarShareDependencies;

/**
 * Hands the music bar's Alice URIs to the application's URI handler manager (source 24); moved,
 * body unchanged, out of com.yandex.alice.impl.AliceEngineUriHandler (kind 2).
 */
public final class MusicBarSwitch$AliceUriHandler implements UriHandler {
    public final Object handlers;

    public MusicBarSwitch$AliceUriHandler(Object obj) {
        this.handlers = obj;
    }

    @Override
    public final boolean handleUri(Uri uri, UriOpenParams debugSettings) {
        Object obj = this.handlers;
        return ((Yatagan$YazekaAppMainApplicationComponent) (YazekaAppMainApplicationComponent) ((QuasarShareDependencies) obj).message).accessUriHandlerManager().handleUri(24, uri);
    }
}
