/*
 * Builds suggest session statistics senders through the superapp factory, which gets the
 * double-check provider. This subclass also keeps the app preferences manager and a lazily
 * resolved tab manager as public fields.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.yatagan.Lazy;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.suggest.SuperappSuggestSessionStatisticsSenderFactory;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class SearchSuggestSessionStatisticsSenderFactory extends SuperappSuggestSessionStatisticsSenderFactory {
    public final AppPreferencesManagerImpl appPreferencesManager;
    public final Lazy tabManager;

    public SearchSuggestSessionStatisticsSenderFactory(Lazy tabManager, AppPreferencesManagerImpl appPreferencesManager, Yatagan$FeedSdkComponent$DoubleCheck check) {
        // Java requires the parent constructor to run before these fields are assigned, so the
        // provider goes to the superclass first.
        super(check);
        this.appPreferencesManager = appPreferencesManager;
        this.tabManager = tabManager;
    }
}
