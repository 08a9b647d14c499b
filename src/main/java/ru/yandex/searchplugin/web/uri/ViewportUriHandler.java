/*
 * Turns "viewport" URIs into search launches. handleUri collects the query parameters into a map,
 * leaving out "text" and "hist", and builds QueryArgs from them. It then dispatches on the caller
 * code read from EXTRA_URI_HANDLER_FROM. Depending on that code it starts the main activity with
 * either a target search intent or a morda data bundle, starts the main activity through a safe
 * start with a search intent, or raises an OpenSearchEvent. The omnibox delegate field is read on
 * the code-25 path and may still be null there. getViewportLinkForQuery builds URIs in the form
 * handleUri parses.
 */
package ru.yandex.searchplugin.web.uri;

import J.N;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import com.yandex.browser.utils.criticalsections.KeyboardInputCriticalSection;

import coil.util.DrawableUtilsApp;

import com.yandex.android.utils.UriUtils;
import com.yandex.android.websearch.QueryArgs;
import com.yandex.android.websearch.QuerySource;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.lib.histograms.scenarios.ExpectingStage;
import com.yandex.browser.lib.histograms.scenarios.KeyboardShownFromDashboard;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.perf.MiscHelpers;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.search.PredefinedWebSearchSource;
import com.yandex.browser.search.WebSearchSource;
import com.yandex.browser.search.WidgetWebSearchSource;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.browser.utils.criticalsections.CriticalSectionsProvider;
import com.yandex.xplat.xflags.Version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Handshake$Companion;

import ru.yandex.searchplugin.event.navigation.OpenSearchEvent;
import ru.yandex.searchplugin.event.navigation.OpenSearchTracker;
import ru.yandex.searchplugin.omnibox.OmniboxObserverImpl;
import ru.yandex.searchplugin.persistent.QueryArgsWrapper;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.utils.MordaHandlers;

public final class ViewportUriHandler extends ContextfulUriHandler {
    /**
     * Not set by the constructor; until something assigns it, the code-25 omnibox path in
     * handleUri is skipped and the generic tracker branch runs instead.
     */
    public MordaHandlers mDivOmniboxHandlerDelegate;
    public final OpenSearchTracker mOpenSearchTracker;

    /**
     * The search-lib extra takes priority over the caller code: from=4 with EXTRA_FROM_SEARCHLIB
     * true yields "SEARCHLIB", not "EXTERNAL". Otherwise 1, 4, 7 and 8 map to WIDGET, EXTERNAL,
     * WELCOMESCREEN and DEEPLINK, and every other code stays "UNDEFINED".
     */
    public static String getScopeType(int from, Bundle bundle) {
        boolean fromSearchLib = bundle.getBoolean("EXTRA_FROM_SEARCHLIB", false);
        String scopeType = "UNDEFINED";
        if (fromSearchLib) {
            scopeType = "SEARCHLIB";
        } else if (from != 1) {
            if (from != 4) {
                if (from != 7) {
                    if (from == 8) {
                        scopeType = "DEEPLINK";
                    }
                } else {
                    scopeType = "WELCOMESCREEN";
                }
            } else {
                scopeType = "EXTERNAL";
            }
        } else {
            scopeType = "WIDGET";
        }
        return scopeType;
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"viewport"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        String query;
        // -1 is the value when the extra is absent, and it matches none of the codes compared
        // explicitly below.
        int from = bundle.getInt("EXTRA_URI_HANDLER_FROM", -1);
        ArrayMap arrayMap = new ArrayMap(0);
        // An opaque URI has no parseable query, so the set stays empty and the extra-parameter map
        // is left empty.
        Set<String> set = Collections.emptySet();
        if (uri.isOpaque()) {
            uri.toString();
        } else {
            set = uri.getQueryParameterNames();
        }
        Iterator<String> it = set.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String next = it.next();
            // A single null name discards the whole map, and the null map is what makes the check
            // below reject the URI.
            if (next == null) {
                uri.toString();
                arrayMap = null;
                break;
            } else if (!next.equals("text") && !next.equals("hist")) {
                arrayMap.put(next, UriUtils.getQueryParameterSafe(uri, next));
            }
        }
        if (arrayMap == null) {
            return UriHandlerResult.NOT_HANDLED;
        }
        String queryParameterSafe = UriUtils.getQueryParameterSafe(uri, "text");
        // An empty or missing "text" is accepted only for codes 4, 7, 8, 13, 21 and 25, which
        // continue with an empty query. For example, from=25 with no text proceeds with "", while
        // from=12 with no text returns NOT_HANDLED.
        if (TextUtils.isEmpty(queryParameterSafe)) {
            if (from == 4 || from == 13 || from == 21 || from == 25 || from == 7 || from == 8) {
                query = "";
            } else {
                return UriHandlerResult.NOT_HANDLED;
            }
        } else {
            query = queryParameterSafe;
        }
        // Only the presence of a "voice" parameter matters; its value is never read.
        boolean containsKey = arrayMap.containsKey("voice");
        // Codes map as follows: 4 gives Push, 8 gives Deeplink, 12 gives Suggest, 34 and 37 give
        // Dialog, 39 gives AliceCloud, and any other code gives Viewport.
        QuerySource querySource = from != 4 ? from != 8 ? from != 12 ? from != 34 ? from != 37 ? from != 39 ? QuerySource.Viewport : QuerySource.AliceCloud : QuerySource.Dialog : QuerySource.Suggest : QuerySource.Dialog : QuerySource.Deeplink : QuerySource.Push;
        // Presence alone sets the flag, so "hist=" with an empty value still counts.
        boolean hasHist = UriUtils.getQueryParameterSafe(uri, "hist") != null;
        QueryArgs queryArgsFromParams = Handshake$Companion.getQueryArgsFromParams(query, querySource, arrayMap, false, hasHist, UriUtils.getQueryParameterSafe(uri, "raw_zero_suggest") != null);
        // Exactly one of targetIntent and mordaData is non-null after the three cases below. Voice
        // requests a morda reset of type 3 with Alice, a non-empty query targets the search
        // screen, and the remaining case resets with type 2 and opens the suggest view.
        if (DrawableUtilsApp.isExternalForMainActivity(from) || from == 5 || from == 7) {
            WidgetWebSearchSource extractSearchLibWebSearchSource = DrawableUtilsApp.extractSearchLibWebSearchSource(bundle);
            Bundle mordaData;
            Intent targetIntent;
            if (containsKey) {
                mordaData = new Bundle();
                String scopeType = getScopeType(from, bundle);
                mordaData.putString("ARG_SOURCE_SCOPE", scopeType);
                mordaData.putBoolean("ARG_RESET_MORDA", true);
                mordaData.putInt("ARG_RESET_MORDA_TYPE", 3);
                mordaData.putBoolean("ARG_REQUEST_ALICE", true);
                if (extractSearchLibWebSearchSource != null) {
                    mordaData.putString("ARG_WEB_SEARCH_SOURCE", extractSearchLibWebSearchSource.value);
                }
                if (mordaData.getBoolean("ARG_REQUEST_SUGGEST_VIEW")) {
                    mordaData.getString("ARG_SOURCE_SCOPE");
                }
                targetIntent = null;
            } else if (!TextUtils.isEmpty(queryArgsFromParams.mQuery)) {
                Context context = this.mContext;
                targetIntent = new Intent()
                        .setComponent(new ComponentName(context.getPackageName(), "SearchMainFragment"))
                        .setAction("ru.yandex.searchplugin.ACTION.SEARCH")
                        .putExtra("ru.yandex.searchplugin.EXTRA.QUERY_ARGS", new QueryArgsWrapper(queryArgsFromParams));
                // The caller code is forwarded so the search screen receives the same origin code
                // this handler saw.
                targetIntent.putExtra("EXTRA_SEARCH_START_SOURCE", 0);
                targetIntent.putExtra("EXTRA_URI_HANDLER_FROM", from);
                mordaData = null;
            } else {
                mordaData = new Bundle();
                String scopeType = getScopeType(from, bundle);
                mordaData.putString("ARG_SOURCE_SCOPE", scopeType);
                mordaData.putBoolean("ARG_RESET_MORDA", true);
                mordaData.putInt("ARG_RESET_MORDA_TYPE", 2);
                mordaData.putBoolean("ARG_REQUEST_SUGGEST_VIEW", true);
                // The suggest view receives the full QueryArgs, including any extra parameters,
                // even though its query is empty.
                mordaData.putParcelable("ARG_QUERY_ARGS", new QueryArgsWrapper(queryArgsFromParams));
                if (extractSearchLibWebSearchSource != null) {
                    mordaData.putString("ARG_WEB_SEARCH_SOURCE", extractSearchLibWebSearchSource.value);
                }
                if (mordaData.getBoolean("ARG_REQUEST_SUGGEST_VIEW")) {
                    mordaData.getString("ARG_SOURCE_SCOPE");
                }
                targetIntent = null;
            }
            Intent mordaIntent = MiscHelpers.createIntent(this.mContext, YandexBrowserMainActivity.class,
                    "ybma_intent_source", "SearchAppHost_LaunchIntent", "ru.yandex.searchplugin.ACTION_MORDA");
            mordaIntent.putExtra("EXTRA_TARGET_INTENT", targetIntent);
            mordaIntent.putExtra("EXTRA_MORDA_DATA_BUNDLE", mordaData);
            mordaIntent.addFlags(335544320);
            // Clid information from the incoming bundle is carried onto the launch intent before
            // it starts.
            Device.copyClidInfo(bundle, mordaIntent);
            Device.startActivity(this.mContext, mordaIntent);
            return UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY;
        } else if (from == 12 || from == 37 || from == 39) {
            Context context = this.mContext;
            Intent searchIntent = new Intent()
                    .setComponent(new ComponentName(context.getPackageName(), "SearchMainFragment"))
                    .setAction("ru.yandex.searchplugin.ACTION.SEARCH")
                    .putExtra("ru.yandex.searchplugin.EXTRA.QUERY_ARGS", new QueryArgsWrapper(queryArgsFromParams));
            searchIntent.putExtra("EXTRA_SEARCH_START_SOURCE", 0);
            Intent mordaIntent = MiscHelpers.createIntent(this.mContext, YandexBrowserMainActivity.class,
                    "ybma_intent_source", "SearchAppHost_LaunchIntent", "ru.yandex.searchplugin.ACTION_MORDA");
            mordaIntent.putExtra("EXTRA_TARGET_INTENT", searchIntent);
            mordaIntent.putExtra("EXTRA_MORDA_DATA_BUNDLE", (Bundle) null);
            Device.safeStartActivity(this.mContext, mordaIntent, true);
            return UriHandlerResult.HANDLED;
        } else {
            MordaHandlers mordaHandlers;
            // The omnibox path needs all three conditions: no voice parameter, code 25, and a
            // delegate that is set. If any one fails, control falls to the generic tracker branch
            // below.
            if (!containsKey && from == 25 && (mordaHandlers = this.mDivOmniboxHandlerDelegate) != null) {
                OmniboxObserverImpl omniboxObserver = (OmniboxObserverImpl) ((Lazy) mordaHandlers.workerHandler).get();
                AbroHistograms abroHistograms = omniboxObserver.abroHistograms;
                if (omniboxObserver.openKeyboardSection) {
                    CriticalSectionsProvider criticalSectionsProvider = omniboxObserver.criticalSectionsProvider;
                    // The keyboard critical section is created lazily on the provider and reused
                    // on later taps.
                    if (criticalSectionsProvider.mOmniboxKeyboardCriticalSection == null) {
                        criticalSectionsProvider.mOmniboxKeyboardCriticalSection = new KeyboardInputCriticalSection(criticalSectionsProvider.mCriticalSectionsManager,
                                criticalSectionsProvider.mSearchAppDelegate, criticalSectionsProvider.mHandler, 14);
                    }
                    criticalSectionsProvider.mOmniboxKeyboardCriticalSection.handleOmniboxTap();
                }
                KeyboardShownFromDashboard keyboardShownFromDashboard = abroHistograms.keyboardShownFromDashboard;
                // The tap time is stored before the expecting stage changes, so a later
                // keyboard-shown measurement can start from this tap.
                keyboardShownFromDashboard.mOmniboxTapTimestampMillis = SystemClock.uptimeMillis();
                ExpectingStage expectingKeyboardShown = keyboardShownFromDashboard.mExpectingKeyboardShown;
                // If the stage is already set before this tap, the activation is recorded as not
                // cold.
                if (expectingKeyboardShown.expecting) {
                    keyboardShownFromDashboard.mIsColdActivation = false;
                }
                // This must run after the check above; otherwise the check would always see the
                // stage as already expecting.
                expectingKeyboardShown.setExpecting();
                BrowserLoadingController loadingController = (BrowserLoadingController) keyboardShownFromDashboard.mBackgroundTracingManager.application;
                int expectingSource = expectingKeyboardShown.source;
                // Source 1 and source 2 trigger different trace names, and each fires only once
                // the browser process reports ready.
                if (expectingSource != 1) {
                    if (expectingSource == 2 && loadingController.isBrowserProcessReady()) {
                        N.M8ysVm$K("omnibox-keyboard-afterstartup");
                    }
                } else if (loadingController.isBrowserProcessReady()) {
                    N.M8ysVm$K("omnibox-keyboard-onstartup");
                }
                abroHistograms.suggestShown.onSuggestRequested();
                ((OpenSearchTracker) mordaHandlers.taskExecutor)
                        .notifyObservers(OpenSearchEvent.create(25, queryArgsFromParams, null, false));
            } else {
                WebSearchSource webSearchSource;
                // This reads the same extra as from, with the same -1 default, so it always equals
                // from.
                int extraFrom = bundle.getInt("EXTRA_URI_HANDLER_FROM", -1);
                // Codes 12 and 39 map to VOICE, 13 and 31 to SMART_CAMERA, and 25 to
                // OMNIBOX_ON_MORDA. Code 21 derives the source from the origin host, and every
                // other code leaves it null.
                if (extraFrom == 12) {
                    webSearchSource = PredefinedWebSearchSource.VOICE;
                } else if (extraFrom != 13) {
                    if (extraFrom == 21) {
                        String origin = bundle.getString("EXTRA_URI_HANDLER_ORIGIN", null);
                        if (origin != null) {
                            // After prefix and slash removal, two exact hosts map to predefined
                            // sources. Hosts with the matched prefixes fall through to the
                            // top-level-label case, and anything else gives null.
                            String host = UrlUtils.removeHttpHttpsWwwTrailingSlash(origin);
                            if ("dzen.ru".equals(host)) {
                                webSearchSource = PredefinedWebSearchSource.DZEN_TOUCH_NATIVE;
                            } else if ("ya.ru".equals(host)) {
                                webSearchSource = PredefinedWebSearchSource.YARU_TOUCH_NATIVE;
                            } else if (host.startsWith("yandex.") || host.startsWith("www.yandex.")) {
                                // Keep only the top-level domain of the origin host
                                String domain = UrlUtils.removeHttpHttpsWwwTrailingSlash(host.trim());
                                // Traced example: "a.example.tr/path" is cut at the slash to
                                // "a.example.tr", then after the last dot to "tr". A domain with
                                // no dot is kept whole.
                                int slashIndex = domain.indexOf('/');
                                if (slashIndex > 0) {
                                    domain = domain.substring(0, slashIndex);
                                }
                                int dotIndex = domain.lastIndexOf('.');
                                if (dotIndex > 0) {
                                    domain = domain.substring(dotIndex + 1);
                                }
                                // The resulting top-level label, paired with the constant 5,
                                // becomes the web search source.
                                webSearchSource = new Version(domain, 5);
                            } else {
                                webSearchSource = null;
                            }
                        } else {
                            webSearchSource = null;
                        }
                    } else if (extraFrom == 25) {
                        webSearchSource = PredefinedWebSearchSource.OMNIBOX_ON_MORDA;
                    } else if (extraFrom == 31) {
                        webSearchSource = PredefinedWebSearchSource.SMART_CAMERA;
                    } else if (extraFrom != 39) {
                        webSearchSource = null;
                    } else {
                        webSearchSource = PredefinedWebSearchSource.VOICE;
                    }
                } else {
                    webSearchSource = PredefinedWebSearchSource.SMART_CAMERA;
                }
                // Unlike the omnibox path, this event carries the original caller code, the
                // derived web source and the voice flag.
                this.mOpenSearchTracker.notifyObservers(OpenSearchEvent.create(from, queryArgsFromParams, webSearchSource, containsKey));
            }
            return UriHandlerResult.HANDLED;
        }
    }

    public ViewportUriHandler(Context context, OpenSearchTracker openSearchTracker) {
        super(context);
        this.mOpenSearchTracker = openSearchTracker;
    }

    /**
     * A null or empty query yields "text=" with an empty value, which handleUri accepts only for
     * the caller codes that allow an empty query.
     */
    public static Uri getViewportLinkForQuery(String query) {
        return new Uri.Builder().scheme("viewport").authority("").appendQueryParameter("text", TextUtils.isEmpty(query) ? "" : query).build();
    }
}
