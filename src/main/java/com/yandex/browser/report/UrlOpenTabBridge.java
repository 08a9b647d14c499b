/*
 * Connects url-open reporting between native code and Java. A pending open source is kept in the
 * helper and merged into the properties of each opened url, which are then sent as a "url opened"
 * event and a diagnostic event on the main reporter. logUrlOpened consumes the source by resetting
 * it to "other". It also keeps a persistent navigation count and, when resumption notifications
 * were enabled at creation, a user navigations counter.
 */
package com.yandex.browser.report;

import J.N;

import com.yandex.browser.AppMainComponent;
import com.yandex.browser.BuildConfig;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.PhoneFeature;
import com.yandex.browser.perf.MiscHelpers;
import com.yandex.browser.preferences.PreferenceService$UserPrefsHolder;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.resumption.notifications.UserActionsCounter;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.HashMap;

import org.chromium.base.Log;
import org.chromium.chrome.browser.yandex.ExternalCache;
import org.chromium.content_public.browser.WebContents;

public final class UrlOpenTabBridge {

    public final UrlOpenTabHelper mDelegate;

    public UrlOpenTabBridge(UrlOpenTabHelper delegate) {
        mDelegate = delegate;
        clear();
    }

    public static UrlOpenTabBridge create() {
        AppMainComponent component = (AppMainComponent) BuildConfig.get();
        return new UrlOpenTabBridge(new UrlOpenTabHelper(
                component.cacheSuggestSessionLoggerHelper(),
                component.cacheSearchAppReporter(),
                component.mFeaturesRESUMPTION_NOTIFICATIONS_isEnabled
                        ? new Optional(new UserActionsCounter())
                        : Optional.Empty));
    }

    public static void initForOffTabWebContentsIfNeeded(
            WebContents webContents, WebContents opener, int source) {
        // Native creation is skipped when the lookup already yields a bridge for these web
        // contents.
        if ((UrlOpenTabBridge) N.MG5GGe7f(webContents) != null) {
            return;
        }
        Log.assertNull((UrlOpenTabBridge) N.MG5GGe7f(webContents), "TabHelper already exists!");
        N.MTJMZVEo(webContents, opener, source);
    }

    public void clear() {
        mDelegate.mSource = "other";
    }

    public String getSource() {
        return mDelegate.mSource;
    }

    public void logUrlOpened(String[] keys, String[] values, boolean isNavigation) {
        HashMap<String, String> properties = new HashMap<>();
        // keys and values are parallel arrays, so values must be at least as long as keys. A
        // repeated key keeps its last value.
        for (int i = 0; i < keys.length; i++) {
            properties.put(keys[i], values[i]);
        }

        // A source reported by native code is kept when no Java-side source is set.
        boolean needReplaceUnknownSource = !("other".equals(mDelegate.mSource)
                && properties.containsKey("nav_source"));

        // For a non-navigation open, the Java source overwrites nav_source unless it is the
        // default "other" and native code already supplied nav_source. For example, "bookmarks"
        // replaces any native value, while "other" fills nav_source only when it is missing.
        if (!isNavigation && needReplaceUnknownSource) {
            properties.put("nav_source", mDelegate.mSource);
        }

        String source = properties.get("nav_source");
        if (!isNavigation && UrlOpenTabHelper.SUGGEST_SESSION_SOURCES.contains(source)) {
            properties.put("suggest_reqid", mDelegate.mSuggestSessionHelper.getLastSessionId());
        }

        // The source is reset after it is read, so a source set through setSource is reported for
        // exactly one url open.
        mDelegate.mSource = "other";

        String url = properties.get("url");
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;

        // Read, increment, then store: a stored 4 is reported as "5" and 5 is saved. The first
        // open reports "1" because the default is 0.
        int navCount = CommonPreferences.getInt("report.url_open.nav_count", 0) + 1;
        properties.put("nav count", String.valueOf(navCount));
        CommonPreferences.setInt(navCount, "report.url_open.nav_count");

        if (Features.DESKTOP_MODE_BY_DEFAULT.isEnabled()) {
            properties.put("dm", N.MzIXnlkD(PreferenceService$UserPrefsHolder.PREFS.mNativePrefServiceAndroid,
                    "android.desktop_mode_by_default") ? "1" : "0");
        }

        ReportBundle bundle = new ReportBundle();
        bundle.mParams.putAll(properties);
        bundle.put("cache_on_sd", String.valueOf(ExternalCache.sExternalCacheActive));
        ReportManager.getReporter("main").logEvent("url opened", bundle);
        ReportManager.getReporter("main").logDiagnosticEvent(bundle);

        if (mDelegate.mUserActionsCounter.value != null) {
            int navigations = CommonPreferences.getInt("user_navigations_counter", 0);
            PhoneFeature feature = Features.RESUMPTION_NOTIFICATIONS;
            // The counter is bumped only while its stored value is at most the feature's
            // max_navigations parameter, with 0 passed as the default.
            if (navigations <= ConfigCore.getParam_kN8jCws(feature, "max_navigations", 0)) {
                MiscHelpers.addToPreference(0, 1, "user_navigations_counter",
                        "user_navigations_counter");
            }
        }
    }

    public void setSource(String source, WebContents webContents, boolean clearPendingSource) {
        // The optional native clear runs before the new source is stored, and the second native
        // call always follows the store.
        if (clearPendingSource) {
            N.MFXiVjZA(webContents);
        }
        mDelegate.mSource = source;
        N.MWlrRZl2(webContents);
    }
}
