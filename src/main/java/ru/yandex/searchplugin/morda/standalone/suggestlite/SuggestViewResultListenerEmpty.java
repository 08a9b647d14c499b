/*
 * Gives no-op defaults for the request and search callbacks of
 * SuggestViewController$SuggestViewResultListener, so implementors such as
 * SuggestLiteBackgroundStubController override only what they handle. onOpenSession,
 * onCloseSession and onCancel get no default here.
 */
package ru.yandex.searchplugin.morda.standalone.suggestlite;

import com.yandex.android.websearch.QueryArgs;
import com.yandex.browser.search.WebSearchSource;

import ru.yandex.searchplugin.navigation.suggest.SuggestViewController$SuggestViewResultListener;

// пустые реализации, чтобы не переопределять ненужные методы
public interface SuggestViewResultListenerEmpty extends SuggestViewController$SuggestViewResultListener {
    @Override
    default void requestPromoScenario() {
    }

    @Override
    default void requestIncognitoModeSwitch() {
    }

    @Override
    default void requestAssistant() {
    }

    @Override
    default void requestAssistantInSearchMode() {
    }

    @Override
    default void requestBarcodeScanner() {
    }

    @Override
    default void requestVoiceSearchFromDeeplink() {
    }

    @Override
    default void requestModernVoiceSearch() {
    }

    @Override
    default void requestImageSearch() {
    }

    /**
     * A search, update or prefetch call that reaches an implementor keeping these defaults is
     * dropped with no effect.
     */
    @Override
    default void requestSearch(QueryArgs args, WebSearchSource source) {
    }

    @Override
    default void updateSearch(QueryArgs searchArgs) {
    }

    @Override
    default void prefetchSearch(QueryArgs args, WebSearchSource source) {
    }

    /**
     * Parameter names are local to this default; an override may name the four strings
     * differently, since only their order carries meaning.
     */
    @Override
    default void requestOpenUrl(String url, String source, String referrer, String type) {
    }

    @Override
    default void requestVoiceSearch(WebSearchSource source) {
    }

    @Override
    default void requestEmbeddedVoiceSearch(WebSearchSource source) {
    }
}
