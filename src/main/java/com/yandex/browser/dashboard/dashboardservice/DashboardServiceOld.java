/*
 * Serves dashboard data for hosts and urls, such as logos, colours, titles and favicons, from an
 * in-memory cache first and then from a DashboardRequestTaskOld that reads the rest through the
 * Room facade. Each read path first runs processConfigurationChange, which empties the memory and
 * database caches when the UI language or the favicon-only mode has changed. It then widens the
 * request with host field 64 and url field 4 before looking in memory. writeToMemory merges bundle
 * data into the host-keyed LruCache and posts a UI-thread notification when alias updates change
 * urls; writeToDatabase queues a SaveTask on the facade's executor. Several methods synchronize on
 * the service instance, and DashboardServiceOld$6 uses that same lock.
 */
package com.yandex.browser.dashboard.dashboardservice;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import androidx.work.impl.WorkDatabase$1;
import androidx.work.impl.WorkerWrapper$1;

import com.google.crypto.tink.Registry$1;
import com.yandex.alice.AliceFeatureCore;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoFields;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.base.utils.NonNullFutureCallback;
import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.crashreports.MainReporterInstance$$ExternalSyntheticLambda0;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.dashboard.dashboardservice.alias.AliasInfoProviderChain;
import com.yandex.browser.dashboard.dashboardservice.alias.LazyPattern;
import com.yandex.browser.dashboard.dashboardservice.browser.FaviconProviderBridge;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestImpl;
import com.yandex.browser.dashboard.dashboardservice.common.UrlSourceType;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedHost;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl;
import com.yandex.browser.dashboard.db.DashboardInfoWriteRequest;
import com.yandex.browser.dashboard.db.DashboardInfoWriteRequest$HostInfo;
import com.yandex.browser.dashboard.db.DashboardInfoWriteRequest$UrlInfo;
import com.yandex.browser.dashboard.db.room.DashboardDbFacadeRoomImpl;
import com.yandex.browser.dashboard.db.room.DashboardDbFacadeRoomImpl$ClearTask;
import com.yandex.browser.dashboard.db.room.DashboardDbFacadeRoomImpl$SaveTask;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.history.TopSitesRunnable;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.net.ChromiumUrlFetcherFactory;
import com.yandex.browser.payment.PaymentKitFactory;
import com.yandex.browser.sync.signin.portal.PortalAutoSigninUpdater;
import com.yandex.pay.base.api.YPay;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import io.noties.markwon.RenderPropsImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Lazy;

import org.chromium.base.ObserverList;

public final class DashboardServiceOld
{
    public final Application mContext;

    /**
     * Room-backed store taken once from the provider; reads go through a MainReporterInstance
     * lambda wrapping it, while saves and clears are queued on its executorProvider's executor.
     */
    public final DashboardDbFacadeRoomImpl mDbFacade;
    public final WorkDatabase$1 mInfoAssetsProvider;
    /**
     * Assembled by hand in the constructor; its mRequests LruCache is keyed by UnifiedHost and
     * holds DashboardInfoMemCache$HostDataHolder entries, as writeToMemory for a host shows, and
     * both of its LruCaches are emptied on a configuration change.
     */
    public final CacheRequestsQueue mMemCache;

    public final AssertionDialog mNetworkUpdater;
    public final UpdatedTabFactory mAliasUpdater;
    public final Registry$1 mCharBgColorUpdater;
    public final TabSyncNewTabInfo mIconProcessor;

    public final PortalAutoSigninUpdater mFaviconProvider;
    /**
     * Target of the UI-thread notify runnables posted here after alias updates and by
     * DashboardServiceOld$6.
     */
    public final DashboardInfoUpdateProviderOld mDashboardInfoUpdateProvider;
    public final OneShotInvoker mDebugReportHelper;
    /**
     * Resolved once from bro_dashboard_thumb_default_color and handed to every request task and
     * every DashboardInfoOld as the fallback background.
     */
    public final int mDefaultBackgroundColor;
    public final LazyPattern mDefaultFavicon;

    /**
     * Read once at construction; processConfigurationChange compares it with bit 0 of the stored
     * dashboard_binary_settings to detect a mode switch between runs.
     */
    public final boolean mIsFaviconOnlyDashboard = Features.DASHBOARD_FAVICON_ONLY.isEnabled();
    /**
     * Starts false; when true, a cache hit in getDashboardInfo is returned without freezing the
     * bundle or posting the WorkerWrapper$1 runnable.
     */
    public boolean mIsInNotificationState = false;
    public final DashboardExecutorProvider mBackgroundTaskExecutor;

    /**
     * Wires the collaborators; the helpers that capture this (default favicon, Storage,
     * DataUsageStorage) are built first so the network and alias updaters can receive them further
     * down.
     */
    public DashboardServiceOld(Application context, AliasesMemCache memCache,
                               BrowserLoadingController controller, DashboardInfoUpdateProviderOld dashboardInfoUpdateProvider,
                               AliasInfoProviderChain aliasProvider, PortalAutoSigninUpdater faviconProvider, TabSyncNewTabInfo iconProcessor,
                               ChromiumUrlFetcherFactory requestErrorsHandler, OneShotInvoker debugReportHelper,
                               DashboardDbFacadeProvider dashboardDbFacadeProvider,
                               DashboardExecutorProvider executorProvider,
                               Registry$1 charBackgroundColorUpdater) {
        this.mDefaultFavicon = new LazyPattern(this, 2);
        Storage savedStateProvider = new Storage(this, 3);
        DataUsageStorage networkClientCreator = new DataUsageStorage(this);
        this.mContext = context;
        this.mDebugReportHelper = debugReportHelper;
        this.mDefaultBackgroundColor = context.getResources().getColor(R.color.bro_dashboard_thumb_default_color);
        this.mBackgroundTaskExecutor = executorProvider;
        // The facade comes from the provider's Kotlin Lazy delegate; getValue initializes it on
        // first access, so that may happen inside this constructor.
        this.mDbFacade = (DashboardDbFacadeRoomImpl) ((Lazy) dashboardDbFacadeProvider.dashboardDbFacade$delegate).getValue();
        this.mInfoAssetsProvider = new WorkDatabase$1(context, 5, false);
        // Index 0 becomes the request cache (mRequests) and index 1 the current-request cache,
        // with memCache as the queue's callback.
        CacheRequestsQueue cacheQueue = new CacheRequestsQueue();
        cacheQueue.mRequests = new DashboardInfoMemCache$1(cacheQueue, 0);
        cacheQueue.mCurrentRequest = new DashboardInfoMemCache$1(cacheQueue, 1);
        cacheQueue.mCallback = memCache;
        this.mMemCache = cacheQueue;

        // Asset sizes are scaled by the screen density, for example 3.0 on an xxhdpi screen.
        DashboardInfoNetworkProvider networkProvider = new DashboardInfoNetworkProvider(this.mContext, controller, this.mContext.getResources().getDisplayMetrics().density, iconProcessor, requestErrorsHandler);
        this.mFaviconProvider = faviconProvider;

        // Registering on the favicon provider's observer list lets favicon changes reach this
        // service through DashboardServiceOld$7.
        DashboardServiceOld$7 faviconObserver = new DashboardServiceOld$7(this);
        new Handler(Looper.myLooper());
        {
            ((ObserverList) this.mFaviconProvider.mPortalWebSignInController).addObserver(faviconObserver);
        }
        this.mDashboardInfoUpdateProvider = dashboardInfoUpdateProvider;
        this.mIconProcessor = iconProcessor;

        // The network updater bundles a RenderPropsImpl holder, the network provider built above
        // and the Storage helper as its callbacks.
        this.mNetworkUpdater = new AssertionDialog();
        this.mNetworkUpdater.viewHolder = new RenderPropsImpl(1);
        this.mNetworkUpdater.dialog = networkProvider;
        this.mNetworkUpdater.callbacks = savedStateProvider;

        {
            // Alias updates run on the shared background executor, with DataUsageStorage installed
            // as the factory's tabStatesFactory.
            this.mAliasUpdater = new UpdatedTabFactory(this.mBackgroundTaskExecutor, aliasProvider);
            this.mAliasUpdater.tabStatesFactory = networkClientCreator;
        }
        this.mCharBgColorUpdater = (Registry$1) charBackgroundColorUpdater;
    }

    /**
     * Entry that reads through the Room facade; the instance lock is held only while this call
     * runs.
     */
    public final synchronized DashboardRequestTaskOld fetchDashboardInfo(DashboardInfoRequestImpl request, NonNullFutureCallback callback) {
        DashboardDbFacadeRoomImpl mDbFacade = this.mDbFacade;
        MainReporterInstance$$ExternalSyntheticLambda0 dbReader = new MainReporterInstance$$ExternalSyntheticLambda0(mDbFacade, 4);
        return fetchDashboardInfo(request, callback, dbReader);
    }

    /**
     * Returns null when memory fully answers a non-forced request, after calling the callback
     * synchronously; otherwise it returns a task that has already been started.
     */
    public final DashboardRequestTaskOld fetchDashboardInfo(DashboardInfoRequestImpl request, NonNullFutureCallback callback, MainReporterInstance$$ExternalSyntheticLambda0 dbReader) {
        // Runs first, so a language or mode change wipes stale caches before they are read.
        processConfigurationChange();
        this.mNetworkUpdater.getClass();
        // Host field 64 is the one stored as mDataValidTime in the memory holder, so every request
        // also asks for the data's validity time, along with url field 4.
        request.addHostField(64);
        this.mAliasUpdater.getClass();
        request.addUrlField(4);

        DashboardInfoBundleImpl bundle = this.mMemCache.getDashboardInfoBundle(request);
        // A non-forced request whose data is all in memory is answered at once; the bundle is
        // marked isImmutable before being shared with the UI-thread runnable and the callback.
        if (!request.forced && bundle.hasAllRequestedData(request, 1)) {
            bundle.isImmutable = true;
            YPay.runOnUiThread(new WorkerWrapper$1(15, this, request, bundle, false));
            if (callback != null) {
                callback.onSuccess(createDashboardInfo(bundle));
            }
            return null;
        }
        bundle = this.mMemCache.getDashboardInfoBundle(request);

        // The task starts from the memory bundle and receives the request minus what that bundle
        // already holds.
        DashboardInfoRequestImpl remainingRequest = request.exclude(bundle, 1);

        DashboardRequestTaskOld task;
        {
            Application mContext = this.mContext;
            LazyPattern defaultFavicon = this.mDefaultFavicon;
            int defaultBackgroundColor = this.mDefaultBackgroundColor;
            UpdatedTabFactory aliasUpdater = this.mAliasUpdater;
            task = new DashboardRequestTaskOld(bundle, remainingRequest, dbReader, mContext, defaultFavicon, defaultBackgroundColor, aliasUpdater);
        }

        // FeaturesCommon ties the caller's callback to this service and to the widened request for
        // when the task delivers data.
        NonNullFutureCallback dataCallback = new FeaturesCommon(this, request, callback);
        task.tryGetData(dataCallback);
        return task;
    }

    /**
     * Always returns a DashboardInfoOld at once: complete on a cache hit, otherwise built from
     * what is known now while a task fetches the rest and reports to the listener.
     */
    public final synchronized DashboardInfoOld getDashboardInfo(DashboardInfoRequestImpl request, DashboardUrlUpdateListener listener) {
        NonNullFutureCallback dataCallback;

        processConfigurationChange();

        this.mNetworkUpdater.getClass();
        request.addHostField(64);
        this.mAliasUpdater.getClass();
        request.addUrlField(4);

        DashboardInfoBundleImpl bundle = this.mMemCache.getDashboardInfoBundle(request);
        // Unlike fetchDashboardInfo, request.forced is not checked, so a cache hit always
        // short-circuits.
        if (bundle.hasAllRequestedData(request, 1)) {
            if (!this.mIsInNotificationState) {
                bundle.isImmutable = true;
                YPay.runOnUiThread(new WorkerWrapper$1(15, this, request, bundle, false));
            }
            return createDashboardInfo(bundle);
        }
        else {
            DashboardDbFacadeRoomImpl mDbFacade = this.mDbFacade;
            MainReporterInstance$$ExternalSyntheticLambda0 dbReader = new MainReporterInstance$$ExternalSyntheticLambda0(mDbFacade, 4);

            // The task gets its own bundle from memory, separate from the one returned below.
            DashboardInfoBundleImpl taskBundle = this.mMemCache.getDashboardInfoBundle(request);

            DashboardInfoRequestImpl remainingRequest = request.exclude(taskBundle, 1);

            DashboardRequestTaskOld task;
            {
                Application mContext = this.mContext;
                LazyPattern defaultFavicon = this.mDefaultFavicon;
                int defaultBackgroundColor = this.mDefaultBackgroundColor;
                UpdatedTabFactory aliasUpdater = this.mAliasUpdater;
                task = new DashboardRequestTaskOld(taskBundle, remainingRequest, dbReader, mContext, defaultFavicon, defaultBackgroundColor, aliasUpdater);
            }

            // DatasetBuilder links the service, listener, task and request, so data arriving later
            // reaches the listener through the FeaturesCommon wrapper.
            DatasetBuilder updateCallback = new DatasetBuilder(this, listener, task, request, 11);
            dataCallback = new FeaturesCommon(this, request, updateCallback);
            task.tryGetData(dataCallback);
            // Before returning, mInfoAssetsProvider appends to the local bundle, and the result is
            // written into memory, so this partial answer also serves later requests.
            this.mInfoAssetsProvider.appendDashboardInfo(bundle, request);
            writeToMemory(bundle, request);
            return createDashboardInfo(bundle);
        }
    }

    /**
     * Asks the favicon provider to refresh each original url whose requested url fields include
     * bit 1, 2 or 8 (mask 11) and whose data the bundle lacks; for example, urlFields 4 skips
     * every url, while urlFields 5 checks bit 1.
     */
    public final void updateFaviconsFromHistoryDatabase(DashboardInfoBundleImpl bundle, DashboardInfoRequestImpl request) {
        // A request with no fields has nothing to look up.
        if (request.urlFields == 0 && request.hostFields == 0) {
            return;
        }
        for (UnifiedUrl unifiedUrl : request.getUnifiedUrls()) {
            int urlFields = request.urlFields;
            int needsFavicon = (urlFields & 11) != 0 ? 1 : 0;
            // A null bundle counts as missing data, so every url that needs a favicon is
            // refreshed.
            boolean inBundle = needsFavicon != 0 && bundle != null && bundle.hasUrlData(unifiedUrl, urlFields & 11, 2);
            if (needsFavicon != 0 && !inBundle) {
                // Several original DashboardUrls can map to one UnifiedUrl; a missing entry
                // becomes an empty list.
                List<DashboardUrl> dashboardUrls = request.originalUrls.get(unifiedUrl);
                if (dashboardUrls == null) {
                    dashboardUrls = Collections.emptyList();
                }
                for (DashboardUrl dashboardUrl : Collections.unmodifiableList(dashboardUrls)) {
                    String originUrl = dashboardUrl.mUnifiedUrl.originUrl;
                    PortalAutoSigninUpdater faviconProvider = this.mFaviconProvider;
                    Config.isBrowser();
                    // Without a favicon bridge the url is kept for a later update.
                    if ((FaviconProviderBridge) faviconProvider.mPassportTld == null) {
                        ((HashSet) faviconProvider.mCookieHelper).add(originUrl);
                        continue;
                    }
                    faviconProvider.updateFaviconImpl(originUrl);
                }
            }
        }
    }

    /**
     * For each requested url it caches the url, its target url when the bundle has one, and that
     * target's host; it then caches each requested host, re-resolves aliases, and notifies on the
     * UI thread only if some urls changed.
     */
    public final synchronized void writeToMemory(DashboardInfoBundleImpl bundle, DashboardInfoRequestImpl request) {
        for (UnifiedUrl unifiedUrl : request.getUnifiedUrls()) {
            // Mode 1 builds entries for the memory cache; a null result means there is nothing to
            // store for that url.
            DashboardInfoWriteRequest$UrlInfo entryInfoWriteRequest = DashboardInfoWriteRequest$UrlInfo.fromResult(bundle, unifiedUrl, 1);
            if (entryInfoWriteRequest != null) {
                this.mMemCache.saveDashboardInfo(entryInfoWriteRequest);
            }
            UnifiedUrl targetUrl = bundle.getTargetUrl(unifiedUrl);
            if (targetUrl != null) {
                DashboardInfoWriteRequest$UrlInfo urlInfo = DashboardInfoWriteRequest$UrlInfo.fromResult(bundle, targetUrl, 1);
                if (urlInfo != null) {
                    this.mMemCache.saveDashboardInfo(urlInfo);
                }
                // The target's host is cached too, even when the request did not name that host.
                writeToMemory(bundle, targetUrl.unifiedHost);
            }
        }
        for (UnifiedHost host : request.getUnifiedHosts()) {
            writeToMemory(bundle, host);
        }
        // Only urls whose aliases changed are returned, so an empty set posts nothing.
        HashSet<DashboardUrl> updatedUrls = this.mMemCache.updateAliases(bundle);
        DashboardInfoUpdateProviderOld updateProvider = this.mDashboardInfoUpdateProvider;
        if (!updatedUrls.isEmpty()) {
            YPay.runOnUiThread(new DashboardInfoUpdateProviderOld$NotifyUrlsRunnable(updateProvider, updatedUrls));
        }
    }

    /**
     * Merges the bundle's host data into the cached holder; the holder is removed first and put
     * back at the end, which also moves it to the most-recently-used position of the LruCache.
     */
    public final void writeToMemory(DashboardInfoBundleImpl bundle, UnifiedHost host) {
        DashboardInfoMemCache$HostDataHolder holder;
        DashboardInfoWriteRequest$HostInfo hostInfo = DashboardInfoWriteRequest$HostInfo.fromResult(bundle, host, 1);
        if (hostInfo != null) {
            CacheRequestsQueue memCache = this.mMemCache;
            UnifiedHost hostToWrite = hostInfo.hostToWrite;
            LruCache requests = (DashboardInfoMemCache$1) memCache.mRequests;
            holder = (DashboardInfoMemCache$HostDataHolder) requests.remove(hostToWrite);
            // With no cached entry, it starts from an empty holder with no flags set.
            if (holder == null) {
                holder = new DashboardInfoMemCache$HostDataHolder();
            }

            // Each key is a single host field bit; the value is stored and its bit is set.
            for (Map.Entry<Integer, Object> entry : Collections.unmodifiableMap(hostInfo.hostDataValues).entrySet()) {
                Object value = entry.getValue();
                int field = entry.getKey();
                // Keys that are not a single known bit, such as 3, fall to default and are
                // dropped.
                switch (field) {
                    case 1:
                        holder.mMainLogo = (Bitmap) value;
                        holder.setFlag(1);
                        break;
                    case 2:
                        holder.mSubLogo = (Bitmap) value;
                        holder.setFlag(2);
                        break;
                    case 4:
                        holder.mBgColor = (Integer) value;
                        holder.setFlag(4);
                        break;
                    case 8:
                        holder.mId = (String) value;
                        holder.setFlag(8);
                        break;
                    case 16:
                        holder.mFavIcon = (Bitmap) value;
                        holder.setFlag(16);
                        break;
                    case 32:
                        holder.mFavIconColor = (Integer) value;
                        holder.setFlag(32);
                        break;
                    case 64:
                        holder.mDataValidTime = (Long) value;
                        holder.setFlag(64);
                        break;
                    case 128:
                        holder.mCleanLogo = (Bitmap) value;
                        holder.setFlag(128);
                        break;
                    case 256:
                        holder.mTitle = (String) value;
                        holder.setFlag(256);
                        break;
                    case 512:
                        holder.mSquareLogo = (Bitmap) value;
                        holder.setFlag(512);
                        break;
                    case 1024:
                        holder.mTitleMobile = (String) value;
                        holder.setFlag(1024);
                        break;
                    case 2048:
                        holder.mAppleTouchIcon = (Bitmap) value;
                        holder.setFlag(2048);
                        break;
                    case 4096:
                        holder.mFaviconLogo = (Bitmap) value;
                        holder.setFlag(4096);
                        break;
                    case 8192:
                        holder.mTitleForFavicon = (String) value;
                        holder.setFlag(8192);
                        break;
                    case 16384:
                        holder.mCharBgColor = (Integer) value;
                        holder.setFlag(16384);
                        break;
                    case 32768:
                        holder.mFaviconBgColor = (Integer) value;
                        holder.setFlag(32768);
                        break;
                    default:
                        break;
                }
            }

            // For example, a hostInfo carrying only key 64 sets flag 64, and the holder is put
            // back only if FIELD_GROUP_HOST_ALL includes that bit; a holder with no such flag
            // stays removed.
            if ((holder.mFlags & DashboardInfoFields.FIELD_GROUP_HOST_ALL) != 0) {
                requests.put(hostToWrite, holder);
            }
        }
    }

    /**
     * Builds the persistent write request and, if there is anything to save, queues a SaveTask;
     * the call returns without waiting for the write.
     */
    public final synchronized void writeToDatabase(DashboardInfoBundleImpl bundle, DashboardInfoRequestImpl request) {
        DashboardInfoWriteRequest writeRequest = DashboardServiceOld.createWriteRequest(bundle, request);
        if (writeRequest != null) {
            DashboardDbFacadeRoomImpl mDbFacade = this.mDbFacade;
            AliceFeatureCore completion = new AliceFeatureCore();
            {
                Executor executor = mDbFacade.executorProvider.get();
                DashboardDbFacadeRoomImpl$SaveTask writeTask = new DashboardDbFacadeRoomImpl$SaveTask(mDbFacade, writeRequest, completion);
                // TopSitesRunnable wraps the save task together with the completion object.
                executor.execute(new TopSitesRunnable(10, completion, writeTask));
            }
        }
    }

    /**
     * Collects host and url entries in mode 2, skipping incognito sources, and adds each url's
     * target url and target host; it returns null when both lists stay empty, for example for a
     * request made only of incognito urls.
     */
    public static DashboardInfoWriteRequest createWriteRequest(DashboardInfoBundleImpl bundle, DashboardInfoRequestImpl request) {
        ArrayList hostInfos = new ArrayList();
        ArrayList urlInfos = new ArrayList();

        for (UnifiedHost host : request.getUnifiedHosts()) {
            // Incognito hosts and urls are never persisted.
            UrlSourceType sourceType = request._unifiedHosts.get(host);
            UrlSourceType incognito = UrlSourceType.INCOGNITO_URL;
            if (sourceType == incognito) {
                continue;
            }
            DashboardInfoWriteRequest$HostInfo hostInfo = DashboardInfoWriteRequest$HostInfo.fromResult(bundle, host, 2);
            if (hostInfo != null) {
                hostInfos.add(hostInfo);
            }
        }

        for (UnifiedUrl unifiedUrl : request.getUnifiedUrls()) {
            UrlSourceType sourceType = request._unifiedUrls.get(unifiedUrl);
            UrlSourceType incognito = UrlSourceType.INCOGNITO_URL;
            if (sourceType == incognito) {
                continue;
            }
            DashboardInfoWriteRequest$UrlInfo urlInfo = DashboardInfoWriteRequest$UrlInfo.fromResult(bundle, unifiedUrl, 2);
            if (urlInfo != null) {
                urlInfos.add(urlInfo);
            }

            UnifiedUrl targetUrl = bundle.getTargetUrl(unifiedUrl);
            if (targetUrl == null) {
                continue;
            }

            DashboardInfoWriteRequest$UrlInfo targetUrlInfo = DashboardInfoWriteRequest$UrlInfo.fromResult(bundle, targetUrl, 2);
            if (targetUrlInfo != null) {
                urlInfos.add(targetUrlInfo);
            }

            // The target host is saved even if the request did not list it, mirroring
            // writeToMemory.
            DashboardInfoWriteRequest$HostInfo targetHostInfo = DashboardInfoWriteRequest$HostInfo.fromResult(bundle, targetUrl.unifiedHost, 2);
            if (targetHostInfo != null) {
                hostInfos.add(targetHostInfo);
            }
        }
        return !hostInfos.isEmpty() || !urlInfos.isEmpty() ? new DashboardInfoWriteRequest((List<DashboardInfoWriteRequest$HostInfo>) hostInfos, (List<DashboardInfoWriteRequest$UrlInfo>) urlInfos) : null;
    }

    /**
     * The returned info wraps a new bundle filled by appendAll, not the caller's bundle.
     */
    public final synchronized DashboardInfoOld createDashboardInfo(DashboardInfoBundleImpl bundle) {
        DashboardInfoBundleImpl dashboardInfoBundleImpl = new DashboardInfoBundleImpl();
        dashboardInfoBundleImpl.appendAll(bundle);
        // Resolved in pixels on each call from the square touch-icon dimension.
        int defaultSquareIconSize = this.mContext.getResources().getDimensionPixelSize(R.dimen.bro_square_dashboard_touchicon_size);
        return new DashboardInfoOld(dashboardInfoBundleImpl, this.mDefaultFavicon, this.mDefaultBackgroundColor, defaultSquareIconSize);
    }

    // Clears the cached dashboard data when the UI language or the favicon-only mode has changed.
    public final void processConfigurationChange() {
        // The stored language and the favicon-only bit are the two inputs; either one differing
        // sets changed.
        Context mContext = this.mContext;
        // The first run only records the current language; only a later mismatch counts as a
        // change.
        String prevLanguage = DashboardPreferences.getPreferences(mContext).getString("dashboard_prev_language", null);
        boolean changed = false;
        if (prevLanguage == null) {
            prevLanguage = mContext.getResources().getString(R.string.bro_dashboard_service_lang);
            DashboardPreferences.getPreferences(mContext).edit().putString("dashboard_prev_language", prevLanguage).apply();
        }
        else if (!mContext.getResources().getString(R.string.bro_dashboard_service_lang).equals(prevLanguage)) {
            changed = true;
            OneShotInvoker mDebugReportHelper = this.mDebugReportHelper;
            String mTask = "language changed";
            // The debug event is logged only if the OneShotInvoker has already been invoked.
            if (mDebugReportHelper.mWasInvoked) {
                ((PaymentKitFactory) mDebugReportHelper.mTask).getClass();
                ReportManager.getReporter("metrica_only")
                        .logEvent("debug dashboard method", "method name", mTask);
            }
            prevLanguage = mContext.getResources().getString(R.string.bro_dashboard_service_lang);
            DashboardPreferences.getPreferences(mContext).edit().putString("dashboard_prev_language", prevLanguage).apply();
        }
        {
            // Bit 0 of dashboard_binary_settings records the favicon-only mode; the other bits are
            // left as they are.
            int n = DashboardPreferences.getPreferences(mContext).getInt("dashboard_binary_settings", 0);
            boolean storedFaviconOnly = (1 & n) == 1;
            boolean faviconOnly = this.mIsFaviconOnlyDashboard;
            if (faviconOnly != storedFaviconOnly) {
                changed = true;
                int settings = DashboardPreferences.getPreferences(mContext).getInt("dashboard_binary_settings", 0);
                if (faviconOnly) {
                    DashboardPreferences.getPreferences(mContext).edit().putInt("dashboard_binary_settings", settings | 1).apply();
                }
                else {
                    // Clearing bit 0 keeps the others, for example stored 3 becomes 3 & -2 = 2.
                    DashboardPreferences.getPreferences(mContext).edit().putInt("dashboard_binary_settings", settings & -2).apply();
                }
            }
        }
        // On any change, both memory LruCaches are emptied right away, while the database
        // ClearTask is queued on the facade's executor rather than awaited.
        if (changed) {
            ((DashboardInfoMemCache$1) this.mMemCache.mRequests).evictAll();
            ((DashboardInfoMemCache$1) this.mMemCache.mCurrentRequest).evictAll();

            AliceFeatureCore completion = new AliceFeatureCore();
            DashboardDbFacadeRoomImpl mDbFacade = this.mDbFacade;
            {
                Executor executor = mDbFacade.executorProvider.get();
                DashboardDbFacadeRoomImpl$ClearTask clearTask = new DashboardDbFacadeRoomImpl$ClearTask(mDbFacade);
                executor.execute(new TopSitesRunnable(10, completion, clearTask));
            }
        }
    }

}
