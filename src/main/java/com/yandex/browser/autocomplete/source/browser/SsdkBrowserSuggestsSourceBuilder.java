/*
 * Builds an SsdkBrowserSuggestsSource for each suggest session, handing it the shared controller,
 * clid provider, listener factory and loading controller. Browser readiness is cached across
 * calls: once the loading controller has reported ready, later sources are built as ready without
 * asking again. A secondary source is created from mOnlineSourceBuilder only when a builder is
 * present and the active tab group is not incognito. Otherwise null is passed, and the built
 * source then never takes its searchapp path.
 */
package com.yandex.browser.autocomplete.source.browser;

import com.yandex.alice.storage.DateFormatter;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.autocomplete.AutoCompleteController;
import com.yandex.browser.autocomplete.AutocompleteClidProvider;
import com.yandex.browser.config.Config;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.suggest.online.SsdkSuggestParamsBuilder;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.async.AsyncSuggestsSourceBuilder;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;
import com.yandex.yatagan.Optional;

import java.util.Collections;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class SsdkBrowserSuggestsSourceBuilder extends AsyncSuggestsSourceBuilder {

    public final Activator mActivator;

    /**
     * Sticky flag: set in create and never cleared, so it only moves from false to true.
     */
    public boolean mIsBrowserReady = false;

    public final BrowserLoadingController mBrowserLoadingController;

    public final AutoCompleteController mAutoCompleteController;

    public final AutocompleteClidProvider mAutocompleteClidProvider;

    public final DateFormatter mListenerFactory;

    /**
     * Optional builder for the secondary source; the constructor sets it to Optional.Empty.
     */
    public final Optional mOnlineSourceBuilder;

    public SsdkBrowserSuggestsSourceBuilder(DateFormatter factoryProvider, AutoCompleteController autoCompleteController, AutocompleteClidProvider autocompleteClidProvider, SsdkSuggestParamsBuilder builder, BrowserLoadingController browserLoadingController, Activator activator) {
        this.mListenerFactory = factoryProvider;
        this.mAutoCompleteController = autoCompleteController;
        Config.isBrowser();
        this.mAutocompleteClidProvider = autocompleteClidProvider;
        Map emptyMap = Collections.EMPTY_MAP;
        Map commonParams = MapsKt.plus(builder.commonPredefinedParams, emptyMap);
        String entranceName = (String) emptyMap.get("entrance_name");
        Map entranceParams;
        // The entrance-specific map is used only when an entrance name is found and has params
        // registered; otherwise an empty map is used.
        if (entranceName == null || (entranceParams = (Map) builder.predefinedParamsForEntrances.get(entranceName)) == null) {
            entranceParams = MapsKt.emptyMap();
        }
        MapsKt.plus(commonParams, entranceParams).isEmpty();
        this.mBrowserLoadingController = browserLoadingController;
        this.mActivator = activator;
        this.mOnlineSourceBuilder = Optional.Empty;
    }

    @Override
    public final SsdkBrowserSuggestsSource create(SuggestProvider suggestProvider, String suggestSessionId, SuggestState suggestState, RequestStatManager requestStatManager, FuturesManager futuresManager) {
        // The short-circuit skips the live check once readiness has been seen.
        this.mIsBrowserReady = this.mIsBrowserReady || this.mBrowserLoadingController.isBrowserProcessReady();
        Activator activator = this.mActivator;
        // No online source in incognito tabs
        boolean isIncognito = activator.isActive() && activator.provideActivationInfo().mTabGroupId.isIncognito();
        Optional optional = this.mOnlineSourceBuilder;
        IAsyncSuggestsSource onlineSource;
        if (!isIncognito && optional.isPresent()) {
            onlineSource = ((IAsyncSuggestsSourceBuilder) optional.get()).create(suggestProvider, suggestSessionId, suggestState, requestStatManager, futuresManager);
        } else {
            onlineSource = null;
        }
        // The session id goes into the source, which copies it to the controller on each request.
        return new SsdkBrowserSuggestsSource(this.mBrowserLoadingController, onlineSource, this.mIsBrowserReady, this.mListenerFactory, this.mAutoCompleteController, this.mAutocompleteClidProvider, suggestSessionId);
    }
}
