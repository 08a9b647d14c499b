/*
 * Serves autocomplete suggestions by mapping each match type to a suggestion provider, and by
 * sending start, reset and deletion requests through a bridge object together with the profile and
 * the incognito flag. The constructor fills a fixed table of providers and stores it on the
 * tracker object; several slots share one instance. getAutoCompleteMatch looks up the provider for
 * the current match's type, asks it for suggestions and stamps the current match's rich result,
 * deletable flag and unique id onto each of them. Passing a null controller triggers the same call
 * as reset.
 */
package com.yandex.browser.autocomplete;

import J.N;

import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;

import com.google.crypto.tink.Registry$1;
import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.alice.AliceFeatureCore;
import com.yandex.alice.io.TtsTracker;
import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.alice.model.Div2Content;
import com.yandex.browser.autocomplete.suggest.SuggestProvider;
import com.yandex.browser.config.AliceV2Feature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.search.BrowserSearchUriProviderForMainActivity;
import com.yandex.browser.sentry.panels.autocomplete.phone.WhatYouTypedMatchFilter;
import com.yandex.browser.tabs.ActiveWebContents;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.chromium.base.TraceEvent;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;
import org.chromium.url.GURL$Holder;

public final class ChromiumAutoCompleteProvider implements AutoCompleteProvider {
    public AutoCompleteController mAutoCompleteController;
    public final ActiveWebContents mActiveWebContents;
    public final ChromiumAutoCompleteProviderBridge mChromiumAutoCompleteProviderBridge;
    /**
     * Holds the data of the match being converted; getAutoCompleteMatch reads its type and copies
     * three of its fields onto the produced matches.
     */
    public final ChromiumMatchData mCurrentMatch;
    public final boolean mIsIncognito;
    public DefaultTsPayloadReaderFactory[] mMatches;
    public final Profile mProfile;
    /**
     * Its observers field carries the SuggestProvider table built in the constructor;
     * getAutoCompleteMatch casts it back to that array type.
     */
    public final TtsTracker mProviderMapper;

    public ChromiumAutoCompleteProvider(BrowserSearchUriProviderForMainActivity activity, boolean isIncognito,
                                 WhatYouTypedMatchFilter engineDispatcher,
                                 AutocompleteClidProvider clidProvider,
                                 ActiveWebContents activeWebContents) {
        DivErrorsReporterImpl errorsReporter =
                new DivErrorsReporterImpl(activity, clidProvider);
        TtsTracker providerMapper = new TtsTracker();
        // Providers indexed by match type.
        SuggestProvider[] providers = new SuggestProvider[47];
        // Slots not assigned below stay null, namely 12, 14 to 16, 21, 22 and 24 to 43, and a
        // lookup of those types yields no match.
        providerMapper.observers = providers;
        TabSyncerReporter tabSyncerReporter = new TabSyncerReporter(engineDispatcher);
        // One instance can serve several types, so any state it keeps is shared between slots 0
        // and 5; the same holds for the other instances registered more than once.
        providers[0] = tabSyncerReporter;
        providers[5] = tabSyncerReporter;
        DataUsageStorage dataUsageStorage = new DataUsageStorage(engineDispatcher);
        providers[44] = dataUsageStorage;
        providers[45] = dataUsageStorage;
        providers[46] = dataUsageStorage;
        AliceFeatureCore featureCore = new AliceFeatureCore();
        providers[1] = featureCore;
        providers[2] = featureCore;
        providers[3] = featureCore;
        providers[4] = featureCore;
        IOSdkClientConnection clientConnection = new IOSdkClientConnection(engineDispatcher, errorsReporter);
        providers[19] = clientConnection;
        providers[20] = clientConnection;
        providers[8] = clientConnection;
        providers[9] = clientConnection;
        providers[10] = clientConnection;
        providers[11] = clientConnection;
        providers[7] = new ChromiumAutoCompleteProvider$SearchSuggestProvider(engineDispatcher, errorsReporter);
        AliceV2Feature feature = Features.AUTOCOMPLETE_RESULT_UI_FILTER_SETTINGS;
        // Read from the feature's config with a default of false, and handed only to the provider
        // in slot 6.
        boolean userInputSuggestSplit =
                ConfigCore.getParam_gJ3kvFI(feature, "user_input_suggest_split", false);
        providers[6] = new Div2Content(engineDispatcher, errorsReporter, userInputSuggestSplit, 23);
        providers[13] = new ChromiumAutoCompleteProvider$DirectSearchSuggestProvider();
        providers[18] = new zza(errorsReporter, 25);
        Registry$1 brandChooserProvider = new Registry$1();
        providers[17] = brandChooserProvider;
        providers[23] = brandChooserProvider;
        this.mCurrentMatch = new ChromiumMatchData();
        // The last used regular profile is taken even for an incognito provider; incognito is
        // conveyed by the separate flag sent with every bridge call.
        this.mProfile = ProfileManager.getLastUsedRegularProfile();
        this.mIsIncognito = isIncognito;
        this.mProviderMapper = providerMapper;
        this.mChromiumAutoCompleteProviderBridge = new ChromiumAutoCompleteProviderBridge(this);
        this.mActiveWebContents = activeWebContents;
    }

    @Override
    public final void deleteMatch(int index) {
        ChromiumAutoCompleteProviderBridge bridge = this.mChromiumAutoCompleteProviderBridge;
        N.Mt86uKbs(bridge, this.mProfile, this.mIsIncognito, index);
    }

    @Override
    public final void deleteMatchByQuery(String query) {
        ChromiumAutoCompleteProviderBridge bridge = this.mChromiumAutoCompleteProviderBridge;
        N.MPViOD9N(bridge, this.mProfile, this.mIsIncognito, query);
    }

    public final DefaultTsPayloadReaderFactory getAutoCompleteMatch() {
        ChromiumMatchData matchData = this.mCurrentMatch;
        int matchType = matchData.matchType;
        // A match type of 47 or more, or a negative one, throws ArrayIndexOutOfBoundsException,
        // since the table has exactly 47 slots.
        SuggestProvider suggestProvider = ((SuggestProvider[]) this.mProviderMapper.observers)[matchType];
        // A type with no provider, for example 12, yields null rather than an empty result.
        if (suggestProvider == null) {
            Locale locale = Locale.US;
            return null;
        }
        List matches = suggestProvider.provideSuggests(matchData);
        // An empty suggestion list also yields null, so callers see no difference between a
        // missing provider and one that found nothing.
        if (matches.isEmpty()) {
            return null;
        }
        Iterator it = matches.iterator();
        // The list the provider returned is changed in place, so its elements keep these values
        // after this method returns.
        while (it.hasNext()) {
            AutoCompleteMatch match = (AutoCompleteMatch) it.next();
            match.mRichResultRaw = matchData.richResultRaw;
            match.mDeletable = matchData.mDeletable;
            match.mUniqueId = matchData.mUniqueId;
        }
        // The same list object, now stamped, is wrapped in the returned result.
        return new DefaultTsPayloadReaderFactory(matches);
    }

    @Override
    public final void reset() {
        ChromiumAutoCompleteProviderBridge bridge = this.mChromiumAutoCompleteProviderBridge;
        N.M3kBx8Yi(bridge, this.mProfile, this.mIsIncognito);
    }

    @Override
    public final void setController(AutoCompleteController controller) {
        this.mAutoCompleteController = controller;
        // The field is set first, so after a null controller the reset call runs with no
        // controller stored.
        if (controller == null) {
            ChromiumAutoCompleteProviderBridge bridge = this.mChromiumAutoCompleteProviderBridge;
            N.M3kBx8Yi(bridge, this.mProfile, this.mIsIncognito);
        }
    }

    @Override
    public final void start(int cursorPosition, String text, String fillIntoEdit,
                            String selectionStart) {
        TraceEvent.begin("ChromiumAutoCompleteController.start", text);
        try {
            WebContents webContents = this.mActiveWebContents.getActiveWebContents();
            // Without an active WebContents the empty GURL is sent, so the call never receives a
            // null URL.
            GURL gurl = webContents != null ? webContents.getVisibleUrl() : GURL$Holder.sEmptyGURL;
            ChromiumAutoCompleteProviderBridge bridge = this.mChromiumAutoCompleteProviderBridge;
            // Arguments go in a different order from this method's parameters: cursorPosition
            // comes after fillIntoEdit and selectionStart, and a null follows the text.
            N.MlZSrLcv(bridge, this.mProfile, this.mIsIncognito, text, null,
                    fillIntoEdit, selectionStart, cursorPosition, false, false, false, gurl, false);
        } finally {
            TraceEvent.end("ChromiumAutoCompleteController.start", text);
        }
    }
}
