/*
 * Turns an incoming launch intent, wrapped in a Storage, into LoadUriParams for the main browser
 * activity, or null when nothing should be loaded. buildFrom first picks the URI by intent kind: a
 * web search query, the search-lib home button, a custom tab's WebContents to reuse, selected text
 * to search, or the intent data after scheme repairs and Alice query parameters. It then fills the
 * shared fields: referrer, tab group, whether to reuse the active tab and whether to finish on
 * close. A source label and transition code come from the first matching extra, and a bound
 * turbo-app modifier gets the last chance to change the result.
 */
package com.yandex.browser.tabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.compose.material.SurfaceKt;
import com.yandex.browser.crashreports.SearchLibIntents;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.RestoringWebContentsLoadParams;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.StandaloneTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupIds;
import com.yandex.browser.lib.tab.params.group.TabGroupSerializationException;
import com.yandex.browser.report.SearchReportManager;
import com.yandex.browser.search.BrowserSearchUriProviderForMainActivity;
import com.yandex.browser.search.QuerySourceParamAppender;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.tabs.turboapps.TurboAppUriModifier;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.yatagan.Optional;

import java.io.Serializable;
import java.util.UUID;

import org.chromium.base.ApplicationStatus;
import org.chromium.chrome.browser.yandex.WebVerticalsUtils;
import org.chromium.content_public.browser.WebContents;

/**
 * Holds only injected collaborators set once in the constructor; buildFrom writes no fields, so
 * successive calls don't affect each other.
 */
public final class LoadUriParamsFromIntentBuilder {
    public final Activity mActivity;
    public final BrowserSearchUriProviderForMainActivity mSearchUriProvider;
    public final SearchReportManager mSearchReportManager;
    public final FinishOnClose mFinishOnClose;
    public final SearchEnginesManagerWrapper mSearchEnginesManagerWrapper;
    public final QuerySourceParamAppender mQuerySourceParamAppender;
    /**
     * Holds a TurboAppUriModifier when one is bound; buildFrom skips the turbo-app step when it is
     * absent.
     */
    public final Optional mTurboAppUriModifier;
    /**
     * Source of the currently active tab group, read for Alice, settings and process-text intents;
     * the constructor receives an ActiveTabGroupController here.
     */
    public final ActiveTabGroupId mActiveTabGroupId;

    public LoadUriParamsFromIntentBuilder(YandexBrowserMainActivity activity, BrowserSearchUriProviderForMainActivity searchUriProvider, SearchReportManager searchReportManager, FinishOnClose finishOnClose, SearchEnginesManagerWrapper searchEnginesManagerWrapper, QuerySourceParamAppender querySourceParamAppender, Optional turboAppUriModifier, ActiveTabGroupController activeTabGroupId) {
        mActivity = activity;
        mSearchUriProvider = searchUriProvider;
        mSearchReportManager = searchReportManager;
        mFinishOnClose = finishOnClose;
        mSearchEnginesManagerWrapper = searchEnginesManagerWrapper;
        mQuerySourceParamAppender = querySourceParamAppender;
        mTurboAppUriModifier = turboAppUriModifier;
        mActiveTabGroupId = activeTabGroupId;
    }

    /**
     * True when the intent has data, is a web search or process-text intent, or carries the
     * search-lib home-button action; the custom tab WebContents case that buildFrom also handles
     * is not part of this check.
     */
    public static boolean isIntentPossibleToContainLoadInfo(Storage storage) {
        Intent intent = (Intent) storage.mPreferences;
        return storage.getData() != null || DaggerKt.isWebSearchIntent(intent) || DaggerKt.isProcessTextIntent(intent) || "ACTION_SEARCHLIB_HOME_BUTTON".equals(storage.getAction());
    }

    /**
     * Returns null when the intent has flag bit 1048576 set or when no branch produced a URI;
     * otherwise returns a populated LoadUriParams.
     */
    public final LoadUriParams buildFrom(Storage storage) {
        Uri parse;
        isIntentPossibleToContainLoadInfo(storage);
        Intent intent = (Intent) storage.mPreferences;
        String action = storage.getAction();
        // A set 1048576 flag bit stops the build at once, before any extras are read.
        if (intent != null && (intent.getFlags() & 1048576) != 0) {
            return null;
        }
        String stringExtra = storage.getStringExtra("com.android.browser.application_id");
        // An intent whose application_id extra names this app's own package counts as internal: it
        // may reuse the active tab, never finishes on close, and its id isn't recorded as the
        // launcher.
        boolean equals = mActivity.getPackageName().equals(stringExtra);
        byte[] tabGroupBytes;
        // Reading extras can throw on a malformed bundle, so here and below a failure falls back
        // to the default value instead of aborting the build.
        try {
            tabGroupBytes = intent == null ? null : intent.getByteArrayExtra("com.yandex.browser.extras.OPEN_IN_TAB_GROUP");
        } catch (RuntimeException unused) {
            tabGroupBytes = null;
        }
        TabGroupId deserialize = null;
        if (tabGroupBytes != null) {
            try {
                deserialize = TabGroupIds.deserialize(tabGroupBytes);
            } catch (TabGroupSerializationException unused2) {
                deserialize = null;
            }
        }
        // No group, an unreadable group, or the standalone group all map to the default group, and
        // any other deserialized id is kept; for example, StandaloneTabGroupId.INSTANCE yields
        // DefaultTabGroupId.INSTANCE.
        TabGroupId defaultTabGroupId = deserialize == null ? DefaultTabGroupId.INSTANCE : StandaloneTabGroupId.INSTANCE == deserialize ? DefaultTabGroupId.INSTANCE : deserialize;
        // Either create_new_tab or new_search asks for a new tab, which blocks reuse of the active
        // tab and hides the launcher id.
        boolean z = storage.getBooleanExtra("create_new_tab") || storage.getBooleanExtra("new_search");
        String stringExtra2 = storage.getStringExtra("com.android.referrer");
        boolean isWebSearchIntent = DaggerKt.isWebSearchIntent(intent);
        BrowserSearchUriProviderForMainActivity browserSearchUriProviderForMainActivity = mSearchUriProvider;
        // Set only for a web search intent that isn't from the search lib; it later selects the
        // open_search.action_bar source.
        boolean z2 = false;
        LoadUriParams loadUriParams = null;
        // Only the first matching branch below picks the URI, so a web search intent that also
        // carries data loads the search query, not the data.
        if (isWebSearchIntent) {
            Uri defaultSearchUri = browserSearchUriProviderForMainActivity.getDefaultSearchUri(storage.getStringExtra("query"), storage.getStringExtra("EXTRA_SEARCH_CLID"));
            if (defaultSearchUri != null) {
                z2 = !SearchLibIntents.isSearchLibIntent(storage);
                loadUriParams = new LoadUriParams(defaultSearchUri);
                // The search event is reported as coming from the action bar when the intent is
                // internal, and as an external search otherwise.
                mSearchReportManager.fillSearchEventParams(loadUriParams, equals ? "action bar" : "external search");
            }
        } else if ("ACTION_SEARCHLIB_HOME_BUTTON".equals(action)) {
            Uri yandexHomePage = mSearchEnginesManagerWrapper.getYandexHomePage();
            String stringExtra3 = storage.getStringExtra("EXTRA_SEARCH_CLID");
            if (!TextUtils.isEmpty(stringExtra3)) {
                // A non-empty clid extra replaces the clid in the home page URI; an empty or
                // missing one leaves the home page as it is.
                yandexHomePage = DaggerKt.replaceClid(yandexHomePage, stringExtra3);
            }
            loadUriParams = new LoadUriParams(yandexHomePage);
        } else if (Features.REUSE_WC_FROM_CUSTOM_TAB.isEnabled() && storage.getParcelableExtra("custom_tab_web_contents") != null) {
            // Reuses a custom tab's WebContents instead of loading a URI; this branch is taken
            // only while the REUSE_WC_FROM_CUSTOM_TAB feature is on.
            loadUriParams = new RestoringWebContentsLoadParams((WebContents) storage.getParcelableExtra("custom_tab_web_contents"), false);
        } else if (DaggerKt.isProcessTextIntent(intent)) {
            CharSequence charSequenceExtra = intent.getCharSequenceExtra("android.intent.extra.PROCESS_TEXT");
            // Empty selected text, or a missing default search URI, leaves loadUriParams null, so
            // the method returns null.
            if (!TextUtils.isEmpty(charSequenceExtra)) {
                Uri defaultSearchUri2 = browserSearchUriProviderForMainActivity.getDefaultSearchUri(charSequenceExtra.toString(), null);
                if (defaultSearchUri2 != null) {
                    Uri.Builder buildUpon = defaultSearchUri2.buildUpon();
                    buildUpon.appendQueryParameter("search_source", "process_text_intent");
                    loadUriParams = new LoadUriParams(buildUpon.build());
                }
            }
        } else {
            Uri data = storage.getData();
            if (data != null && data.getScheme() != null && "yandexbrowser-open-url".equalsIgnoreCase(data.getScheme().trim())) {
                data = Uri.parse(data.getSchemeSpecificPart().substring(2));
            }
            // javascript URIs are dropped, so such an intent loads nothing; the check runs after
            // unwrapping, so a wrapped javascript URL is dropped as well.
            if (data != null && data.getScheme() != null && "javascript".equalsIgnoreCase(data.getScheme().trim())) {
                data = null;
            }
            // Repair URLs written with backslashes instead of slashes after the scheme.
            if (data != null && (data.toString().startsWith("https:\\\\") || data.toString().startsWith("http:\\\\"))) {
                if (data.getSchemeSpecificPart() == null) {
                    parse = null;
                } else {
                    String substring = data.getSchemeSpecificPart().substring(2);
                    if ("http".equals(data.getScheme())) {
                        parse = Uri.parse("http://".concat(substring));
                    } else if ("https".equals(data.getScheme())) {
                        parse = Uri.parse("https://".concat(substring));
                    } else {
                        data.getScheme();
                        parse = null;
                    }
                }
                // When no rebuilt URI was produced, the original URI is kept.
                data = parse == null ? data : parse;
            }
            // A null or empty URI string produces no params.
            if (data != null && !data.toString().isEmpty()) {
                if (storage.getBooleanExtra("EXTRA_OPEN_FROM_ALICE")) {
                    // When SuperAppFeatureHelperKt.isBrowser is false, each string in the
                    // EXTRA_CUSTOM_QUERY_PARAMS bundle is appended as a query parameter; with no
                    // bundle, an empty map is passed.
                    if (!SuperAppFeatureHelperKt.isBrowser) {
                        BaseBundle bundle = null;
                        if (intent != null) {
                            try {
                                bundle = intent.getBundleExtra("EXTRA_CUSTOM_QUERY_PARAMS");
                            } catch (RuntimeException unused3) {
                            }
                        }
                        ArrayMap arrayMap = new ArrayMap(0);
                        if (bundle != null) {
                            for (String str : bundle.keySet()) {
                                arrayMap.put(str, bundle.getString(str));
                            }
                        }
                        data = WebVerticalsUtils.appendCustomParams(data, arrayMap);
                    }
                    if (mSearchEnginesManagerWrapper.isYandexSearchUrl(data)) {
                        QuerySourceParamAppender querySourceParamAppender = mQuerySourceParamAppender;
                        querySourceParamAppender.getClass();
                        // Adds query_source=alice only to Yandex search URLs that don't already
                        // carry a query_source, so a value supplied by the sender wins.
                        if (!data.getQueryParameterNames().contains("query_source")) {
                            Uri.Builder buildUpon2 = data.buildUpon();
                            buildUpon2.appendQueryParameter("query_source", "alice");
                            data = buildUpon2.build();
                        }
                    }
                }
                loadUriParams = new LoadUriParams(data);
            }
        }
        if (loadUriParams == null) {
            return null;
        }
        // Only an internal intent that didn't ask for a new tab reuses the active tab.
        boolean z4 = equals && !z;
        // The launcher id is recorded only for external intents that don't ask for a new tab, and
        // it is cut to its first 200 characters.
        String stringExtra4 = (z || equals) ? null : stringExtra;
        if (stringExtra4 != null && stringExtra4.length() > 200) {
            stringExtra4 = stringExtra4.substring(0, 200);
        }
        boolean z5;
        // finish_on_close is honored only when the FinishOnClose activity isn't in
        // ApplicationStatus state 4, and it is then cleared for search-lib senders and for
        // sender_identity am.
        if (ApplicationStatus.getStateForActivity(mFinishOnClose.mActivity) != 4) {
            Config.isBrowser();
            z5 = storage.getBooleanExtra("finish_on_close");
        } else {
            z5 = false;
        }
        if (z5) {
            if (storage.getBooleanExtra("EXTRA_FROM_SEARCHLIB") || SearchLibIntents.isSearchLibIntent(storage) || "am".equals(storage.getStringExtra("sender_identity"))) {
                z5 = false;
            }
        }
        Serializable parentId = null;
        if (intent != null) {
            try {
                parentId = intent.getSerializableExtra("parent_tab_id");
            } catch (RuntimeException unused4) {
            }
        }
        // The cast expects parent_tab_id to hold a UUID; a missing or unreadable extra gives null.
        UUID uuid = (UUID) parentId;
        // These base fields are common to every intent; the source chain below may overwrite the
        // transition type and the tab group.
        loadUriParams.mTransitionType = 134217733;
        loadUriParams.mReferrer = stringExtra2;
        loadUriParams.mTransitionFromIntent = true;
        loadUriParams.mOpenInActiveTab = z4;
        loadUriParams.mOpenRelatedToActive = false;
        loadUriParams.mActivateTab = true;
        // Internal intents never finish the activity on close, even when the extra is set.
        loadUriParams.mFinishOnClose = z5 && !equals;
        loadUriParams.mLauncherApplicationId = stringExtra4;
        loadUriParams.mParentId = uuid;
        loadUriParams.mSenderName = stringExtra;
        loadUriParams.mNewTabRequested = z;
        loadUriParams.mTabGroupId = defaultTabGroupId;
        // The source label comes from the first matching check, so the order sets precedence: a
        // homescreen shortcut wins over push and push wins over a web search. An internal intent
        // gets internal_intent only when none of the earlier markers are present.
        if (SurfaceKt.hasKnownShortcutSource(storage)) {
            loadUriParams.mSource = "open_url.homescreen_icon";
            loadUriParams.mExtendedTransition = 1792;
            loadUriParams.attachAndroidSource(2);
        } else if (storage.getBooleanExtra("from_push_handler")) {
            loadUriParams.mSource = "push";
            loadUriParams.mExtendedTransition = 2048;
            loadUriParams.attachAndroidSource(0);
        } else if (storage.getBooleanExtra("com.yandex.browser.push.webpush_source")) {
            loadUriParams.mSource = "push.web_page";
            loadUriParams.mExtendedTransition = 2304;
            loadUriParams.attachAndroidSource(0);
        } else if (z2) {
            loadUriParams.mSource = "open_search.action_bar";
            // Some sources OR 3328 into the base transition type instead of replacing it, whereas
            // the Alice branch replaces it with the sender's value, 2 by default.
            loadUriParams.mTransitionType = 3328 | loadUriParams.mTransitionType;
            loadUriParams.mExtendedTransition = 2560;
        } else if (storage.getBooleanExtra("widget open url")) {
            loadUriParams.mSource = "open_url.widget_tablo";
            loadUriParams.mExtendedTransition = 2816;
            loadUriParams.attachAndroidSource(2);
        } else if (storage.getBooleanExtra("EXTRA_SEARCH_NOTIFICATION")) {
            loadUriParams.mSource = "search notification";
            loadUriParams.mExtendedTransition = 3072;
            loadUriParams.attachAndroidSource(0);
        } else if (SearchLibIntents.isSearchLibIntent(storage)) {
            loadUriParams.mSource = "searchlib";
            loadUriParams.mExtendedTransition = 3328;
            loadUriParams.attachAndroidSource(0);
        } else if (storage.getBooleanExtra("from_books_library")) {
            loadUriParams.setFromBooksLibrary();
        } else if (storage.getBooleanExtra("from_book_reader")) {
            loadUriParams.mSource = "book_reader";
            loadUriParams.mExtendedTransition = 3840;
        } else if (equals) {
            loadUriParams.mSource = "internal_intent";
            loadUriParams.mTransitionType = 3328 | loadUriParams.mTransitionType;
            loadUriParams.mExtendedTransition = 10496;
        } else if (storage.getBooleanExtra("EXTRA_OPEN_FROM_ALICE")) {
            // Alice launches open in the currently active tab group rather than the intent's
            // group, and they record the sender's start timestamps, 0 when absent.
            loadUriParams.mTabGroupId = mActiveTabGroupId.getValue();
            loadUriParams.mSource = "open_url.alice";
            loadUriParams.mExtendedTransition = 768;
            int transitionType = 2;
            if (intent != null) {
                try {
                    transitionType = intent.getIntExtra("EXTRA_TRANSITION_TYPE", 2);
                } catch (RuntimeException unused5) {
                }
            }
            loadUriParams.mTransitionType = transitionType;
            long startTime = 0L;
            if (intent != null) {
                try {
                    startTime = intent.getLongExtra("EXTRA_START_TIME", 0L);
                } catch (RuntimeException unused6) {
                    startTime = 0L;
                }
            }
            long startSysTime = 0L;
            if (intent != null) {
                try {
                    startSysTime = intent.getLongExtra("EXTRA_START_TIME_SYS", 0L);
                } catch (RuntimeException unused7) {
                }
            }
            loadUriParams.mInputStartUpTimeTimestamp = startTime;
            loadUriParams.mInputStartSysTimestamp = startSysTime;
        } else if (storage.getBooleanExtra("EXTRA_FROM_SETTINGS")) {
            TabGroupId value = mActiveTabGroupId.getValue();
            // Settings launches join the active group unless it is incognito, in which case the
            // group taken from the intent stays.
            if (!value.isIncognito()) {
                loadUriParams.mTabGroupId = value;
            }
            loadUriParams.mSource = "open_url.settings";
            loadUriParams.mExtendedTransition = 4352;
            loadUriParams.attachAndroidSource(0);
        } else if (storage.getBooleanExtra("com.yandex.browser.EXTRA_FROM_PROTECT")) {
            loadUriParams.mSource = "open_url.protect";
            loadUriParams.mExtendedTransition = 4608;
            loadUriParams.attachAndroidSource(0);
        } else if (storage.getBooleanExtra("EXTRA_FROM_ABOUT")) {
            loadUriParams.mSource = "settings.about";
            loadUriParams.mExtendedTransition = 4864;
        } else if (storage.getBooleanExtra("from_personal_data_manager")) {
            loadUriParams.mSource = "personal_data_manager";
            loadUriParams.mExtendedTransition = 5120;
        } else if (storage.getBooleanExtra("from_ecom_details")) {
            loadUriParams.setOpenChildTab(true);
        } else if (storage.getBooleanExtra("com.yandex.browser.resumption_notification_source")) {
            loadUriParams.mSource = "resumption notification";
            loadUriParams.mExtendedTransition = 11776;
            loadUriParams.attachAndroidSource(0);
        } else if (storage.getBooleanExtra("from_oknyx")) {
            loadUriParams.mSource = "alice.oknyx";
        } else {
            loadUriParams.mSource = "open_url.external";
            loadUriParams.mTransitionType = 3328 | loadUriParams.mTransitionType;
            loadUriParams.mExtendedTransition = 9984;
        }
        // Process-text searches always go to the active tab group, overriding any group set above.
        if (DaggerKt.isProcessTextIntent(intent)) {
            loadUriParams.mTabGroupId = mActiveTabGroupId.getValue();
        }
        // The launch request id is copied only for new-tab requests; it becomes 0 when the extra
        // can't be read.
        if (z && storage.hasExtra("org.chromium.components.service_tab_launcher.ServiceTabLauncher.LAUNCH_REQUEST_ID")) {
            int launchRequestId = 0;
            try {
                launchRequestId = intent == null ? 0 : intent.getIntExtra("org.chromium.components.service_tab_launcher.ServiceTabLauncher.LAUNCH_REQUEST_ID", 0);
            } catch (RuntimeException unused8) {
            }
            loadUriParams.mLaunchRequestId = launchRequestId;
        }
        // Runs last so the turbo-app modifier sees the final params.
        Optional optional = mTurboAppUriModifier;
        if (optional.isPresent()) {
            ((TurboAppUriModifier) optional.get()).tryModifyLoadUriParams(loadUriParams);
        }
        return loadUriParams;
    }
}
