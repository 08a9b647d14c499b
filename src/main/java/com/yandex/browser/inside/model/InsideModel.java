/*
 * Holds per-tab Inside state: the current URL, the virtual state used by the state-machine
 * operations, the loaded data, the active query, the pending data event, display flags and the
 * last response code. The constructor builds a request manager for the tab from the supplied
 * dependencies and a new stats tracker. The mutable fields are public and are set and read by
 * other code.
 */
package com.yandex.browser.inside.model;

import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.inside.controller.InsideEvent$InsideDataLoaded;
import com.yandex.browser.inside.net.InsideCache;
import com.yandex.browser.inside.net.InsideQueryWebsiteRating;
import com.yandex.browser.inside.net.InsideResponseParser;
import com.yandex.browser.inside.net.WebsiteStats;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.net.ChromiumUrlFetcherFactory;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.reporter.InsideReporter;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.yatagan.Optional;

import java.lang.ref.WeakReference;

import yads.InsideRequestManager;

public final class InsideModel {
    public InsideQueryWebsiteRating mActiveQuery;
    public InsideData mInsideData;
    public boolean mIsReadabilityEnabled;
    public boolean mIsSadTabShown;
    public int mLastResponseCode;
    public InsideEvent$InsideDataLoaded mPendingDataEvent;
    public final InsideRequestManager mRequestManager;
    public final float mScaleFactor;
    public final DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 mThemeProvider;
    public final ChromiumTab mTab;
    /**
     * Starts as an empty string rather than null, so reads before the first update get a non-null
     * value.
     */
    public String mCurrentUrl = "";
    /**
     * "N" is the starting state that StateMachineOperationBase looks up in its transition maps
     * until a transition replaces it.
     */
    public String mVirtualState = "N";

    public InsideModel(
            ChromiumTab chromiumTab,
            InsideModelDependencies dependencies,
            DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 themeProvider,
            float scaleFactor
    ) {
        mTab = chromiumTab;
        // Calling getClass on a null dependencies object throws NullPointerException here, after
        // mTab is set but before the request manager is built.
        dependencies.getClass();
        // The tab's reporting id is passed to the request manager as its first argument.
        String tabUid = chromiumTab.getTabIdForReporting();
        ChromiumUrlFetcherFactory fetcherFactory = dependencies.fetcherFactory;
        InsideCache horizontalScroll = dependencies.cache;
        InsideResponseParser verticalScroll = dependencies.responseParser;
        InsideReporter requestCursor = dependencies.reporter;
        WebSearcher autoplayDetection = dependencies.autoplayDetection;
        Optional turboAppDataProvider = dependencies.statsCollector;

        // The tracker starts with WebsiteStats.emptyStats and holds the tab only through a
        // WeakReference, so it does not keep the tab alive.
        WebsiteStatsTracker updatedTabFactory = new WebsiteStatsTracker();
        updatedTabFactory.tabStatesFactory = WebsiteStats.emptyStats;
        updatedTabFactory.tabFactory = new WeakReference<>(chromiumTab);
        updatedTabFactory.turboAppDataProvider = turboAppDataProvider;

        RecordHistogramProxyImpl histogramProxy = dependencies.histogramProxy;
        ExecutorsProvider executorsProvider = dependencies.executorsProvider;
        Lazy pilotServiceProvider = dependencies.pilotServiceProvider;

        // The request manager is built once in the constructor and stored in a final field, so
        // each model keeps the same one for its whole lifetime.
        mRequestManager = new InsideRequestManager(
                tabUid,
                fetcherFactory,
                horizontalScroll,
                verticalScroll,
                requestCursor,
                autoplayDetection,
                updatedTabFactory,
                histogramProxy,
                executorsProvider,
                pilotServiceProvider
        );

        mThemeProvider = themeProvider;
        mScaleFactor = scaleFactor;
    }
}
