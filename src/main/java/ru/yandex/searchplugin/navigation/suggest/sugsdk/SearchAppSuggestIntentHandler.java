/*
 * Opens the suggest screen whenever the suggest SDK hands over a navigation intent. handle ignores
 * the intent's contents and resolves the opener from the injected double-check provider.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import android.content.Intent;

import com.yandex.yatagan.Lazy;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.suggest.navigation.SuggestIntentHandler;

public final class SearchAppSuggestIntentHandler implements SuggestIntentHandler {
    public final Lazy mordaViewControllerProvider;
    /**
     * Resolved on each handle call; get must return a SearchAppSuggestOpener, or the cast throws
     * ClassCastException.
     */
    public final Yatagan$FeedSdkComponent$DoubleCheck suggestOpener;

    public SearchAppSuggestIntentHandler(Lazy mordaViewControllerProvider, Yatagan$FeedSdkComponent$DoubleCheck suggestOpener) {
        this.suggestOpener = suggestOpener;
        this.mordaViewControllerProvider = mordaViewControllerProvider;
    }

    /** Opens the suggest the way the omnibox tap does. */
    @Override
    public void handle(Intent intent) {
        ((SearchAppSuggestOpener) suggestOpener.get()).openSuggest();
    }
}
