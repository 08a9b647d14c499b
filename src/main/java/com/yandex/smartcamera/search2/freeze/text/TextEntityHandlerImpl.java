/*
 * Pairs an activity with an external browser launcher for handling text entities; the constructor
 * only stores both references.
 */
package com.yandex.smartcamera.search2.freeze.text;

import androidx.activity.ComponentActivity;

import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher;

public final class TextEntityHandlerImpl {
    public final ComponentActivity activity;
    public final SearchAppBrowserLauncher externalBrowserLauncher;

    public TextEntityHandlerImpl(ComponentActivity componentActivity, SearchAppBrowserLauncher searchAppBrowserLauncher) {
        this.activity = componentActivity;
        this.externalBrowserLauncher = searchAppBrowserLauncher;
    }
}
