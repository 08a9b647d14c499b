/*
 * Logs three default-browser events to the "main" reporter: cleared, reset and success. Each event
 * carries a "type" list that names which of http and https apply. The list is built from the
 * DefaultStateController's cached default-state result, and for the cleared event also from its
 * previous result. Both results are read as they stand at call time, and nothing here refreshes
 * them. Only the success event is also forwarded to the AppsFlyer helper, and only if the Optional
 * holds one.
 */
package com.yandex.browser.report.reporter;

import com.yandex.browser.appsflyer.AppsFlyerEventReportHelperImpl;
import com.yandex.browser.config.FeatureHelpersKt;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.List;

public final class SetDefaultPopupReporterImpl {
    public final DefaultStateController mDefaultStateProvider;
    /**
     * The helper may be absent, in which case value is null. Only reportSuccess uses it.
     */
    public final Optional mAppsFlyerEventReportHelper;

    public SetDefaultPopupReporterImpl(DefaultStateController defaultProvider, Optional appsFlyerEvents) {
        mDefaultStateProvider = defaultProvider;
        mAppsFlyerEventReportHelper = appsFlyerEvents;
    }

    public final void reportClear(String action) {
        ReportBundle params = new ReportBundle();
        params.put("action", action);
        List<String> list = new ArrayList<>();
        DefaultStateController defaultStateController = mDefaultStateProvider;
        DefaultStateResult previousDefaultStateResult = defaultStateController.mPreviousDefaultStateResult;
        DefaultStateResult cachedDefaultStateResult = defaultStateController.mCachedDefaultStateResult;
        // If either result is missing, the event is still logged, but with an empty "type" list.
        if (cachedDefaultStateResult != null && previousDefaultStateResult != null) {
            String previousHandler = previousDefaultStateResult.httpDefault.getMostSuitable();
            String currentHandler = cachedDefaultStateResult.httpDefault.getMostSuitable();

            // A scheme counts as cleared only when it had a most-suitable handler before and has
            // none now. For example, a previous http handler of "A" and a current one of null adds
            // "http". "A" before and "B" after adds nothing.
            if (previousHandler != null && currentHandler == null) {
                list.add("http");
            }

            previousHandler = previousDefaultStateResult.httpsDefault.getMostSuitable();
            currentHandler = cachedDefaultStateResult.httpsDefault.getMostSuitable();
            if (previousHandler != null && currentHandler == null) {
                list.add("https");
            }
        }

        params.put("type", list);
        ExperimentsWrapper experiments = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("default browser cleared", params);
    }

    /**
     * currentDefault must be non-null because equals is called on it. The "type" list names each
     * scheme whose cached most-suitable handler equals currentDefault. For example, if http
     * resolves to currentDefault and https to another app, the list is ["http"].
     */
    public final void reportReset(String action, String currentDefault) {
        ReportBundle params = FeatureHelpersKt.createReportBundle("action", action, "current default", currentDefault);
        List<String> list = new ArrayList<>();
        DefaultStateResult cachedDefaultStateResult = mDefaultStateProvider.mCachedDefaultStateResult;
        if (cachedDefaultStateResult != null) {
            if (currentDefault.equals(cachedDefaultStateResult.httpDefault.getMostSuitable())) {
                list.add("http");
            }

            if (currentDefault.equals(cachedDefaultStateResult.httpsDefault.getMostSuitable())) {
                list.add("https");
            }
        }

        params.put("type", list);
        ExperimentsWrapper experiments = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("default browser reset", params);
    }

    public final void reportSuccess() {
        DefaultStateController defaultStateController = mDefaultStateProvider;
        // Success is logged only when a cached state exists. Without one, neither the event nor
        // the AppsFlyer report is sent.
        if (defaultStateController.mCachedDefaultStateResult == null) {
            return;
        }
        ReportBundle params = new ReportBundle();
        ArrayList<String> list = new ArrayList<>();
        DefaultStateResult cachedDefaultStateResult = defaultStateController.mCachedDefaultStateResult;
        if (cachedDefaultStateResult != null) {
            // These flags come straight from the cached result and say whether this browser is the
            // default for each scheme. No handler names are compared here.
            if (cachedDefaultStateResult.isDefaultOnHttp) {
                list.add("http");
            }
            if (cachedDefaultStateResult.isDefaultOnHttps) {
                list.add("https");
            }
        }

        params.put("type", list);
        ExperimentsWrapper experiments = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("default browser success", params);
        // The AppsFlyer report follows the main event and fires only when a helper was provided.
        Object appsFlyerHelper = mAppsFlyerEventReportHelper.value;
        if (appsFlyerHelper != null) {
            ((AppsFlyerEventReportHelperImpl) appsFlyerHelper).reportSetDefaultSuccess();
        }
    }
}
