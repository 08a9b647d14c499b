/*
 * Creates a k from the given main activity and keeps it in a public final field for callers to
 * read.
 */
package ru.yandex.searchplugin.welcome;

import com.yandex.browser.YandexBrowserMainActivity;

import ru.rustore.sdk.pushclient.coroutines2.k;

public final class WelcomeScreenFinishedObserverBridge {

    public final k welcomeScreenFinishedObserver;

    public WelcomeScreenFinishedObserverBridge(YandexBrowserMainActivity activity) {
        welcomeScreenFinishedObserver = new k(activity);
    }
}
