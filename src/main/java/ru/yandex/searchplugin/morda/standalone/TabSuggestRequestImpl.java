/*
 * Opens the morda view in suggest mode: it reaches the morda view controller through the suggest
 * controller's standalone provider. It then builds ActivationParams with suggest on, the voice
 * flags and the source, and activates the controller's state with them.
 */
package ru.yandex.searchplugin.morda.standalone;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.search.WebSearchSource;

import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.searchplugin.browser.ntp.StandaloneMordaViewControllerProvider;
import ru.yandex.searchplugin.morda.YandexSearchSuggestController;
import ru.yandex.searchplugin.navigation.TabSuggestRequester;
import ru.yandex.searchplugin.tabs.SearchAppTabManager;

public final class TabSuggestRequestImpl implements TabSuggestRequester {
    public final SearchAppTabManager tabManagerDelegate;

    public TabSuggestRequestImpl(SearchAppTabManager searchAppTabManager) {
        this.tabManagerDelegate = searchAppTabManager;
    }

    @Override
    public final void requestSuggest(boolean needVoiceSearch, boolean needEmbeddedVoiceSearch, WebSearchSource webSearchSource) {
        // Both providers are resolved on every request; nothing is cached here.
        NtpViewControllerImpl mordaViewController = ((StandaloneMordaViewControllerProvider) ((YandexSearchSuggestController) this.tabManagerDelegate.mSuggestController.get()).mStandaloneMordaViewController.get()).getMordaViewController();
        // All other fields keep their constructor defaults; for example, mNeedMorda stays true and
        // mReasoningState stays INACTIVE.
        ActivationParams activationParams = new ActivationParams();
        activationParams.mNeedSuggest = true;
        activationParams.mNeedVoiceSearch = needVoiceSearch;
        // Embedded voice needs voice too: needVoiceSearch false with needEmbeddedVoiceSearch true
        // gives false for both.
        activationParams.mNeedEmbeddedVoiceSearch = needVoiceSearch && needEmbeddedVoiceSearch;
        activationParams.mWebSearchSource = webSearchSource;
        mordaViewController.state.activate(activationParams);
        ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) mordaViewController.stateObservers.iterator();
        if (iterator.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.m(iterator);
        }
    }
}
