/*
 * Callback interface through which the suggest UI reports to its host. It covers session open and
 * close and cancellation. It also carries requests for search, prefetch, search updates, opening
 * URLs and switching to voice, image, barcode, assistant, incognito or promo flows.
 */
package ru.yandex.searchplugin.navigation.suggest;

import com.yandex.android.websearch.QueryArgs;
import com.yandex.browser.search.WebSearchSource;

public interface SuggestViewController$SuggestViewResultListener {
    void onCancel();

    void onCloseSession();

    /**
     * Called by SuggestSdkSuggestState.onActivate each time that state becomes active.
     */
    void onOpenSession();

    void prefetchSearch(QueryArgs queryArgs, WebSearchSource webSearchSource);

    void requestAssistant();

    void requestAssistantInSearchMode();

    void requestBarcodeScanner();

    void requestEmbeddedVoiceSearch(WebSearchSource webSearchSource);

    void requestImageSearch();

    void requestIncognitoModeSwitch();

    void requestModernVoiceSearch();

    void requestOpenUrl(String url, String title, String query, String source);

    void requestPromoScenario();

    void requestSearch(QueryArgs queryArgs, WebSearchSource webSearchSource);

    void requestVoiceSearch(WebSearchSource webSearchSource);

    void requestVoiceSearchFromDeeplink();

    void updateSearch(QueryArgs queryArgs);
}
