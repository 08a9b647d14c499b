package com.yandex.browser.infobars.longtap;

import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import com.yandex.browser.BrowserProvider$1;
import com.yandex.browser.base.utils.executors.DebounceExecutor;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl;
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.longtap.LongTapSearchConfig;
import com.yandex.browser.longtap.LongTapSearchModeResolver;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.browser.report.SearchReportManager;
import com.yandex.browser.report.TapReportManager;
import com.yandex.browser.search.PredefinedWebSearchSource;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.tabs.ChromiumTabLambda5;
import com.yandex.browser.tabs.wordtranslator.WordTranslationViewController;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.Uris;
import com.yandex.clid.MetricaClidProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.SearchEnginesManager;
import org.chromium.content.browser.selection.SelectionPopupControllerImpl;
import org.chromium.content_public.browser.ActionModeCallbackHelper;
import org.chromium.content_public.browser.ActionModeCallbackHelper$EmptyActionCallback;
import org.chromium.content_public.browser.SelectionClient;

/**
 * The long-tap search controller, moved out of core.network.mapi.model.RequestDetailsBuilder (its
 * long-tap role), field names and bodies unchanged.
 */
public final class LongTapSearchController implements SelectionClient {
    public boolean isPreload;
    public boolean isInitialRequest;
    public final Object request;
    public Object url;
    public Object message;
    public Object xRequestId;
    public Object totalDurationInMillis;
    public Object startedAtMillis;
    public Object parseDurationInMillis;
    public Object finishedAtMillis;
    public Object responseCode;
    public Object requestDurationInMillis;
    public Object additional;

    /**
     * Long-tap role: url holds the normalized selection and message holds the last notified text.
     * xRequestId is the tap reporter, finishedAtMillis the web searcher, responseCode the mode
     * resolver and startedAtMillis the translator provider. The observer is registered with the
     * wrapper, which is kept in parseDurationInMillis.
     */
    public LongTapSearchController(TabLifecycleImpl tabLifecycleImpl, LongTapSearchConfig request, TapReportManager reportManager, WebSearcher webSearcher, LongTapSearchModeResolver searchModeResolver, SearchEnginesManagerWrapper searchEnginesManagerWrapper, Optional wordTranslatorProvider) {
        this.request = request;
        this.xRequestId = reportManager;
        this.finishedAtMillis = webSearcher;
        this.responseCode = searchModeResolver;
        this.startedAtMillis = wordTranslatorProvider;
        this.requestDurationInMillis = new ObserverList();
        boolean yandexSearchSelected = request.mSearchEnginesManagerWrapper.isYandexSearchSelected();
        LongTapSearchController$SearchEngineObserver observer = new LongTapSearchController$SearchEngineObserver(this,
                yandexSearchSelected);
        this.totalDurationInMillis = observer;
        this.parseDurationInMillis = searchEnginesManagerWrapper;
        searchEnginesManagerWrapper.addSingletonObserver(observer);
        FabTabFeature feature = Features.CONTEXT_SEARCH_SERP;
        // The debounce interval is 300 ms unless the feature is on, in which case
        // "debounce_interval_ms" supplies it.
        int interval = feature.isEnabled() ? feature.getIntParamUnchecked("debounce_interval_ms") : 300;

        this.additional = new DebounceExecutor(interval);
        tabLifecycleImpl.addDestroyListener(new ChromiumTabLambda5(this, 1));
    }

    @Override
    public void cancelAllRequests() {
    }

    /**
     * Returns false only when nothing is selected. Otherwise the event counts as handled, even
     * when the query sanitizes to empty or no search URI can be built.
     */
    @Override
    public boolean onSearchPerformed(String selection) {
        String text = (String) this.url;
        int modeIndex = 0;
        if (text != null) {
            ((TapReportManager) this.xRequestId).onSearch(text);
            String query = (String) this.url;
            // Marks the selection as searched, which stops onSelectionWasCleared from also
            // reporting it as a cancel.
            this.isPreload = true;
            ActionModeCallbackHelper$EmptyActionCallback callback = ActionModeCallbackHelper.EMPTY_CALLBACK;
            // The query is limited to 1000 characters before building the URI. An empty result
            // skips opening anything.
            String sanitizedQuery = SelectionPopupControllerImpl.sanitizeQuery(1000, query);
            WebSearcher webSearcher = (WebSearcher) this.finishedAtMillis;
            String searchMode = ((LongTapSearchModeResolver) this.responseCode).mSearchMode;
            if (!TextUtils.isEmpty(sanitizedQuery)) {
                String clid = ((MetricaClidProvider) webSearcher.mClidProvider).getClid("clid10");
                if (clid == null) {
                    // The clid defaults to "1" when the provider has none for "clid10".
                    clid = "1";
                }
                PredefinedWebSearchSource source = !searchMode.equals("longtap snackbar")
                        ? !searchMode.equals("contextmenu") ? PredefinedWebSearchSource.OTHER
                        : PredefinedWebSearchSource.PROCESS_TEXT_SEARCH : PredefinedWebSearchSource.INFOBAR;
                SearchEnginesManagerWrapper searchEnginesManagerWrapper = (SearchEnginesManagerWrapper) webSearcher.mSearchEnginesManagerWrapper;
                Uri searchUri = searchEnginesManagerWrapper.getSearchUriInternal(sanitizedQuery);
                // search_source is added or replaced only for Yandex search and a non-empty source
                // value.
                if (searchUri != null && searchEnginesManagerWrapper.isYandexSearchSelected()) {
                    String sourceValue = source.value;
                    if (!TextUtils.isEmpty(sourceValue)) {
                        ArrayMap<String, String> queryParams = new ArrayMap<>(1);
                        queryParams.put("search_source", sourceValue);
                        searchUri = Uris.addOrReplaceQueryParameters(searchUri, queryParams);
                    }
                }
                if (searchUri == null) {
                    searchUri = null;
                } else {
                    SearchEnginesManager manager = (SearchEnginesManager) searchEnginesManagerWrapper.mSearchEnginesManager.get();
                    // The clid is swapped only when the URI is recognized as a Yandex search URL.
                    if (manager != null && manager.isYandexSearchUrl(searchUri)) {
                        searchUri = DaggerKt.replaceClid(searchUri, clid);
                    }
                }
                if (searchUri != null) {
                    LoadUriParams params = new LoadUriParams(searchUri);
                    ((SearchReportManager) webSearcher.mSearchReportManager).fillSearchEventParams(params, searchMode);
                    params.mTabGroupId = ((TabScopedGroupImpl) webSearcher.mTabScopedGroup).getId();
                    params.mSearchQuery = sanitizedQuery;
                    // Maps "longtap snackbar" to 0, "contextmenu" to 1, "action bar" to 2 and
                    // anything else to -1. For -1, mSource and the transition fields keep their
                    // defaults.
                    switch (searchMode) {
                        case "longtap snackbar":
                            break;
                        case "contextmenu":
                            modeIndex = 1;
                            break;
                        case "action bar":
                            modeIndex = 2;
                            break;
                        default:
                            modeIndex = -1;
                            break;
                    }
                    switch (modeIndex) {
                        case 0:
                            params.mSource = "open_search.snackbar";
                            // All three modes OR in the same transition bits and keep any already
                            // set. Only mExtendedTransition differs.
                            params.mTransitionType |= 0xd00;
                            params.mExtendedTransition = 9728;
                            break;
                        case 1:
                            params.mSource = "open_search.context_menu";
                            params.mTransitionType |= 0xd00;
                            params.mExtendedTransition = 9472;
                            break;
                        case 2:
                            params.mSource = "open_search.action_bar";
                            params.mTransitionType |= 0xd00;
                            params.mExtendedTransition = 2560;
                            break;
                        default:
                            break;
                    }
                    params.setOpenChildTab(true);
                    ((UrlLoader) webSearcher.mUrlLoader).openUrl(params);
                    return true;
                }
            }
            return true;
        }

        return false;
    }

    @Override
    public void onSelectionChanged(String selection) {
        // Clearing runs first. Processing then continues, and the now-null url makes the blank
        // case below return.
        if (selection.isEmpty()) {
            this.onSelectionWasCleared();
        }

        // Object replacement characters and line breaks become spaces
        String normalized = selection.replaceAll("\n?\ufffc\n?", " ").replaceAll("\n", " ").trim();
        if (TextUtils.isEmpty(normalized)) {
            if ((String) this.url == null) {
                return;
            }

            this.isInitialRequest = false;
        }

        this.url = normalized;
        this.notifySelectionChanged();
    }

    @Override
    public void selectAroundCaretAck() {
        if (TextUtils.isEmpty((String) this.url)) {
            return;
        }
        ((TapReportManager) this.xRequestId).logTapTextEvent((String) this.url);
    }

    @Override
    public void onSelectionEvent(int eventType, float posXPix, float posYPix) {
        // Type 0 skips the notify, type 4 notifies, and every other type is ignored. Both accepted
        // types then record the Y position and log a tap.
        if (eventType != 0) {
            if (eventType != 4) {
                return;
            }
            this.notifySelectionChanged();
        }
        Optional wordTranslatorProvider = (Optional) this.startedAtMillis;
        if (wordTranslatorProvider.isPresent()) {
            ((WordTranslationViewController) ((Lazy) wordTranslatorProvider.get()).get()).mPresenter.lastSelectionY = posYPix;
        }

        if (!TextUtils.isEmpty((String) this.url)) {
            ((TapReportManager) this.xRequestId).logTapTextEvent((String) this.url);
        }
    }

    /**
     * A cancel is reported only when no search was performed on this selection (isPreload) and
     * isInitialRequest is false. After that the selection is dropped and listeners are notified.
     */
    @Override
    public void onSelectionWasCleared() {
        String selection = (String) this.url;
        if (selection != null) {
            if (!this.isPreload && !this.isInitialRequest) {
                ((TapReportManager) this.xRequestId).onCancel(selection);
            }

            this.isInitialRequest = false;
            this.url = null;
            this.notifySelectionChanged();
        }

    }

    /**
     * Text equal to the last notified text is dropped. When no text was notified before, the task
     * runs at once; otherwise it goes through the debouncer. For example, selecting "cat" runs at
     * once and "cats" is debounced. Clearing is also debounced, but it sets message to null, so
     * the next selection runs at once again.
     */
    public void notifySelectionChanged() {
        String lastText = (String) this.message;
        if (lastText != null && lastText.equals((String) this.url)) {
            return;
        }
        // The first selection is handled at once, later ones are debounced
        boolean immediate = (String) this.message == null;
        // A new selection resets the searched flag, so a later clear is reported as a cancel
        // unless another search happens.
        this.isPreload = false;
        this.message = (String) this.url;
        BrowserProvider$1 task = new BrowserProvider$1(this, 24);
        if (immediate) {
            task.run();
            return;
        }
        ((DebounceExecutor) this.additional).post(task);
    }

    @Override
    public boolean requestSelectionPopupUpdates(boolean shouldSuggest) {
        return false;
    }
}
