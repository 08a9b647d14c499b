/*
 * Turns suggest SDK analytics callbacks into app metrics, error reports and session cookie tasks.
 * reportEvent dispatches on the event name. Delete events become history-removal logs. Show events
 * are held in mLastShowEvent and flushed through logShowEvent when the query text changes or the
 * session finishes. Start and finish events pass the session id to the session logger helper and
 * submit DropCacheTask jobs on the cookie writer's executor. reportError expands the error name
 * through the errorsDetails templates before forwarding it, and flags read once in the constructor
 * fix show logging, cookie age and URL resolver use for the object's lifetime.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import android.text.TextUtils;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.android.dagger.SearchappUtilsModule$1;
import com.yandex.android.log.LogsProvider;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.dropoldcache.DropCacheTask;
import com.yandex.yatagan.Lazy;
import com.yandex.suggest.BrowserSearchUrlResolver;
import com.yandex.suggest.SuggestSessionLoggerHelper;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.analitics.AnalyticsEvent;
import com.yandex.suggest.analitics.DeleteSuggestEvent;
import com.yandex.suggest.analitics.FinishSessionEvent;
import com.yandex.suggest.analitics.NoJsonStatEventReporter;
import com.yandex.suggest.analitics.ShowSuggestsEvent;
import com.yandex.suggest.analitics.StartSessionEvent;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.model.SuggestHelper;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.statistics.UrlResolver;
import com.yandex.yatagan.Optional;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import ru.yandex.searchplugin.morda.standalone.StandaloneTabManager;

import yads.bl0$$ExternalSyntheticLambda0;

public final class StatEventReporterImpl implements NoJsonStatEventReporter {

    /**
     * Format templates keyed by SDK error name; each template takes the error name as its single
     * %s argument, and the map is read-only once the class is initialised.
     */
    public static final Map errorsDetails;
    public final SuggestSessionIdCookieWriter mCookieWriter;
    public final boolean mIsSuggestShowLogged;
    /**
     * Most recent show event not yet logged. It is replaced on each show, flushed and cleared on
     * session finish, and only touched when mIsSuggestShowLogged is set.
     */
    public ShowSuggestsEvent mLastShowEvent;
    public final LogsProvider mLogsProvider;
    public final SuggestSessionLoggerHelper mSuggestSessionLoggerHelper;
    public final Lazy mTabManager;
    public final UrlResolver mUrlResolver;
    /**
     * Age passed to DropCacheTask when a finished session ended on a search suggest: the feature's
     * "cookie_age" parameter when the feature is on, otherwise 3.
     */
    public final int maxAgeForReqIdCookie;

    static {
        Map.Entry[] entries = new Map.Entry[]{
                new AbstractMap.SimpleEntry<>("AsyncError", "%s occured. Attach it into MOBSEARCHANDROID-28946"),
                new AbstractMap.SimpleEntry<>("ByServerSuggestHighlighterError",
                        "Highlight error occured. Attach it into ABRO-92875 - %s")};
        // Each entry's key and value are null-checked before being copied into a map sized for the
        // two entries.
        HashMap map = new HashMap<>(2);
        for (Map.Entry entry : entries) {
            Object key = entry.getKey();
            Objects.requireNonNull(key);
            Object value = entry.getValue();
            Objects.requireNonNull(value);
            if (map.put(key, value) != null) {
                // Duplicate keys are rejected
                bl0$$ExternalSyntheticLambda0.m$1(PendingValue$$ExternalSyntheticOutline0.m(key, "duplicate key: "));
                break;
            }
        }
        errorsDetails = Collections.unmodifiableMap(map);
    }

    public StatEventReporterImpl(Optional cookieWriterOptional, LogsProvider logsProvider,
            Lazy tabManager,
            SuggestSessionLoggerHelper suggestSessionLoggerHelper, Optional urlResolverOptional) {
        this.mIsSuggestShowLogged = Features.SSDK_LOG_SUGGEST_SHOWS.isEnabled();
        Feature feature = Features.SSDK_SUGGEST_REQ_ID;
        feature.getClass();
        // The getClass call above only forces a null check on the feature; "cookie_age" is read
        // without a fallback value once the feature is enabled.
        this.maxAgeForReqIdCookie = feature.isEnabled() ? feature.getIntParamUnchecked("cookie_age") : 3;
        this.mLastShowEvent = null;
        // The optional may hold no value, leaving mCookieWriter null; every cookie step in
        // reportEvent then returns early.
        this.mCookieWriter = (SuggestSessionIdCookieWriter) cookieWriterOptional.value;
        this.mLogsProvider = logsProvider;
        this.mTabManager = tabManager;
        this.mSuggestSessionLoggerHelper = suggestSessionLoggerHelper;
        // The resolver is kept only when the same feature's "use_url_resolver" parameter is true;
        // otherwise finish events classify suggests with SuggestHelper alone.
        this.mUrlResolver = ConfigCore.getParam_gJ3kvFI(feature, "use_url_resolver", false) ? (UrlResolver) urlResolverOptional.value : null;
    }

    /**
     * Builds one SUGGEST_EVENT payload. session_id and query default to empty strings,
     * entrance_name is fixed to OTHER, suggestActionType is SHOWN, and suggests holds one
     * parameter map per suggest in container order.
     */
    public final void logShowEvent(ShowSuggestsEvent showSuggestsEvent) {
        List list;
        Object suggests;
        // In incognito the event is neither logged nor kept, so a show event flushed from
        // reportEvent is simply dropped.
        if (((StandaloneTabManager) this.mTabManager.get()).isIncognito()) {
            return;
        }
        String sessionId = null;
        SuggestState suggestState = showSuggestsEvent.mSuggestState;
        if (suggestState != null) {
            sessionId = suggestState.mSessionId;
        }
        String userText = showSuggestsEvent.mUserText;
        SuggestsContainer suggestsContainer = showSuggestsEvent.getSuggestsContainer();
        Pair[] pairArr = new Pair[4];
        pairArr[0] = new Pair("session_id", sessionId != null ? sessionId : "");
        if (userText == null) {
            userText = "";
        }
        pairArr[1] = new Pair("query", userText);
        pairArr[2] = new Pair("entrance_name", "OTHER");
        if (suggestsContainer != null && (list = Collections.unmodifiableList(suggestsContainer.mSuggests)) != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (BaseSuggest baseSuggest : (List<BaseSuggest>) list) {
                HashMap showParameters;
                // A null suggest still gets an entry with the four keys mapped to null, so the
                // list has one map per container element.
                if (baseSuggest == null) {
                    showParameters = new HashMap();
                    showParameters.put("src", null);
                    showParameters.put("source", null);
                    showParameters.put("text", null);
                    showParameters.put("client_type", null);
                } else {
                    showParameters = baseSuggest.getContainerShowParameters();
                }
                arrayList.add(showParameters);
            }
            suggests = arrayList;
        } else {
            // A missing container still produces the suggests key, with an empty list.
            suggests = CollectionsKt.emptyList();
        }
        pairArr[3] = new Pair("suggests", suggests);
        // The map must be mutable because suggestActionType is added after the four pairs.
        Map mutableMapOf = MapsKt.mutableMapOf(pairArr);
        mutableMapOf.put("suggestActionType", "SHOWN");
        this.mLogsProvider.logMetricaEvent("SUGGEST_EVENT", mutableMapOf);
    }

    @Override
    public final void reportError(String str, Exception exc) {
        // Example: "AsyncError" uses its own template and becomes "AsyncError occured. ...", while
        // an unlisted name such as "NetworkError" falls back to "SSDK NetworkError occured.".
        String format = (String) errorsDetails.getOrDefault(str, "SSDK %s occured.");
        if (format != null) {
            str = String.format(format, str);
        }
        this.mLogsProvider.reportError(str, exc);
    }

    @Override
    public final void reportEvent(String str, AnalyticsEvent analyticsEvent) {
        str.getClass();
        // Maps the event name to a case: delete is 0, show is 1, finish is 2 and start is 3. Any
        // other name gets (char) 65535 and reaches the default branch, so unknown events are
        // ignored.
        char eventKind = !str.equals("SUGGEST_START_SESSION") ? !str.equals("SUGGEST_DELETE_SUGGEST") ? !str.equals("SUGGESTS_SHOW_SUGGEST") ? !str.equals("SUGGEST_FINISH_SESSION") ? (char) 65535 : (char) 2 : (char) 1 : (char) 0 : (char) 3;
        boolean isSuggestShowLogged = this.mIsSuggestShowLogged;
        SuggestSessionLoggerHelper suggestSessionLoggerHelper = this.mSuggestSessionLoggerHelper;
        SuggestSessionIdCookieWriter cookieWriter = this.mCookieWriter;
        switch (eventKind) {
            case 0: {
                DeleteSuggestEvent deleteSuggestEvent = (DeleteSuggestEvent) analyticsEvent;
                BaseSuggest baseSuggest = deleteSuggestEvent.mSuggest;
                // A delete event without a suggest is not logged.
                if (baseSuggest == null) {
                    return;
                }
                // Delete method 2 is logged as CROSS_DELETE; every other value is logged as
                // SWIPE_DELETE.
                String deleteMethod = deleteSuggestEvent.mDeleteMethod == 2 ? "CROSS_DELETE" : "SWIPE_DELETE";
                String serverSrc = baseSuggest.mServerSrc;
                // A missing server source is logged as an empty string.
                String source = serverSrc != null ? serverSrc : "";
                String text = baseSuggest.mText;
                String type = String.valueOf(baseSuggest.getType());
                this.mLogsProvider.logSuggestHistoryRemoved(text, type, source, deleteMethod);
                return;
            }
            case 1:
                // With show logging off, show events are neither logged nor stored.
                if (isSuggestShowLogged) {
                    ShowSuggestsEvent showSuggestsEvent = (ShowSuggestsEvent) analyticsEvent;
                    ShowSuggestsEvent lastShowEvent = this.mLastShowEvent;
                    // Log the previous show event once the user text has changed
                    if (lastShowEvent != null && !TextUtils.equals(lastShowEvent.mUserText, showSuggestsEvent.mUserText)) {
                        logShowEvent(this.mLastShowEvent);
                    }
                    // Example: shows for "a", "ab", "ab" log the "a" event when the first "ab"
                    // arrives. The second "ab" then replaces the first without logging, so
                    // consecutive shows for one query produce a single log.
                    this.mLastShowEvent = showSuggestsEvent;
                    return;
                }
                return;
            case 2: {
                // The pending show is flushed before any cookie handling, so it is logged even
                // when there is no cookie writer.
                if (isSuggestShowLogged) {
                    ShowSuggestsEvent lastShowEvent = this.mLastShowEvent;
                    if (lastShowEvent != null) {
                        logShowEvent(lastShowEvent);
                        this.mLastShowEvent = null;
                    }
                }
                FinishSessionEvent finishSessionEvent = (FinishSessionEvent) analyticsEvent;
                suggestSessionLoggerHelper.getClass();
                // Without a cookie writer, no cookie task runs for a finished session.
                if (cookieWriter == null) {
                    return;
                }
                String yandexPortalUrl = cookieWriter.yandexPortalUrl;
                SearchappUtilsModule$1 cookieStorage = cookieWriter.cookieStorage;
                ExecutorService executorService = cookieWriter.executor;
                SuggestState suggestState = finishSessionEvent.mSuggestState;
                // A missing state or session id becomes an empty string, which rules out the
                // max-age branch below.
                String sessionId = (suggestState == null || suggestState.mSessionId == null) ? "" : suggestState.mSessionId;
                BaseSuggest baseSuggest = finishSessionEvent.mSuggest;
                if (baseSuggest != null) {
                    UrlResolver urlResolver = this.mUrlResolver;
                    // With a resolver and a FullSuggest, the suggest URL decides whether it counts
                    // as search; otherwise SuggestHelper.isSearchSuggest decides. Only a search
                    // suggest with a non-empty session id gets maxAgeForReqIdCookie.
                    if (((urlResolver == null || !(baseSuggest instanceof FullSuggest)) ? SuggestHelper.isSearchSuggest(baseSuggest) : ((BrowserSearchUrlResolver) urlResolver).isYandexSearchUrl(((FullSuggest) baseSuggest).mUrl)) && !TextUtils.isEmpty(sessionId)) {
                        executorService.submit(new DropCacheTask(sessionId, this.maxAgeForReqIdCookie, cookieStorage, yandexPortalUrl));
                        return;
                    }
                }
                // Every other finish gets age 0: no suggest, a non-search suggest, or an empty
                // session id.
                executorService.submit(new DropCacheTask(sessionId, 0, cookieStorage, yandexPortalUrl));
                return;
            }
            case 3: {
                StartSessionEvent startSessionEvent = (StartSessionEvent) analyticsEvent;
                SuggestState suggestState = startSessionEvent.mSuggestState;
                String sessionId = null;
                if (suggestState != null) {
                    suggestSessionLoggerHelper.getClass();
                    sessionId = suggestState.mSessionId;
                }
                // The id is passed on even when it is null.
                suggestSessionLoggerHelper.setLastSessionId(sessionId);
                // The cookie task needs both a writer and a session id; a start without either
                // only updates the helper.
                if (cookieWriter == null || suggestState == null || suggestState.mSessionId == null) {
                    return;
                }
                // The task is submitted with age -1 and is not awaited.
                cookieWriter.executor.submit(new DropCacheTask(suggestState.mSessionId, -1, cookieWriter.cookieStorage, cookieWriter.yandexPortalUrl));
                return;
            }
            default:
                return;
        }
    }
}
