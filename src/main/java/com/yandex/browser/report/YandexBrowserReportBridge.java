/*
 * Static entry points that turn call arguments into named analytics events. Every method other
 * than getDelegate calls it first, so the native report manager singleton exists before any event
 * is built. Many methods then fetch a feature reporter from the native report helper, often
 * without using the result. Most then fill a map, ReportBundle or ReportEventBuilder with string
 * values and log one event on the "main" reporter from ReportManager. A few do more: logVideoEvent
 * pairs pauses with later resumes across calls through the video reporter's state, logPassmanAuth
 * restarts routing in password-form routers, logTranslationError can add a service error, and
 * updateStatEnabled syncs a static flag with a stored preference.
 */
package com.yandex.browser.report;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.camera.core.internal.CameraUseCaseAdapter$$ExternalSyntheticLambda1;

import com.yandex.browser.BuildConfig;
import com.yandex.browser.ExpiringMap$Entry;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.appsflyer.AppsFlyerEventReportHelperImpl;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.slidepanel.logging.EcomErrorReporter;
import com.yandex.browser.passman.PasswordFormAuthorizationRouter;
import com.yandex.browser.passman.PasswordFormAuthorizationRouterObserver;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.report.reporter.MojoStatsReporter;
import com.yandex.browser.report.reporter.TranslatorReporter;
import com.yandex.browser.report.reporter.TurboAppReporter;
import com.yandex.browser.report.reporter.VideoReporter;
import com.yandex.browser.report.reporter.WebSearchReporter;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.chatlist.UtilsKt;
import com.yandex.divpro.ShowSource;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;

import org.chromium.base.ApplicationStatus;
import org.chromium.base.Log;
import org.chromium.base.Promise$$ExternalSyntheticLambda1;
import org.chromium.base.task.PostTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yads.CountdownState;
import yads.ErrorReporting$$ExternalSyntheticLambda0;

/**
 * Holds no state of its own. Shared state lives in the application component, in the native report
 * helper's reporters and in ReportManager's static flag.
 */
public final class YandexBrowserReportBridge {
    /**
     * Returns the one YandexBrowserNativeReportManager held by the component. Until first use, the
     * component field holds an UninitializedLock placeholder, and that placeholder is also the
     * monitor that creation synchronizes on.
     */
    public static YandexBrowserNativeReportManager getDelegate() {
        // The object from BuildConfig.get() is cast to the same component type that other methods
        // get from MainRoot.INSTANCE.getComponent(); the cast fails if it is any other type.
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) BuildConfig.get();
        Object instance = component.mYandexBrowserNativeReportManagerInstance;
        // Lazily creates the manager, re-checking under the component's uninitialized lock.
        if (instance instanceof Yatagan$YazekaAppMainApplicationComponent.UninitializedLock) {
            synchronized (instance) {
                // Read again inside the lock because another thread may have replaced the
                // placeholder while this one waited; without this second check two managers could
                // be created and one of them lost.
                Object current = component.mYandexBrowserNativeReportManagerInstance;
                if (current instanceof Yatagan$YazekaAppMainApplicationComponent.UninitializedLock) {
                    current = new YandexBrowserNativeReportManager();
                    component.mYandexBrowserNativeReportManagerInstance = current;
                }
                // Covers both outcomes: the manager created here, or the one another thread stored
                // first.
                instance = current;
            }
        }
        // By this point the field no longer holds the placeholder, so the cast holds on every
        // path.
        return (YandexBrowserNativeReportManager) instance;
    }

    /**
     * A type of 1 logs "autofill click"; any other value, including 0, logs "autofill shown". When
     * isOtr is set, the literal "incognito" is sent in place of the URL.
     */
    public static void logAutofill(int type, String url, String tid, boolean isOtr) {
        getDelegate();
        ReportBundle bundle = new ReportBundle();
        bundle.put("url", isOtr ? "incognito" : url);
        bundle.put("tid", tid);
        ReportManager.getReporter("main").logEvent(type == 1 ? "autofill click" : "autofill shown", bundle);
    }

    /**
     * Both counts are sent as decimal strings, so divsFound 3 and linksSent 0 become "3" and "0".
     */
    public static void logBeaconParsingAttempt(String tid, String beaconUrl, int divsFound, int linksSent) {
        getDelegate();
        ReportBundle bundle = new ReportBundle();
        bundle.put("tid", tid);
        bundle.put("url", beaconUrl);
        bundle.put("divs found", String.valueOf(divsFound));
        bundle.put("links sent", String.valueOf(linksSent));
        ReportManager.getReporter("main").logEvent("visibility beacon parse attempt", bundle);
    }

    public static void logDebugVHImageLoadingParams(String pageUrl, String frame, String img, double startLoadRel, double startLoadAbs, double scheduleLoadRel, double scheduleLoadAbs, double finishLoadRel, double finishLoadAbs, double beforeOnloadCbRel, double beforeOnloadCbAbs, double afterOnloadCbRel, double afterOnloadCbAbs) {
        getDelegate();
        // The fetched reporter is not used; the event is built and sent directly below.
        YandexBrowserNativeReportManager.getNativeReportHelper().mDebugVHImageLoadingReporter.get();
        ReportEventBuilder eventBuilder = new ReportEventBuilder(ReportManager.getReporter("main"), "debug vh image loading");
        eventBuilder.addParameter("page_url", pageUrl);
        eventBuilder.addParameter("frame_url", frame);
        eventBuilder.addParameter("img_url", img);
        // The double overload of addParameter takes the value first and the name second, the
        // reverse of the string overload used for the URLs above; swapping them would not compile.
        eventBuilder.addParameter(startLoadRel, "start_load_rel");
        eventBuilder.addParameter(startLoadAbs, "start_load_abs");
        eventBuilder.addParameter(scheduleLoadRel, "schedule_load_rel");
        eventBuilder.addParameter(scheduleLoadAbs, "schedule_load_abs");
        eventBuilder.addParameter(finishLoadRel, "finished_load_rel");
        eventBuilder.addParameter(finishLoadAbs, "finished_load_abs");
        eventBuilder.addParameter(beforeOnloadCbRel, "before_onload_cb_rel");
        eventBuilder.addParameter(beforeOnloadCbAbs, "before_onload_cb_abs");
        eventBuilder.addParameter(afterOnloadCbRel, "after_onload_cb_rel");
        eventBuilder.addParameter(afterOnloadCbAbs, "after_onload_cb_abs");
        // send is the only reporting call in this method, so it must stay after every
        // addParameter.
        eventBuilder.send();
    }

    public static void logDomainBlockedByYtp(String pageUrl, String domain) {
        getDelegate();
        ReportBundle bundle = new ReportBundle();
        bundle.put("url", pageUrl);
        bundle.put("domain", domain);
        ReportManager.getReporter("main").logEvent("ytp blocked", bundle);
    }

    /**
     * Collections.unmodifiableMap is a read-only view, not a copy. If the reporter keeps the map,
     * later changes to bundle.mParams would still show through it.
     */
    public static void logEcomEvent(String eventName, NativeReportBundle bundle) {
        getDelegate();
        ReportManager.getReporter("main").logEvent(eventName, Collections.unmodifiableMap(bundle.mParams));
    }

    /**
     * Sends the install source as text. Unknown codes abort the event.
     */
    public static void logExtensionInstall(String extension, String url, String referrer, int installSource) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mExtensionsReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("extension", extension);
        hashMap.put("url", url);
        hashMap.put("referrer", referrer);
        // This default covers installSource 0. Codes 1, 2 and 3 overwrite it below.
        String source = "inline";
        if (installSource != 0) {
            if (installSource == 1) {
                source = "yandex inline";
            } else if (installSource == 2) {
                source = "opera inline";
            } else if (installSource != 3) {
                // For a code outside 0 to 3, the error is reported and the method returns before
                // logging. For example, installSource 5 reports "Unknown extension install source:
                // 5" and no "extension installed" event is sent.
                ErrorReporting$$ExternalSyntheticLambda0.reportError("Unknown extension install source: " + installSource);
                return;
            } else {
                source = "webstore";
            }
        }
        hashMap.put("source", source);
        ReportManager.getReporter("main").logEvent("extension installed", hashMap);
    }

    public static void logExtensionTerminated(String name, boolean reloaded) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mExtensionsReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("extension", name);
        // The boolean is sent as "yes" or "no" rather than as "true" or "false".
        hashMap.put("reloaded", reloaded ? "yes" : "no");
        ReportManager.getReporter("main").logEvent("extension terminated", hashMap);
    }

    public static void logHeavyAdIntervention(String mainFrameUrl, String url, String name, String reason) {
        getDelegate();
        ReportEventBuilder eventBuilder = new ReportEventBuilder(ReportManager.getReporter("main"), "heavy ad");
        eventBuilder.addParameter("mainframe", mainFrameUrl);
        eventBuilder.addParameter("url", url);
        eventBuilder.addParameter("name", name);
        eventBuilder.addParameter("reason", reason);
        eventBuilder.send();
    }

    /**
     * The string is passed through unchanged under "trigger"; no mapping is applied.
     */
    public static void logImagesTranslation(String isAutotranslation) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mTranslatorReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("trigger", isAutotranslation);
        ReportManager.getReporter("main").logEvent("images translated", hashMap);
    }

    /**
     * Like the other translator methods that log "page translation events", it shares one event
     * name and tells kinds apart by the "event" key.
     */
    public static void logLanguageSelected(String sourceLang, String targetLang, String url, String timeAsMillis) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mTranslatorReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("event", "lang_changed");
        hashMap.put("sourceLang", sourceLang);
        hashMap.put("targetLang", targetLang);
        hashMap.put("url", url);
        hashMap.put("timestamp", timeAsMillis);
        ReportManager.getReporter("main").logEvent("page translation events", hashMap);
    }

    /**
     * Reports only when the component's MOJO_STATS_RECORDER feature field is set. The reporter is
     * then created lazily with the same double-checked placeholder pattern as getDelegate.
     */
    public static void logMojoStats(String[] jointNames, long[] jointCount, long dispatchTimeSum, long dispatchCount) {
        getDelegate();
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        Optional optional;
        if (component.mFeaturesMOJO_STATS_RECORDER_isEnabled) {
            Object instance = component.mMojoStatsReporterInstance;
            if (instance instanceof Yatagan$YazekaAppMainApplicationComponent.UninitializedLock) {
                synchronized (instance) {
                    Object current = component.mMojoStatsReporterInstance;
                    if (current instanceof Yatagan$YazekaAppMainApplicationComponent.UninitializedLock) {
                        current = new MojoStatsReporter();
                        component.mMojoStatsReporterInstance = current;
                    }
                    instance = current;
                }
            }
            MojoStatsReporter mojoStatsReporter = (MojoStatsReporter) instance;
            optional = new Optional(mojoStatsReporter);
        } else {
            // With the feature off, the Optional is empty, so ifPresent never runs the lambda and
            // the arguments are dropped.
            optional = Optional.Empty;
        }
        // The lambda captures all four arguments and passes them to the reporter when the Optional
        // holds one.
        optional.ifPresent(new YandexBrowserNativeReportManager$$ExternalSyntheticLambda0(jointNames, jointCount, dispatchTimeSum, dispatchCount));
    }

    /**
     * Logs one map twice, once as a normal event and once as a diagnostic event.
     */
    public static void logNavigationWithinPage(String url, String nav, String title, String[] params, String[] values) {
        HashMap comparison = new HashMap();
        // Keys and values are paired by index, so values must be at least as long as params or the
        // loop throws ArrayIndexOutOfBoundsException. A repeated key keeps its last value.
        for (int i = 0; i < params.length; i++) {
            comparison.put(params[i], values[i]);
        }
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mNavigationWithinPageReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("url", url);
        hashMap.put("nav", nav);
        hashMap.put("title", title);
        // putAll runs after the fixed keys, so a param with the same name overrides them. For
        // example, params ["a","url"] with values ["1","x"] send url "x" instead of the url
        // argument.
        hashMap.putAll(comparison);
        ReportManager.getReporter("main").logEvent("history api", hashMap);
        ReportManager.getReporter("main").logDiagnosticEvent("history api", hashMap);
    }

    public static void logNearOomPage(String url) {
        getDelegate();
        // Uses the single key and value overload of logEvent, so no map is built.
        ReportManager.getReporter("main").logEvent("near oom", "url", url);
    }

    /**
     * Maps action 1 to "opened", 2 to "dismissed" and every other value to "abandoned". Source 0,
     * 1 and 2 become "auto", "button" and "web api". Any other source leaves the "source" key out.
     */
    public static void logOowVideoWindowClosed(String pageUrl, String videoUrl, boolean isFullscreen, int source, int action, long lifetime) {
        getDelegate();
        if (action == 1) {
            ReportBundle bundle = new ReportBundle();
            bundle.put("url", pageUrl);
            bundle.put("video url", videoUrl);
            bundle.put("fullscreen", String.valueOf(isFullscreen));
            if (source == 0) {
                bundle.put("source", "auto");
            } else if (source == 1) {
                bundle.put("source", "button");
            } else if (source == 2) {
                bundle.put("source", "web api");
            }
            // Lifetime is sent as a decimal string, for example 4500 becomes "4500"; the value is
            // not converted to other units.
            bundle.put("lifetime", Long.toString(lifetime));
            bundle.put("action", "opened");
            ReportManager.getReporter("main").logEvent("pip video action", bundle);
        } else if (action != 2) {
            ReportBundle bundle = new ReportBundle();
            bundle.put("url", pageUrl);
            bundle.put("video url", videoUrl);
            bundle.put("fullscreen", String.valueOf(isFullscreen));
            if (source == 0) {
                bundle.put("source", "auto");
            } else if (source == 1) {
                bundle.put("source", "button");
            } else if (source == 2) {
                bundle.put("source", "web api");
            }
            bundle.put("lifetime", Long.toString(lifetime));
            bundle.put("action", "abandoned");
            ReportManager.getReporter("main").logEvent("pip video action", bundle);
        } else {
            ReportBundle bundle = new ReportBundle();
            bundle.put("url", pageUrl);
            bundle.put("video url", videoUrl);
            bundle.put("fullscreen", String.valueOf(isFullscreen));
            if (source == 0) {
                bundle.put("source", "auto");
            } else if (source == 1) {
                bundle.put("source", "button");
            } else if (source == 2) {
                bundle.put("source", "web api");
            }
            bundle.put("lifetime", Long.toString(lifetime));
            bundle.put("action", "dismissed");
            ReportManager.getReporter("main").logEvent("pip video action", bundle);
        }
    }

    /**
     * Uses the same source mapping as logOowVideoWindowClosed, but always sends lifetime "0" and
     * action "created".
     */
    public static void logOowVideoWindowShown(String pageUrl, String videoUrl, boolean isFullscreen, int source) {
        getDelegate();
        ReportBundle bundle = new ReportBundle();
        bundle.put("url", pageUrl);
        bundle.put("video url", videoUrl);
        bundle.put("fullscreen", String.valueOf(isFullscreen));
        if (source == 0) {
            bundle.put("source", "auto");
        } else if (source == 1) {
            bundle.put("source", "button");
        } else if (source == 2) {
            bundle.put("source", "web api");
        }
        bundle.put("lifetime", Long.toString(0L));
        bundle.put("action", "created");
        ReportManager.getReporter("main").logEvent("pip video action", bundle);
    }

    public static void logPageLanguageDetection(String fromCld, String fromApi, String resolved, String url, boolean cldReliable, boolean isLanguageSuggested) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mTranslatorReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("CLD", fromCld);
        hashMap.put("API", fromApi);
        hashMap.put("adopted language", resolved);
        hashMap.put("url", url);
        // Both flags are sent as "yes" or "no".
        hashMap.put("cld reliable", cldReliable ? "yes" : "no");
        hashMap.put("suggest", isLanguageSuggested ? "yes" : "no");
        ReportManager.getReporter("main").logEvent("translator detect", hashMap);
    }

    public static void logPageTranslation(String isAutotranslation, String sourceLang, String targetLang, String url, String requestTime) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mTranslatorReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("trigger", isAutotranslation);
        hashMap.put("sourceLang", sourceLang);
        hashMap.put("targetLang", targetLang);
        hashMap.put("url", url);
        hashMap.put("time", requestTime);
        ReportManager.getReporter("main").logEvent("page translated", hashMap);
    }

    public static void logPassmanAuth(String[] keys, String[] values) {
        getDelegate();
        // The cast requires the helper's passman reporter to be a PassmanConflictsReportManager,
        // because its observer list drives the routing below.
        PassmanConflictsReportManager passmanConflictsReportManager = (PassmanConflictsReportManager) YandexBrowserNativeReportManager.getNativeReportHelper().mPassmanConflictsReportManager.get();
        HashMap hashMap = new HashMap();
        for (int i = 0; i < keys.length; i++) {
            hashMap.put(keys[i], values[i]);
        }
        // The event is logged before any router restarts, so it is sent even if routing later
        // throws.
        ReportManager.getReporter("main").logEvent("passman auth", hashMap);
        // Every registered observer must be a PasswordFormAuthorizationRouterObserver; any other
        // type fails the cast.
        Iterator it = passmanConflictsReportManager.mObservers.iterator();
        while (it.hasNext()) {
            PasswordFormAuthorizationRouter passwordFormAuthorizationRouter = ((PasswordFormAuthorizationRouterObserver) it.next()).router;
            CancelableCallback cancelableCallback = passwordFormAuthorizationRouter.mEventRoutingCallback;
            // Any earlier routing callback is cancelled before being replaced, so a previous pass
            // over the consumers cannot keep running next to the new one.
            if (cancelableCallback != null) {
                cancelableCallback.cancel();
            }
            Iterator consumers = passwordFormAuthorizationRouter.mAuthConsumers.iterator();
            // The new callback and the immediate continueEventRouting call share one iterator, so
            // both advance the same position through the router's auth consumers.
            passwordFormAuthorizationRouter.mEventRoutingCallback = new CancelableCallback(new Promise$$ExternalSyntheticLambda1(14, passwordFormAuthorizationRouter, consumers), null);
            passwordFormAuthorizationRouter.continueEventRouting(false, consumers);
        }
    }

    public static void logPipRequested(String pageUrl, boolean isOtr) {
        getDelegate();
        // When isOtr is set, the literal "incognito" is sent in place of the page URL.
        ReportManager.getReporter("main").logEvent("pip api event", "page url", isOtr ? "incognito" : pageUrl);
    }

    public static void logPlayerVideoDownloadButton(String pageUrl, String videoUrl, boolean isVideoDownloadable) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mVideoReporter.get();
        // The work goes to the static VideoReporter.reportVideoDownload with "player" as its first
        // argument; the reporter instance fetched above is not used.
        VideoReporter.reportVideoDownload("player", pageUrl, videoUrl, isVideoDownloadable);
    }

    public static void logPromoClicked(String promoType, String promoStyle, String sourceLang, String targetLang, String url, String timeAsMillis) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mTranslatorReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("event", "promo_click");
        hashMap.put("promo_type", promoType);
        hashMap.put("promo_style", promoStyle);
        hashMap.put("sourceLang", sourceLang);
        hashMap.put("targetLang", targetLang);
        hashMap.put("url", url);
        hashMap.put("timestamp", timeAsMillis);
        ReportManager.getReporter("main").logEvent("page translation events", hashMap);
    }

    public static void logPromoShown(String promoType, String promoStyle, String sourceLang, String targetLang, String url, String timeAsMillis) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mTranslatorReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("event", "promo_shown");
        hashMap.put("promo_type", promoType);
        hashMap.put("promo_style", promoStyle);
        hashMap.put("sourceLang", sourceLang);
        hashMap.put("targetLang", targetLang);
        hashMap.put("url", url);
        hashMap.put("timestamp", timeAsMillis);
        ReportManager.getReporter("main").logEvent("page translation events", hashMap);
    }

    public static void logReadabilityResult(NativeReportBundle bundle) {
        getDelegate();
        // Sent as a read-only view of the bundle's parameters, the same way as logEcomEvent.
        ReportManager.getReporter("main").logEvent("readability result", Collections.unmodifiableMap(bundle.mParams));
    }

    public static void logRegion(String curCountry, int netMNC, String cryptaCountry, String sysCountry, String locationCountry, boolean locationReliable) {
        getDelegate();
        // Reads the locale from the application's resource configuration and falls back to the JVM
        // default when none is returned.
        Locale configDefaultLocale = ShowSource.configDefaultLocale(Log.sApplicationContext.getResources().getConfiguration());
        if (configDefaultLocale == null) {
            configDefaultLocale = Locale.getDefault();
        }
        ReportBundle bundle = new ReportBundle();
        bundle.put("current user country", curCountry);
        bundle.put("mcc", String.valueOf(netMNC));
        bundle.put("country code iso", cryptaCountry);
        bundle.put("locale country", configDefaultLocale.getLanguage());
        String country = configDefaultLocale.getCountry();
        // An empty region becomes the literal "empty", so a locale with a language but no country,
        // such as "ru", sends "empty" rather than an empty value.
        bundle.put("locale region", TextUtils.isEmpty(country) ? "empty" : country);
        bundle.put("received country", sysCountry);
        bundle.put("new user country", locationCountry);
        // The boolean is sent as "reliable" or "unreliable".
        bundle.put("trust level", locationReliable ? "reliable" : "unreliable");
        ReportManager.getReporter("main").logEvent("region", bundle);
    }

    public static void logReqidHdr(String reqId, String tid) {
        getDelegate();
        ReportBundle bundle = new ReportBundle();
        bundle.put("reqid", reqId);
        bundle.put("tid", tid);
        ReportManager.getReporter("main").logEvent("search reqid", bundle);
    }

    public static void logSafeContent(String safeContentParams) {
        getDelegate();
        AbstractReporter reporter = ReportManager.getReporter("main");
        // Built with ReportEventBuilder, so nothing reaches the reporter until send.
        ReportEventBuilder reportEventBuilder = new ReportEventBuilder(reporter, "safe content");
        reportEventBuilder.addParameter("safe content params", safeContentParams);
        reportEventBuilder.send();
    }

    public static void logSafeNavigationAlertResult(String url, boolean wasClosed) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mSafeNavigationAlertResultReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("url", url);
        // wasClosed true sends "close"; false sends "ignore".
        hashMap.put("action", wasClosed ? "close" : "ignore");
        ReportManager.getReporter("main").logEvent("safe navigation alert", hashMap);
    }

    public static void logSafePageFinish(String url, String referrer, int securityReasonType, int action) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mSafePageReporter.get();
        // Action 1 maps to "escape", 2 to "skip" and any other value to "other". For example, 0
        // sends "other".
        String str = action != 1 ? action != 2 ? "other" : "skip" : "escape";
        HashMap hashMap = new HashMap();
        hashMap.put("url", url);
        hashMap.put("referer", referrer);
        hashMap.put("type", str);
        // The reason code goes out as a decimal string under "shown", while the mapped action goes
        // under "type".
        hashMap.put("shown", Integer.toString(securityReasonType));
        ReportManager.getReporter("main").logEvent("sb action", hashMap);
    }

    /**
     * Uses the same pairing as logNavigationWithinPage. Keys and values are paired by index before
     * getDelegate runs, extra keys can override the fixed ones, and the map is logged both as a
     * normal and as a diagnostic event.
     */
    public static void logSafePageShow(String url, String referrer, String title, int securityReasonType, String[] keys, String[] values) {
        HashMap comparison = new HashMap();
        for (int i = 0; i < keys.length; i++) {
            comparison.put(keys[i], values[i]);
        }
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mSafePageReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("url", url);
        hashMap.put("referer", referrer);
        hashMap.put("title", title);
        hashMap.put("type", Integer.toString(securityReasonType));
        hashMap.putAll(comparison);
        ReportManager.getReporter("main").logEvent("sb shown", hashMap);
        ReportManager.getReporter("main").logDiagnosticEvent("sb shown", hashMap);
    }

    public static void logSmartTvFound(String provider) {
        getDelegate();
        ReportManager.getReporter("main").logEvent("smart tv found", "description", provider);
    }

    public static void logSovetnikInject(int mode, String clid, String url, String tid) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mSovetnikReporter.get();
        HashMap hashMap = new HashMap();
        // Mode 0 sends "optin"; every other value sends "fullmode".
        hashMap.put("mode", mode == 0 ? "optin" : "fullmode");
        hashMap.put("clid", clid);
        hashMap.put("url", url);
        hashMap.put("tid", tid);
        ReportManager.getReporter("main").logEvent("advisor", hashMap);
    }

    public static void logSovetnikOptin(int action) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mSovetnikReporter.get();
        // Action 0 sends "accepted"; every other value sends "rejected".
        ReportManager.getReporter("main").logEvent("advisor optin", "action", action == 0 ? "accepted" : "rejected");
    }

    public static void logSyncEnabledFromTotalSync(String applyReason) {
        getDelegate();
        ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheSynchronizationReporterImpl();
        HashMap hashMap = new HashMap();
        // Logs flat keys under the "synchronization" event, while logTotalSyncEvent sends the same
        // event name with its pairs nested.
        hashMap.put("enabled", "from totalsync");
        hashMap.put("total_sync_apply_reason", applyReason);
        ReportManager.getReporter("main").logEvent("synchronization", hashMap);
    }

    public static void logThreatDetectedInSubframe(String frameUrl, String mainFrameUrl, int action) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mSafePageReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("subframe url", frameUrl);
        hashMap.put("main frame url", mainFrameUrl);
        hashMap.put("type", Integer.toString(action));
        ReportManager.getReporter("main").logEvent("sb threat detected in subframe", hashMap);
    }

    public static void logToggleAutoTranslation(String setState, String sourceLang, String targetLang, String url, String timeAsMillis) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mTranslatorReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("event", "set_auto_translation");
        hashMap.put("state", setState);
        hashMap.put("sourceLang", sourceLang);
        hashMap.put("targetLang", targetLang);
        hashMap.put("url", url);
        hashMap.put("timestamp", timeAsMillis);
        ReportManager.getReporter("main").logEvent("page translation events", hashMap);
    }

    public static void logToggleAutoTranslationImage(String setState, String sourceLang, String targetLang, String url, String timeAsMillis) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mTranslatorReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("event", "set_auto_image_translation");
        hashMap.put("state", setState);
        hashMap.put("sourceLang", sourceLang);
        hashMap.put("targetLang", targetLang);
        hashMap.put("url", url);
        hashMap.put("timestamp", timeAsMillis);
        ReportManager.getReporter("main").logEvent("page translation events", hashMap);
    }

    public static void logToggleSiteInBlacklist(String setState, String sourceLang, String targetLang, String url, String timeAsMillis) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mTranslatorReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("event", "set_never_translation");
        hashMap.put("state", setState);
        hashMap.put("sourceLang", sourceLang);
        hashMap.put("targetLang", targetLang);
        hashMap.put("url", url);
        hashMap.put("timestamp", timeAsMillis);
        ReportManager.getReporter("main").logEvent("page translation events", hashMap);
    }

    public static void logTotalSyncEvent(String[] keys, String[] values) {
        getDelegate();
        ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheSynchronizationReporterImpl();
        // The map is presized to keys.length. Values must be at least that long or the loop
        // throws, and a repeated key keeps its last value.
        HashMap hashMap = new HashMap(keys.length);
        for (int i = 0; i < keys.length; i++) {
            hashMap.put(keys[i], values[i]);
        }
        ReportBundle bundle = new ReportBundle();
        // The pairs are nested under the single "totalsync" sub-parameter instead of being
        // top-level keys.
        bundle.putSubParameters("totalsync", hashMap);
        ReportManager.getReporter("main").logEvent("synchronization", bundle);
    }

    public static void logTranslateButtonClicked(String buttonType, String sourceLang, String targetLang, String url, String timeAsMillis) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mTranslatorReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("event", "button_pressed");
        hashMap.put("button_type", buttonType);
        hashMap.put("sourceLang", sourceLang);
        hashMap.put("targetLang", targetLang);
        hashMap.put("url", url);
        hashMap.put("timestamp", timeAsMillis);
        ReportManager.getReporter("main").logEvent("page translation events", hashMap);
    }

    public static void logTranslateButtonShown(String eventType, String event, String sourceLang, String targetLang, String url, String timeAsMillis) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mTranslatorReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("event", "button_shown");
        // The eventType argument is sent as "button_type", and the "event" key is always
        // "button_shown".
        hashMap.put("button_type", eventType);
        hashMap.put("sourceLang", sourceLang);
        hashMap.put("targetLang", targetLang);
        hashMap.put("url", url);
        hashMap.put("timestamp", timeAsMillis);
        ReportManager.getReporter("main").logEvent("page translation events", hashMap);
    }

    public static void logTranslateImageButtonClicked(String buttonType, String sourceLang, String targetLang, String url, String timeAsMillis) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mTranslatorReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("event", "image_button_pressed");
        hashMap.put("button_type", buttonType);
        hashMap.put("sourceLang", sourceLang);
        hashMap.put("targetLang", targetLang);
        hashMap.put("url", url);
        hashMap.put("timestamp", timeAsMillis);
        ReportManager.getReporter("main").logEvent("page translation events", hashMap);
    }

    public static void logTranslateImageButtonShown(String eventType, String event, String sourceLang, String targetLang, String url, String timeAsMillis) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mTranslatorReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("event", "image_button_shown");
        hashMap.put("button_type", eventType);
        hashMap.put("sourceLang", sourceLang);
        hashMap.put("targetLang", targetLang);
        hashMap.put("url", url);
        hashMap.put("timestamp", timeAsMillis);
        ReportManager.getReporter("main").logEvent("page translation events", hashMap);
    }

    /**
     * Always logs "page translation failed" with the error message. The numeric error code is not
     * part of that event.
     */
    public static void logTranslationError(String isAutotranslation, String sourceLang, String targetLang, int translationError, String errorMessage, String url) {
        getDelegate();
        TranslatorReporter translatorReporter = (TranslatorReporter) YandexBrowserNativeReportManager.getNativeReportHelper().mTranslatorReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("trigger", isAutotranslation);
        hashMap.put("sourceLang", sourceLang);
        hashMap.put("targetLang", targetLang);
        hashMap.put("translationError", errorMessage);
        hashMap.put("url", url);
        ReportManager.getReporter("main").logEvent("page translation failed", hashMap);
        // Only these codes also raise a service error. For example, code 7 sends both reports,
        // while code 3 sends only the event above.
        if (translationError == 2 || translationError == 6 || translationError == 7 || translationError == 8 || translationError == 10) {
            // This second payload uses snake_case keys, unlike the camelCase keys of the event
            // above.
            MapBuilder builder = new MapBuilder();
            builder.put("trigger", isAutotranslation);
            builder.put("source_lang", sourceLang);
            builder.put("target_lang", targetLang);
            Map params = builder.build();
            // The lambda captures the URL and the built map, and RedirLogReporter receives it with
            // the error message.
            RedirLogReporter.logServiceError("translator", "translation_error", errorMessage, null, new CameraUseCaseAdapter$$ExternalSyntheticLambda1(14, url, params));
        }
    }

    public static void logTranslationImageReverted(String sourceLang, String targetLang, String url, String timeAsMillis) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mTranslatorReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("event", "reject_image_translation");
        hashMap.put("sourceLang", sourceLang);
        hashMap.put("targetLang", targetLang);
        hashMap.put("url", url);
        hashMap.put("timestamp", timeAsMillis);
        ReportManager.getReporter("main").logEvent("page translation events", hashMap);
    }

    public static void logTranslationRevert(String sourceLang, String targetLang, String url, String timeAsMillis) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mTranslatorReporter.get();
        HashMap hashMap = new HashMap();
        hashMap.put("event", "reject_translation");
        hashMap.put("sourceLang", sourceLang);
        hashMap.put("targetLang", targetLang);
        hashMap.put("url", url);
        hashMap.put("timestamp", timeAsMillis);
        ReportManager.getReporter("main").logEvent("page translation events", hashMap);
    }

    public static void logTurboAppEcomEvent(String type, String products) {
        getDelegate();
        // The turbo app reporter is fetched but not used; the event goes straight to the main
        // reporter.
        YandexBrowserNativeReportManager.getTurboAppReporter().get();
        ReportEventBuilder eventBuilder = new ReportEventBuilder(ReportManager.getReporter("main"), "turboapp ecom");
        eventBuilder.addParameter("type", type);
        eventBuilder.addParameter("products", products);
        eventBuilder.send();
    }

    public static void logTurboAppInstalled(String name, String appId, String appVersion) {
        getDelegate();
        YandexBrowserNativeReportManager.getTurboAppReporter().get();
        HashMap hashMap = new HashMap();
        hashMap.put("name", name);
        hashMap.put("app id", appId);
        hashMap.put("app version", appVersion);
        ReportManager.getReporter("main").logEvent("turboapps installed", hashMap);
    }

    public static void logTurboAppPageLoad(String url, int loadCountIncognito, int loadCountBeforeAppRuntime, boolean isFallbackApp, boolean isTurbopageApp, boolean isTurboApp, String[] loadedBanners, boolean[] loadedFlags, int[] loadedTimes) {
        getDelegate();
        TurboAppReporter turboAppReporter = (TurboAppReporter) YandexBrowserNativeReportManager.getTurboAppReporter().get();
        // Posted through PostTask, so the report is built by the task after this method returns,
        // not on the caller's stack.
        PostTask.postTask(new TurboAppReporter.PageLoadReportTask(turboAppReporter, loadedBanners, loadedFlags, loadedTimes, url, loadCountBeforeAppRuntime, isFallbackApp, isTurbopageApp, isTurboApp, loadCountIncognito), 0);
    }

    public static void logTurboAppsDeprecatedUrlResolve(String baseUrl, String manifestUrl, String wrongResourceUrls, String wrongIconUrls) {
        getDelegate();
        YandexBrowserNativeReportManager.getTurboAppReporter().get();
        ReportEventBuilder eventBuilder = new ReportEventBuilder(ReportManager.getReporter("main"), "turboapp deprecated url resolve");
        eventBuilder.addParameter("base url", baseUrl);
        eventBuilder.addParameter("manifest url", manifestUrl);
        // The two URL lists are added only when non-empty. A null string would throw
        // NullPointerException at isEmpty.
        if (!wrongResourceUrls.isEmpty()) {
            eventBuilder.addParameter("wrong resource urls", wrongResourceUrls);
        }
        if (!wrongIconUrls.isEmpty()) {
            eventBuilder.addParameter("wrong icon urls", wrongIconUrls);
        }
        eventBuilder.send();
    }

    public static void logTurboAppsInstalledList(String[] appNames, String[] appIds, String[] appVersions, long[] installTimes) {
        getDelegate();
        YandexBrowserNativeReportManager.getTurboAppReporter().get();
        int length = appNames.length;
        long expectedLength = length;
        // Each companion array is checked against the length of appNames, which also bounds the
        // loop below.
        UtilsKt.assertEquals(expectedLength, appIds.length, "invalid length");
        UtilsKt.assertEquals(expectedLength, appVersions.length, "invalid length");
        UtilsKt.assertEquals(expectedLength, installTimes.length, "invalid length");
        try {
            JSONArray jSONArray = new JSONArray();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("name", appNames[i]);
                jSONObject.put("app id", appIds[i]);
                jSONObject.put("app version", appVersions[i]);
                // Install times go out as decimal strings rather than JSON numbers.
                jSONObject.put("install timestamp", Long.toString(installTimes[i]));
                jSONArray.put(jSONObject);
            }
        } catch (JSONException unused) {
        }
    }

    /**
     * Does nothing unless the video reporter's mLogVideoEventEnabled is set. Otherwise it builds
     * one "video event" map whose keys depend on two feature flags and on the action. Pauses are
     * stored per video session id in mPlayPausePairs, so a later "resume" can report where the
     * pause came from.
     */
    public static void logVideoEvent(String videoId, String videoSessionId, String action, String videoUrl, String parentUrl, String pageUrl, String pageTitle, double videoTimeBeforeAction, double videoTimeAfterAction, double videoDuration, double videoPlaytime, boolean isControlsVisible, boolean isAutoplay, boolean isFromVideoControls, boolean incognito, String orientation, String orientationMethod, String orientationLock, double translatedPlayLength, String translationResult, double videoPlayLength, String audioType, String referrer, boolean translationVoiceCloningFromCache, boolean cloningResultFromCache, String polyglotType) {
        getDelegate();
        VideoReporter videoReporter = (VideoReporter) YandexBrowserNativeReportManager.getNativeReportHelper().mVideoReporter.get();
        CountdownState mPlayPausePairs = videoReporter.mPlayPausePairs;
        if (videoReporter.mLogVideoEventEnabled) {
            HashMap hashMap = new HashMap();
            // With voice cloning enabled, translation types are added when non-empty, and the
            // three menu actions also carry cache flags. With it disabled, those three actions
            // return before anything is logged.
            if (Features.VIDEO_TRANSLATION_VOICE_CLONING.isEnabled()) {
                if (!audioType.isEmpty()) {
                    hashMap.put("translation type", audioType);
                }
                if (!polyglotType.isEmpty()) {
                    hashMap.put("translation chosen type", polyglotType);
                }
                if ("translate menu opened promo".equals(action) || "translate menu opened".equals(action) || "translation type chosen".equals(action)) {
                    // These values are stored as Boolean objects, while almost every other value
                    // in the map is a string.
                    hashMap.put("is base cached", translationVoiceCloningFromCache);
                    hashMap.put("is cloning cached", cloningResultFromCache);
                }
            } else if ("translate menu opened promo".equals(action) || "translate menu opened".equals(action) || "translation type chosen".equals(action)) {
                return;
            }
            if ("pause".equals(action)) {
                String pauseMethod;
                // From video controls, a pending action is consumed once: its extra becomes the
                // method and mPendingAction is cleared, so the next event falls back to "control
                // player".
                if (isFromVideoControls) {
                    if (videoReporter.mPendingAction != null) {
                        videoReporter.mPendingAction = null;
                        pauseMethod = videoReporter.mPendingExtra;
                    } else {
                        pauseMethod = "control player";
                    }
                } else if (1 == ApplicationStatus.getStateForApplication()) {
                    pauseMethod = "other screen";
                } else {
                    pauseMethod = "background";
                }
                hashMap.put("pause method", pauseMethod);
                // The pause method is stored under the session id, so a later resume in the same
                // session can report it as its source.
                mPlayPausePairs.put(videoSessionId, pauseMethod);
            }
            if ("translation button press result".equals(action)) {
                hashMap.put("result", translationResult);
            }
            if ("resume".equals(action)) {
                ExpiringMap$Entry entry = (ExpiringMap$Entry) ((HashMap) mPlayPausePairs.entries).get(videoSessionId);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Only a pause recorded within the expiry window counts as the resume source.
                String resumeSource = (String) (entry != null && entry.timestamp >= elapsedRealtime - mPlayPausePairs.lifetimeMillis ? entry.data : null);
                // A missing or expired pause turns the event into a plain "play". For example, if
                // the lifetime were 60000 ms and the pause was stored 70000 ms ago, the timestamp
                // falls outside the window and no resume keys are added.
                if (resumeSource == null) {
                    action = "play";
                } else {
                    ((HashMap) mPlayPausePairs.entries).remove(videoSessionId);
                    hashMap.put("resume source", resumeSource);
                    // The default is "background", and it changes only to the controls or "other
                    // screen" values. This matches the pause branch, except that state 1 here
                    // needs no else branch.
                    String resumeMethod = "background";
                    if (isFromVideoControls) {
                        if (videoReporter.mPendingAction != null) {
                            videoReporter.mPendingAction = null;
                            resumeMethod = videoReporter.mPendingExtra;
                        } else {
                            resumeMethod = "control player";
                        }
                    } else if (1 == ApplicationStatus.getStateForApplication()) {
                        resumeMethod = "other screen";
                    }
                    hashMap.put("resume method", resumeMethod);
                }
            }
            if (Features.EXTENDED_VIDEO_EVENT_PARAMS.isEnabled()) {
                if (!videoId.isEmpty()) {
                    hashMap.put("video id", videoId);
                }
                // Math.round returns a long, so a length of 12.5 is sent as "13" and 12.4 as "12".
                hashMap.put("play length", String.valueOf(Math.round(videoPlayLength)));
            }
            hashMap.put("video session id", videoSessionId);
            hashMap.put("action", action);
            // In incognito, all four URL and title fields become the literal "incognito". The
            // session id and timing values are still sent.
            hashMap.put("src url", incognito ? "incognito" : videoUrl);
            hashMap.put("frame url", incognito ? "incognito" : parentUrl);
            hashMap.put("page url", incognito ? "incognito" : pageUrl);
            hashMap.put("title", incognito ? "incognito" : pageTitle);
            hashMap.put("video length", String.valueOf(Math.round(videoDuration)));
            hashMap.put("time before", String.valueOf(Math.round(videoTimeBeforeAction)));
            hashMap.put("time after", String.valueOf(Math.round(videoTimeAfterAction)));
            hashMap.put("translated video play length", String.valueOf(Math.round(translatedPlayLength)));
            hashMap.put("video play length", String.valueOf(Math.round(videoPlaytime)));
            hashMap.put("controls", isControlsVisible ? "on" : "off");
            hashMap.put("autoplay", isAutoplay ? "on" : "off");
            hashMap.put("orientation after", orientation);
            hashMap.put("method", orientationMethod);
            // Optional keys are added only when non-empty. A null argument would throw
            // NullPointerException at isEmpty.
            if (!orientationLock.isEmpty()) {
                hashMap.put("orientation lock", orientationLock);
            }
            if (!referrer.isEmpty()) {
                hashMap.put("click source", referrer);
            }
            ReportManager.getReporter("main").logEvent("video event", hashMap);
            Object appsFlyerReportHelper = videoReporter.mAppsFlyerEventReporter.value;
            // The same map object, not a copy, is passed to the second reporter when that optional
            // value is present.
            if (appsFlyerReportHelper != null) {
                ((AppsFlyerEventReportHelperImpl) appsFlyerReportHelper).appsFlyerEventReporter.logEvent("video event", hashMap);
            }
        }
    }

    /**
     * This method and logVideoNeuroQuestionButtonShown send the same "context_video" keys and
     * differ only in the "event" value. MapsKt.mapOf builds a read-only map.
     */
    public static void logVideoNeuroQuestionButtonClicked(String videoId, String videoUrl, String videoAuthor, String videoInitialLanguage) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mVideoActionsReporter.get();
        ReportManager.getReporter("main").logEvent("context_video", MapsKt.mapOf(new Pair("video_id", videoId), new Pair("page_url", videoUrl), new Pair("source", videoAuthor), new Pair("source_lang", videoInitialLanguage), new Pair("event", "button_click")));
    }

    public static void logVideoNeuroQuestionButtonShown(String videoId, String videoUrl, String videoAuthor, String videoInitialLanguage) {
        getDelegate();
        YandexBrowserNativeReportManager.getNativeReportHelper().mVideoActionsReporter.get();
        ReportManager.getReporter("main").logEvent("context_video", MapsKt.mapOf(new Pair("video_id", videoId), new Pair("page_url", videoUrl), new Pair("source", videoAuthor), new Pair("source_lang", videoInitialLanguage), new Pair("event", "button_show")));
    }

    public static void logWebSearchCaptured(String baseUrl, int eventType) {
        getDelegate();
        SearchReportManager searchReportManager = ((WebSearchReporter) YandexBrowserNativeReportManager.getNativeReportHelper().mWebSearchReporter.get()).mSearchReportManager;
        HashMap hashMap = new HashMap();
        hashMap.put("search provider", baseUrl);
        // The "search option" value comes from the search report manager's prepopulated-status
        // lookup for eventType; the base URL is sent unchanged.
        hashMap.put("search option", searchReportManager.getSearchProviderDefaultPrepopulatedStatus(eventType));
        hashMap.put("search method", "web capture");
        ReportManager.getReporter("main").logEvent("search", hashMap);
    }

    public static void logYandexuidStateChanges(String[] changes, String[] times) {
        getDelegate();
        // One event is logged per change, paired with times by index. An empty changes array logs
        // nothing, and times must be at least as long.
        for (int i = 0; i < changes.length; i++) {
            ReportBundle bundle = new ReportBundle();
            bundle.put("change", changes[i]);
            bundle.put("time", times[i]);
            ReportManager.getReporter("main").logEvent("yandexuid_state", bundle);
        }
    }

    public static void reportEcomError(String subAction, NativeReportBundle bundle) {
        getDelegate();
        // The reporter is optional in the component. When it is absent, the error is dropped
        // without any fallback event.
        Object ecomErrorReporter = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).optOfEcomErrorReporter().value;
        if (ecomErrorReporter != null) {
            ((EcomErrorReporter) ecomErrorReporter).reportError(subAction, Collections.unmodifiableMap(bundle.mParams), null, null);
        }
    }

    public static void reportEcomOrchestratorError(String subAction, boolean isTransportError, NativeReportBundle bundle) {
        getDelegate();
        EcomErrorReporter ecomErrorReporter = (EcomErrorReporter) ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).optOfEcomErrorReporter().value;
        if (ecomErrorReporter != null) {
            // Both paths prefix subAction with "Orchestrator error: ". For example, "checkout"
            // becomes "Orchestrator error: checkout". The flag only chooses transport or regular
            // error reporting.
            if (isTransportError) {
                ecomErrorReporter.reportTransportError("Orchestrator error: " + subAction, Collections.unmodifiableMap(bundle.mParams), null, null);
            } else {
                ecomErrorReporter.reportError("Orchestrator error: " + subAction, Collections.unmodifiableMap(bundle.mParams), null, null);
            }
        }
    }

    public static void sendBundleStatistics(String name, NativeReportBundle reportBundle) {
        getDelegate();
        // mIsDiagnostic sends the bundle either as a diagnostic or as a normal event, never both,
        // unlike logNavigationWithinPage and logSafePageShow.
        if (reportBundle.mIsDiagnostic) {
            ReportManager.getReporter("main").logDiagnosticEvent(name, Collections.unmodifiableMap(reportBundle.mParams));
        } else {
            ReportManager.getReporter("main").logEvent(name, Collections.unmodifiableMap(reportBundle.mParams));
        }
    }

    public static void updateStatEnabled(boolean isEnabled) {
        getDelegate();
        // Writes ReportManager's static flag first, and only when it differs.
        if (isEnabled != ReportManager.sStatEnabled) {
            ReportManager.sStatEnabled = isEnabled;
        }
        PreferenceHolder preferenceHolder = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cachePreferencesManager().sendStatistics;
        // Stores the preference only when it differs from the stored value. For example, isEnabled
        // false with a stored true calls store(false), while a stored false leaves it untouched.
        if (isEnabled != ((Boolean) preferenceHolder.retrieve()).booleanValue()) {
            preferenceHolder.store(isEnabled);
        }
    }
}
