package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.suggest.navigation.SuggestIntentHandler;

/**
 * Keeps the morda view controller provider and the suggest opener supplied at construction.
 */
public final class SearchAppSuggestIntentHandler implements SuggestIntentHandler {
    public final Yatagan$PilotServiceComponent$ProviderImpl mordaViewControllerProvider;
    public final Yatagan$FeedSdkComponent$DoubleCheck suggestOpener;

    public SearchAppSuggestIntentHandler(Yatagan$PilotServiceComponent$ProviderImpl mordaViewControllerProvider, Yatagan$FeedSdkComponent$DoubleCheck suggestOpener) {
        this.suggestOpener = suggestOpener;
        this.mordaViewControllerProvider = mordaViewControllerProvider;
    }
}
