/*
 * Defers opening a tab for an incoming intent until the browser can load it, then records how the
 * tab was opened and hands the parameters to the tab manager. The owning TabLoadHandler creates it
 * with ready-made parameters when the browser process is up, or with none otherwise. With none,
 * getLoadUriParams builds them from the intent wrapper through the handler's lazy builder on every
 * call. loadRealTab uses the handler's preconnect wrapper and logger, while notifyFakeLoadObserver
 * gives observers the raw intent wrapper as soon as the loader is queued.
 */
package com.yandex.browser.tabs;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.material.SurfaceKt;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.TabOpenReportManager;
import com.yandex.report.ReportManager;

import java.util.HashMap;

public final class TabLoadHandler$DelayedIntentLoader implements TabLoadHandler$DelayedLoader {

    public final TabLoadHandler outer;
    public final Storage mIntentWrapper;
    public final LoadUriParams mParams;

    public TabLoadHandler$DelayedIntentLoader(TabLoadHandler tabLoadHandler, LoadUriParams loadUriParams, Storage intentWrapper) {
        outer = tabLoadHandler;
        this.mIntentWrapper = intentWrapper;
        this.mParams = loadUriParams;
        // Ready-made parameters are adjusted at construction, so an incognito group that cannot be
        // honored is replaced by the active group before the load is queued.
        if (loadUriParams != null) tabLoadHandler.maybeForceTabGroup(loadUriParams);
    }

    @Override // TabLoadHandler$DelayedLoader
    public final LoadUriParams getLoadUriParams() {
        // Stored parameters win; otherwise a fresh set is built from the intent on each call, and
        // a null result makes loadRealTab return without loading anything.
        if (this.mParams != null) return this.mParams;
        return ((LoadUriParamsFromIntentBuilder) this.outer.mLoadUriParamsBuilder.get()).buildFrom(this.mIntentWrapper);
    }

    @Override // TabLoadHandler$DelayedLoader
    public final void loadRealTab(TabManager tabManager) {
        LoadUriParams loadUriParams = getLoadUriParams();
        if (loadUriParams == null) return;
        // The preconnect to the target starts before the tab is created, so the connection can
        // already be under way when loading begins.
        this.outer.mPreconnectUrlManagerWrapper.maybePreconnectUrl(loadUriParams.mTarget.toString());
        TabOpenByIntentLogger tabOpenByIntentLogger = (TabOpenByIntentLogger) this.outer.mLogger.get();
        Storage wrapper = this.mIntentWrapper;
        // The wrapper's mPreferences field holds the Intent itself and may be null, so every
        // direct extra read below first checks for null.
        Intent intent = (Intent) wrapper.mPreferences;
        Lazy tabOpenReportManager = tabOpenByIntentLogger.mTabOpenReportManager;
        // Open-method reporting happens only for loads that open a new tab; loads into the active
        // tab go straight to loadFromIntent. The branches are tried in order and the first match
        // wins, so an internal_intent source outranks any extra the intent carries.
        if (!loadUriParams.openInActiveTab()) {
            if ("internal_intent".equals(loadUriParams.mSource)) {
                ((TabOpenReportManager) tabOpenReportManager.get()).setTabOpenMethod("internal intent");
            } else if (wrapper.getBooleanExtra("widget open url")) {
                ((TabOpenReportManager) tabOpenReportManager.get()).setTabOpenMethod("widget tablo");
                Uri uri = wrapper.getData();
                if (uri != null) {
                    String url = uri.toString();
                    int position;
                    if (intent != null) {
                        try {
                            // getIntExtra can throw when extras fail to unpack; a failure, a null
                            // intent or an absent extra all give -1.
                            position = intent.getIntExtra("position", -1);
                        } catch (RuntimeException e) {
                            position = -1;
                        }
                    } else {
                        position = -1;
                    }
                    boolean booleanExtra = wrapper.getBooleanExtra("pinned");
                    int orientation = tabOpenByIntentLogger.mActivity.getResources().getConfiguration().orientation;
                    int size = -1;
                    if (intent != null) {
                        try {
                            size = intent.getIntExtra("size", -1);
                        } catch (RuntimeException e) {
                        }
                    }

                    // Widget tile event, e.g. a pinned tile at position 3 with no size extra, in
                    // portrait, yields pos=3, pinned=1, orientation=portrait, size=-1.
                    HashMap map = CachePolicy$EnumUnboxingLocalUtility.m("url", url);
                    map.put("pos", Integer.toString(position));
                    map.put("pinned", booleanExtra ? "1" : "0");
                    // Only Configuration value 1 (portrait) is reported as portrait; every other
                    // value, including undefined 0, is reported as landscape.
                    map.put("orientation", orientation == 1 ? "portrait" : "landscape");
                    map.put("size", Integer.toString(size));
                    ReportManager.getReporter("main").logEvent("widget tablo nav", map);
                }
            } else {
                TabOpenReportManager reportManager = (TabOpenReportManager) tabOpenReportManager.get();
                reportManager.getClass();
                if ("android.intent.action.WEB_SEARCH".equals(wrapper.getAction())) {
                    reportManager.setTabOpenMethod("action bar");
                } else if (SurfaceKt.hasKnownShortcutSource(wrapper)) {
                    if (intent != null) {
                        String openMethod = "external";
                        // webapp_source values 1 through 5 count as a home-screen icon; 0, the
                        // default when the extra is absent, or any other value is reported as
                        // external. Nothing is recorded when the intent is null.
                        int webappSource = intent.getIntExtra("com.yandex.browser.shortcuts.webapp_source", 0);
                        if (webappSource == 1 || webappSource == 2 || webappSource == 3 || webappSource == 4 || webappSource == 5) {
                            openMethod = "homescreen icon";
                        }
                        reportManager.setTabOpenMethod(openMethod);
                    }
                } else if (wrapper.getBooleanExtra("com.yandex.browser.push.webpush_source")) {
                    if (intent != null) {
                        reportManager.setTabOpenMethod(wrapper.getBooleanExtra("com.yandex.browser.push.webpush_source") ? "web push" : "external");
                    }
                } else if (wrapper.getBooleanExtra("EXTRA_FROM_SETTINGS")) {
                    reportManager.setTabOpenMethod("settings");
                } else if (wrapper.getBooleanExtra("com.yandex.browser.EXTRA_FROM_PROTECT")) {
                    reportManager.setTabOpenMethod("protect");
                } else {
                    reportManager.setTabOpenMethod("external");
                }
            }
        }
        // Loading runs for every non-null parameter set, whether or not an open method was
        // recorded above.
        tabManager.loadFromIntent(loadUriParams);
    }

    @Override // TabLoadHandler$DelayedLoader
    public final void notifyFakeLoadObserver(TabLoadHandlerFakeLoadObservers$Observer observer) {
        // Observers receive the intent wrapper rather than parameters, because for a not-ready
        // browser the parameters have not been built yet.
        observer.onFakeIntentLoaded(this.mIntentWrapper);
    }
}
