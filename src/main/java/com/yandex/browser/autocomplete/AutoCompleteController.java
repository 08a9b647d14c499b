/*
 * Merges autocomplete matches from one or more providers into one ranked list and decides when
 * that list is delivered. Each provider reports through onAutoCompleteSuggestions: its latest
 * batch replaces its earlier one in rawMatches, every provider's matches are merged and sorted,
 * and the result goes to mAutoCompleteDelay, which either delivers it now or schedules one delayed
 * delivery. updateAndGetProvider picks the provider for the current browser state from the
 * provider controller and moves the controller link to it. clearSuggestions sends an empty array
 * to the listeners.
 */
package com.yandex.browser.autocomplete;

import android.os.SystemClock;

import androidx.viewpager.widget.ViewPagerApp$1;

import com.yandex.alice.quark.impl.AliceQuarkInitializerCallback;
import com.yandex.browser.BrowserProviderRunnable;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.autocomplete.source.browser.SsdkBrowserAutoCompleteListener;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.newfavorites.WebViewCallback;
import com.yandex.browser.search.BrowserSearchUriProviderForMainActivity;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Lazy;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Set;

import org.chromium.base.ObserverList;

public final class AutoCompleteController {
    public final ViewPagerApp$1 mRankComparator;
    public final AutoCompleteDelay mAutoCompleteDelay;
    public final boolean mClearSuggestionsOnEmptyText;
    public final DoubleCheckProvider mProviderController;
    public AutoCompleteProvider mProvider;
    public String mSuggestSessionId;
    public LinkedHashMap rawMatches;
    public String mLastStartText = null;
    public String mLastInputToProceed;
    public final ObserverList mListeners = new ObserverList();
    public boolean mDestroyed = false;

    public AutoCompleteController(AutoCompleteDelay autoCompleteDelay, DoubleCheckProvider providerController, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mRankComparator = new ViewPagerApp$1(16);
        this.mAutoCompleteDelay = autoCompleteDelay;
        this.mProviderController = providerController;
        // Gives the delay component a delegate built around this controller.
        autoCompleteDelay.mDelegate = new AliceQuarkInitializerCallback(this, 23);
        WebViewCallback destroyListener = new WebViewCallback(this, 1);
        // The listener is registered with the activity callback dispatcher when the controller is
        // created.
        activityCallbackDispatcher.addListener(destroyListener);
        Feature feature = Features.SSDK_ZERO_PREFIX;
        // With SSDK_ZERO_PREFIX disabled this is always true; with it enabled, the value comes
        // from the feature's clear_auto_complete_suggestions_on_empty_text parameter.
        this.mClearSuggestionsOnEmptyText = !feature.isEnabled() || feature.getBooleanParam("clear_auto_complete_suggestions_on_empty_text");
    }

    /**
     * Sends an empty array flagged true to every listener; each listener is cast to
     * SsdkBrowserAutoCompleteListener, so any other listener type would throw ClassCastException.
     */
    public final void clearSuggestions() {
        AutoCompleteMatch[] autoCompleteMatchArr = new AutoCompleteMatch[0];
        Iterator iterator = this.mListeners.iterator();
        while (iterator.hasNext()) {
            ((SsdkBrowserAutoCompleteListener) ((AutoCompleteListener) iterator.next())).onAutoCompleteSuggestions(autoCompleteMatchArr, true);
        }
    }

    /**
     * Called once for each batch a provider reports; z is passed on to the delay as the delivery
     * flag.
     */
    public final void onAutoCompleteSuggestions(AutoCompleteProvider autoCompleteProvider, AutoCompleteMatch[] autoCompleteMatchArr, boolean z) {
        LinkedList linkedList;
        String str = this.mLastStartText;
        if (str == null) {
            // A null last input is treated as empty text, so trim() below cannot throw.
            str = "";
        }
        String trim = str.trim();
        for (AutoCompleteMatch autoCompleteMatch : autoCompleteMatchArr) {
            // Tap-ahead can only be switched off here, never on: if the last input was " cat ", it
            // trims to "cat", and a match whose contents are "cat" loses tap-ahead.
            autoCompleteMatch.tapAheadAllowed = autoCompleteMatch.tapAheadAllowed && !trim.equals(autoCompleteMatch.getContents());
        }
        HashMap hashMap = this.rawMatches;
        if (hashMap.containsKey(autoCompleteProvider)) {
            linkedList = (LinkedList) hashMap.get(autoCompleteProvider);
        } else {
            linkedList = new LinkedList();
            hashMap.put(autoCompleteProvider, linkedList);
        }
        // The provider's list is cleared before its new batch is added, so a repeat report
        // replaces that provider's earlier matches while the other providers' matches are kept.
        linkedList.clear();
        linkedList.addAll(Arrays.asList(autoCompleteMatchArr));
        LinkedList allMatches = new LinkedList();
        for (AutoCompleteProvider provider : (Set<AutoCompleteProvider>) hashMap.keySet()) {
            allMatches.addAll((LinkedList) hashMap.get(provider));
        }
        // The matches from all providers are merged before ranking, so the order reflects every
        // provider's latest batch.
        Collections.sort(allMatches, this.mRankComparator);
        AutoCompleteDelay autoCompleteDelay = this.mAutoCompleteDelay;
        autoCompleteDelay.mRecentMatches = Collections.unmodifiableList(allMatches);
        long delayMs = autoCompleteDelay.mIsOnsetInput ? AutoCompleteDelay.DELAY_OF_ONSET_SUGGEST : AutoCompleteDelay.DELAY_OF_SUGGEST;
        boolean z2 = autoCompleteDelay.mIsProceededInput;
        // The remaining wait is the chosen delay minus the time since the last input, floored at
        // zero: with a 300 ms delay and 120 ms elapsed it is 180 ms, and with 400 ms elapsed it is
        // 0.
        long max = Math.max(delayMs - (SystemClock.elapsedRealtime() - autoCompleteDelay.mLastInputTime), 0L);
        boolean z3 = max == 0;
        // Deliver right away for final results, proceeded input or an elapsed delay; otherwise schedule once
        if (!z && !z2 && !z3) {
            // Only one delayed runnable is posted at a time; later batches before it runs just
            // refresh mRecentMatches and return.
            if (autoCompleteDelay.mRunnableSet) {
                return;
            }
            autoCompleteDelay.mRunnableSet = true;
            autoCompleteDelay.mHandler.postDelayed(new BrowserProviderRunnable(autoCompleteDelay, 12), max);
            return;
        }
        autoCompleteDelay.onAutoCompleteSuggestions(z);
    }

    /**
     * The choice depends on browser state. Before the browser process is ready, the cold-start
     * provider is used. When incognito is supported, the activator is active and its tab group is
     * incognito, the incognito Chromium provider is used. Otherwise the regular Chromium provider
     * is used. Both Chromium providers are created on first need and cached in the provider
     * controller.
     */
    public final AutoCompleteProvider updateAndGetProvider() {
        AutoCompleteProviderController autoCompleteProviderController = (AutoCompleteProviderController) this.mProviderController.get();
        Activator activator = autoCompleteProviderController.mActivator;
        Lazy searchUriProvider = autoCompleteProviderController.mSearchUriProvider;
        AutoCompleteProvider coldStartAutoCompleteProvider;
        if (!autoCompleteProviderController.mBrowserLoadingController.isBrowserProcessReady()) {
            coldStartAutoCompleteProvider = autoCompleteProviderController.mColdStartAutoCompleteProvider;
        } else if (autoCompleteProviderController.mIncognitoGuard.isIncognitoSupported() && activator.isActive() && activator.provideActivationInfo().mTabGroupId.isIncognito()) {
            if (autoCompleteProviderController.mIncognitoAutoCompleteProvider == null) {
                autoCompleteProviderController.mIncognitoAutoCompleteProvider = new ChromiumAutoCompleteProvider((BrowserSearchUriProviderForMainActivity) searchUriProvider.get(), true, autoCompleteProviderController.mAutoCompleteMatchFilter, autoCompleteProviderController.mAutocompleteClidProvider, autoCompleteProviderController.mActiveWebContents);
            }
            coldStartAutoCompleteProvider = autoCompleteProviderController.mIncognitoAutoCompleteProvider;
        } else {
            if (autoCompleteProviderController.mAutoCompleteProvider == null) {
                autoCompleteProviderController.mAutoCompleteProvider = new ChromiumAutoCompleteProvider((BrowserSearchUriProviderForMainActivity) searchUriProvider.get(), false, autoCompleteProviderController.mAutoCompleteMatchFilter, autoCompleteProviderController.mAutocompleteClidProvider, autoCompleteProviderController.mActiveWebContents);
            }
            coldStartAutoCompleteProvider = autoCompleteProviderController.mAutoCompleteProvider;
        }
        AutoCompleteProvider autoCompleteProvider = this.mProvider;
        // The controller link is touched only when the chosen provider changes, so repeated calls
        // in the same state keep the current binding.
        if (autoCompleteProvider != coldStartAutoCompleteProvider) {
            if (autoCompleteProvider != null) {
                // The previous provider's controller is set to null before the new provider is
                // bound, so it no longer points at this controller.
                autoCompleteProvider.setController(null);
            }
            this.mProvider = coldStartAutoCompleteProvider;
            coldStartAutoCompleteProvider.setController(this);
        }
        return this.mProvider;
    }
}
