package ru.yandex.searchplugin.welcome;

import com.yandex.browser.YandexBrowserMainActivity;

import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder;

public final class WelcomeScreenFinishedObserverBridge {

    public final MultiPurposeHolder welcomeScreenFinishedObserver;

    /**
     * Every bridge creates its own holder, bound to the given activity.
     */
    public WelcomeScreenFinishedObserverBridge(YandexBrowserMainActivity activity) {
        welcomeScreenFinishedObserver = new MultiPurposeHolder(activity);
    }
}
