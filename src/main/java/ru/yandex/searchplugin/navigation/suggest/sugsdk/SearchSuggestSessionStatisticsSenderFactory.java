/*
 * Session statistics sender factory that passes its third constructor argument to the superclass
 * and stores the tab manager and app preferences manager in final fields. It adds no behaviour of
 * its own in this class.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.suggest.SuperappSuggestSessionStatisticsSenderFactory;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class SearchSuggestSessionStatisticsSenderFactory extends SuperappSuggestSessionStatisticsSenderFactory {
    public final AppPreferencesManagerImpl appPreferencesManager;
    public final Yatagan$PilotServiceComponent$ProviderImpl tabManager;

    public SearchSuggestSessionStatisticsSenderFactory(Yatagan$PilotServiceComponent$ProviderImpl tabManager, AppPreferencesManagerImpl appPreferencesManager, Yatagan$FeedSdkComponent$DoubleCheck check) {
        // The superclass receives only this argument; the other two dependencies stay in this
        // subclass.
        super(check);
        this.appPreferencesManager = appPreferencesManager;
        this.tabManager = tabManager;
    }
}
