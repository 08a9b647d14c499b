/*
 * Receives an app preferences manager and a web-kit migration provider. Its only member code is
 * the constructor, which stores both.
 */
package ru.yandex.searchplugin.webview;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class WebKitMigrationStarter {
    public final AppPreferencesManagerImpl appPreferencesManager;
    public final Yatagan$FeedSdkComponent$DoubleCheck webKitMigration;

    public WebKitMigrationStarter(AppPreferencesManagerImpl appPreferencesManager, Yatagan$FeedSdkComponent$DoubleCheck webKitMigration) {
        this.appPreferencesManager = appPreferencesManager;
        this.webKitMigration = webKitMigration;
    }
}
