/*
 * Supplies browser autocomplete suggestions to the suggest SDK's async pipeline, optionally
 * together with a secondary searchapp source. Each getSuggestsAsync call first decides whether the
 * searchapp source answers. It then registers a fresh SsdkBrowserAutoCompleteListener on the
 * shared AutoCompleteController, primes the controller's input-delay state and starts its provider
 * with the query. Only the latest listener is kept in mLastAutoCompleteListener, so
 * cancelLastGetSuggests and unsubscribe can detach it. Deletion and unsubscription are passed on
 * to the searchapp source when one exists.
 */
package com.yandex.browser.autocomplete.source.browser;

import android.os.SystemClock;
import android.text.TextUtils;

import com.vk.push.core.ipc.BaseIPCClient$$ExternalSyntheticLambda0;
import com.yandex.alice.model.DivContent;
import com.yandex.alice.storage.DateFormatter;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.autocomplete.AutoCompleteController;
import com.yandex.browser.autocomplete.AutoCompleteDelay;
import com.yandex.browser.autocomplete.AutocompleteClidProvider;
import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SsdkBrowserSourceFeature$SearchappSourceUseType;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.sentry.panels.autocomplete.phone.WhatYouTypedMatchFilter;
import com.yandex.browser.suggest.SuggestSdkHelper;
import com.yandex.pay.base.api.YPay;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceException;
import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.composite.async.AsyncSuggestSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.model.IntentSuggest;
import com.yandex.suggest.model.SuggestHelper;
import com.yandex.yatagan.Optional;

import java.util.LinkedHashMap;

public final class SsdkBrowserSuggestsSource extends AsyncSuggestSource {

    public final BrowserLoadingController mBrowserLoadingController;

    public final IAsyncSuggestsSource mSearchappSource;

    /**
     * Readiness captured at construction; getSuggestsAsync ORs it with a live check on the loading
     * controller, so a core that becomes ready later is still seen.
     */
    public final boolean mIsCoreReady;

    public final DateFormatter mListenerFactory;

    public final AutoCompleteController mAutoCompleteController;

    public final AutocompleteClidProvider mAutocompleteClidProvider;

    public final String mSuggestSessionId;

    /**
     * Listener of the most recent request; it stays registered on the controller until
     * cancelLastGetSuggests removes it, and null means none is registered.
     */
    public SsdkBrowserAutoCompleteListener mLastAutoCompleteListener;

    public final boolean mIsErrorOnNonReadyCore;

    public final SsdkBrowserSourceFeature$SearchappSourceUseType mUseSearchappSource;

    public SsdkBrowserSuggestsSource(BrowserLoadingController browserLoadingController, IAsyncSuggestsSource searchappSuggestsSource, boolean isCoreReady, DateFormatter factoryProvider, AutoCompleteController autoCompleteController, AutocompleteClidProvider autocompleteClidProvider, String suggestSessionId) {
        Feature feature = Features.SSDK_BROWSER_SOURCE;
        // Both settings come from the SSDK_BROWSER_SOURCE feature; the boolean param is read only
        // when the feature is enabled, and NONE is passed as the use type's default.
        this.mIsErrorOnNonReadyCore = feature.isEnabled() && feature.getBooleanParamUnchecked("error_on_non_ready_browser_core");
        this.mUseSearchappSource = (SsdkBrowserSourceFeature$SearchappSourceUseType) ConfigCore.getEnumFromStringEnumParam_eHnfSfg(feature, "searchapp_source_use_type", SsdkBrowserSourceFeature$SearchappSourceUseType.NONE, SsdkBrowserSourceFeature$SearchappSourceUseType.values());
        this.mSearchappSource = searchappSuggestsSource;
        this.mBrowserLoadingController = browserLoadingController;
        this.mIsCoreReady = isCoreReady;
        this.mListenerFactory = factoryProvider;
        this.mAutoCompleteController = autoCompleteController;
        this.mAutocompleteClidProvider = autocompleteClidProvider;
        this.mSuggestSessionId = suggestSessionId;
    }

    @Override
    public final boolean canDeleteSuggest(IntentSuggest intentSuggest) {
        // A suggest counts as deletable when it is a navigation suggest with a unique id other
        // than -1, a search suggest whose server source is history, or of type 1012.
        if (SuggestHelper.isNavigationSuggest(intentSuggest) && intentSuggest.mUniqueId != -1) {
            return true;
        }
        if (SuggestHelper.isSearchSuggest(intentSuggest) && SuggestSdkHelper.isHistorySrc(intentSuggest.mServerSrc)) {
            return true;
        }
        return intentSuggest.getType() == 1012;
    }

    @Override
    public final void cancelLastGetSuggests() {
        // The searchapp request is cancelled separately because it and the browser listener can
        // both be running for the same query.
        IAsyncSuggestsSource iAsyncSuggestsSource = this.mSearchappSource;
        if (iAsyncSuggestsSource != null) {
            iAsyncSuggestsSource.cancelLastGetSuggests();
        }
        SsdkBrowserAutoCompleteListener ssdkBrowserAutoCompleteListener = this.mLastAutoCompleteListener;
        if (ssdkBrowserAutoCompleteListener != null) {
            AutoCompleteController autoCompleteController = this.mAutoCompleteController;
            // Removing the observer stops the old listener from receiving controller results, so
            // late matches for an earlier query are not reported.
            autoCompleteController.mListeners.removeObserver(ssdkBrowserAutoCompleteListener);
            this.mLastAutoCompleteListener = null;
        }
    }

    @Override
    public final void deleteAllSuggests() throws SuggestsSourceException {
        SuggestsSource suggestsSource = this.mSearchappSource;
        if (suggestsSource != null) {
            suggestsSource.deleteAllSuggests();
        }
    }

    @Override
    public final void deleteSuggest(IntentSuggest intentSuggest) throws SuggestsSourceException {
        if (!intentSuggest.mDeletable) {
            intentSuggest.toString();
        }
        SuggestsSource suggestsSource = this.mSearchappSource;
        if (suggestsSource != null) {
            suggestsSource.deleteSuggest(intentSuggest);
        }
        // The browser-side deletion is posted to the UI thread after the searchapp source has been
        // asked to delete.
        YPay.runOnUiThread(new BaseIPCClient$$ExternalSyntheticLambda0(27, this, intentSuggest), 7);
    }

    @Override
    public final SuggestsSourceResult getSuggests(int cursorPosition, String query) {
        // Only the async path works; callers must use getSuggestsAsync.
        throw new UnsupportedOperationException("Sync method is not supported! Use async version instead!");
    }

    @Override
    public final void getSuggestsAsync(String query, int cursorPosition, SuggestsSourceListener suggestsSourceListener) {
        IAsyncSuggestsSource searchappSource = this.mSearchappSource;
        boolean isQueryEmpty = SuggestHelper.isQueryEmpty(query);
        // The core counts as ready if it was at construction or the loading controller reports the
        // browser process ready now.
        boolean isCoreReady = this.mIsCoreReady || this.mBrowserLoadingController.isBrowserProcessReady();
        SsdkBrowserSourceFeature$SearchappSourceUseType useType = this.mUseSearchappSource;
        // Decide whether searchapp suggestions are wanted for this request
        boolean wantsSearchapp;
        // Example: core not ready, empty query, ZERO_ALWAYS gives true; core ready, query "ab",
        // ZERO_ALWAYS gives false; ALWAYS_NO_CORE gives true for any query, but only while the
        // core is not ready.
        if (!isCoreReady) {
            wantsSearchapp = (isQueryEmpty && useType != SsdkBrowserSourceFeature$SearchappSourceUseType.NONE)
                    || useType == SsdkBrowserSourceFeature$SearchappSourceUseType.ALWAYS_NO_CORE;
        } else {
            wantsSearchapp = isQueryEmpty && useType == SsdkBrowserSourceFeature$SearchappSourceUseType.ZERO_ALWAYS;
        }
        // Without a searchapp source the request goes down the browser path even when searchapp
        // was wanted.
        boolean useSearchapp = searchappSource != null && wantsSearchapp;
        // Core not ready and no searchapp: with the error flag on, the listener gets onError then
        // onFinish; with it off, the request continues to the controller anyway.
        if (!isCoreReady) {
            if (useSearchapp) {
                searchappSource.getSuggestsAsync(query, cursorPosition, suggestsSourceListener);
                return;
            }
            if (this.mIsErrorOnNonReadyCore) {
                SuggestsSourceException suggestsSourceException = new SuggestsSourceException("No browser core is ready yet GET");
                suggestsSourceListener.onError(suggestsSourceException);
                suggestsSourceListener.onFinish();
                return;
            }
        }
        // Reached only with a ready core or the error flag off, so searchapp and the browser
        // controller both run and searchapp owns the real listener.
        if (useSearchapp) {
            searchappSource.getSuggestsAsync(query, cursorPosition, suggestsSourceListener);
        }
        // When searchapp delivers the results, the browser listener reports to nobody
        SuggestsSourceListener suggestsSourceListener2 = useSearchapp
                ? SuggestsSourceListener.EmptySuggestsSourceListener.INSTANCE
                : suggestsSourceListener;
        DateFormatter listenerFactory = this.mListenerFactory;
        // The listener factory's fields are cast to the listener's collaborators; the listener
        // also receives the query and the chosen outgoing listener.
        SsdkBrowserAutoCompleteListener ssdkBrowserAutoCompleteListener = new SsdkBrowserAutoCompleteListener((YandexBrowserMainActivity) listenerFactory.mFullDateFormat, query, (WhatYouTypedMatchFilter) listenerFactory.mTimeFormat, suggestsSourceListener2, (SearchEnginesManagerWrapper) listenerFactory.mShortDateFormat, (SsdkSuggestFactoryProvider) listenerFactory.mShortDateWithTimeFormat, (OneShotInvoker) listenerFactory.mDayFormat, (DivContent) listenerFactory.mToday, (Optional) listenerFactory.mYesterday);
        this.mLastAutoCompleteListener = ssdkBrowserAutoCompleteListener;
        AutoCompleteController autoCompleteController = this.mAutoCompleteController;
        // The observer is registered and the session id set before the provider starts, so results
        // from this start reach the new listener.
        autoCompleteController.mListeners.addObserver(ssdkBrowserAutoCompleteListener);
        autoCompleteController.mSuggestSessionId = this.mSuggestSessionId;
        String text = query == null ? "" : query;
        String clid = this.mAutocompleteClidProvider.getClid();
        // A destroyed controller gets no new input, though the listener is already registered and
        // remembered for later removal.
        if (autoCompleteController.mDestroyed) {
            return;
        }
        // Reset the provider when the new text does not continue the previous one
        String lastStartText = autoCompleteController.mLastStartText;
        // Example: last "yan", new "yandex" continues it, so no reset; new "goo" shares no prefix,
        // so mLastStartText is cleared and the provider reset; empty new text always resets.
        if (lastStartText != null && (!lastStartText.startsWith(text) && !text.startsWith(lastStartText) || text.isEmpty())) {
            autoCompleteController.mLastStartText = null;
            autoCompleteController.updateAndGetProvider().reset();
        }
        String lastInputToProceed = autoCompleteController.mLastInputToProceed;
        // Example: previous input "ya" with text "yan" gives true; text "go" gives false; either
        // side empty gives false.
        boolean isProceededInput = !TextUtils.isEmpty(text) && !TextUtils.isEmpty(lastInputToProceed)
                && (text.startsWith(lastInputToProceed) || lastInputToProceed.startsWith(text));
        // Onset means typing begins: previous input null or blank and new text has a
        // non-whitespace character, such as null followed by "a".
        boolean isOnsetInput = isBlank(lastInputToProceed) && !isBlank(text);
        AutoCompleteDelay autoCompleteDelay = autoCompleteController.mAutoCompleteDelay;
        autoCompleteDelay.mIsProceededInput = isProceededInput;
        autoCompleteDelay.mIsOnsetInput = isOnsetInput;
        // Pending delayed runnables and cached matches from the previous input are dropped and the
        // input time restarted, so the delay counts from this keystroke.
        autoCompleteDelay.mHandler.removeCallbacksAndMessages(null);
        autoCompleteDelay.mRunnableSet = false;
        autoCompleteDelay.mRecentMatches = null;
        autoCompleteDelay.mLastInputTime = SystemClock.elapsedRealtime();
        autoCompleteController.mLastInputToProceed = text;
        autoCompleteController.mLastStartText = text;
        // A fresh map discards raw matches gathered for the previous text.
        autoCompleteController.rawMatches = new LinkedHashMap<>();
        if (autoCompleteController.mClearSuggestionsOnEmptyText && TextUtils.isEmpty(text)) {
            autoCompleteController.clearSuggestions();
        }
        // The provider is fetched again after a possible reset, then started with cursor, text,
        // session id and clid.
        autoCompleteController.updateAndGetProvider().start(cursorPosition, text, autoCompleteController.mSuggestSessionId, clid);
    }

    /** Returns true if the text is null or consists only of whitespace code points. */
    private static boolean isBlank(String text) {
        if (text == null) {
            return true;
        }
        int length = text.length();
        int codePoint;
        // Steps by code point rather than char so a surrogate pair is tested as one character; an
        // empty string returns true.
        for (int index = 0; index < length; index += Character.charCount(codePoint)) {
            codePoint = text.codePointAt(index);
            if (!Character.isWhitespace(codePoint)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String getType() {
        return "BROWSER";
    }

    @Override
    public final void unsubscribe() {
        // Cancelling first detaches the latest listener before suggestions are cleared; nulling
        // mLastInputToProceed makes the next non-blank input count as an onset.
        cancelLastGetSuggests();
        AutoCompleteController autoCompleteController = this.mAutoCompleteController;
        autoCompleteController.clearSuggestions();
        autoCompleteController.mLastInputToProceed = null;
        SuggestsSource suggestsSource = this.mSearchappSource;
        if (suggestsSource != null) {
            suggestsSource.unsubscribe();
        }
    }
}
