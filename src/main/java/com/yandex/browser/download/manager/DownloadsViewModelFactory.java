/*
 * Acts as one ViewModelProvider.Factory for two view models, chosen by classId. Value 0 builds the
 * downloads view model through a new Yatagan component; any other value builds PreselectViewModel
 * from the six stored objects. In the downloads path, each shared collaborator is read from a
 * component field or created and stored back. This way the filtered data source, sort order and
 * visibility holder are single instances across the view model and the objects built beside it.
 * That sharing holds within one create call, since each call makes its own component.
 */
package com.yandex.browser.download.manager;

import J.N;

import android.app.Application;
import android.os.Handler;

import androidx.camera.core.impl.Quirks;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.download.manager.data.category.DownloadCategory;
import com.yandex.browser.download.manager.data.stats.DownloadsMemoryStatsCalculator;
import com.yandex.browser.download.manager.di.viewmodel.Yatagan$DownloadsViewModelComponent;
import com.yandex.browser.download.manager.ui.internal.DownloadFileOpener;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.passman.settings.PassmanPreferencesImpl;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.payment.sdk.core.PaymentApi;
import com.yandex.payment.sdk.ui.preselect.select.PreselectViewModel;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;
import com.yandex.yatagan.Optional;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.json.utils.MapConverterKt;

import org.chromium.components.offline_items_collection.OfflineContentAggregatorBridge;

import yads.mx$$ExternalSyntheticLambda0;

public final class DownloadsViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Picks the branch in create: 0 gives the downloads view model, anything else gives the
     * preselect path.
     */
    public final int classId;
    public final Object downloadPreferences;
    public final Object executorsProvider;
    public final Object extraDownloadsBridge;
    public final Object fileOpener;
    public final Object initialDownloadCategory;
    public final Object reporterDelegate;

    /**
     * The six objects are kept untyped, and their meaning depends on classId. For 0 they are cast
     * to the reporter delegate, preferences, executors provider, file opener, extra downloads
     * bridge and initial category. Otherwise they are cast, in the same order, to Application,
     * PaymentApi, Handler, String, Quirks and ExtendedEventReporter.
     */
    public DownloadsViewModelFactory(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.classId = i;
        this.reporterDelegate = obj;
        this.downloadPreferences = obj2;
        this.executorsProvider = obj3;
        this.fileOpener = obj4;
        this.extraDownloadsBridge = obj5;
        this.initialDownloadCategory = obj6;
    }

    @Override
    public final ViewModel create(Class cls) {
        int i = this.classId;
        Object obj = this.reporterDelegate;
        Object obj2 = this.downloadPreferences;
        Object obj3 = this.executorsProvider;
        Object obj4 = this.fileOpener;
        Object obj5 = this.extraDownloadsBridge;
        Object obj6 = this.initialDownloadCategory;
        // In the 0 branch, the requested class is not examined; the downloads view model is
        // returned for any cls.
        switch (i) {
            case 0:
                // The offline content bridge is fetched from native code on first use and kept in
                // a static field, so later calls reuse the same bridge.
                if (MapConverterKt.sProvider == null) {
                    MapConverterKt.sProvider = (OfflineContentAggregatorBridge) N.Ml3x2KBq();
                }
                OfflineContentAggregatorBridge offlineContentAggregatorBridge = MapConverterKt.sProvider;
                // A fresh component is built per call from the bridge and the six casts, so the
                // instances it caches are not shared between calls.
                Yatagan$DownloadsViewModelComponent yatagan$DownloadsViewModelComponent = new Yatagan$DownloadsViewModelComponent(offlineContentAggregatorBridge, (TabSyncerReporter) obj, (PassmanPreferencesImpl) obj2, (ExecutorsProvider) obj3, (DownloadFileOpener) obj4, (ExternalOptional) obj5, (DownloadCategory) obj6);
                DownloadsViewModel downloadsViewModel = yatagan$DownloadsViewModelComponent.mDownloadsViewModelInstance;
                // The object graph is built only when the component does not already hold a view
                // model; otherwise the held one is returned.
                if (downloadsViewModel == null) {
                    IOSdkClientConnection filteredDataSource = yatagan$DownloadsViewModelComponent.mFilteredDownloadsDataSourceInstance;
                    TabSyncerReporter reporterDelegate = yatagan$DownloadsViewModelComponent.mReporterDelegate;
                    // The filtered data source combines the downloads data source, search filter,
                    // category and sort order. It is stored on the component so that the status
                    // holder below gets the same instance.
                    if (filteredDataSource == null) {
                        DatasetBuilder dataSource = yatagan$DownloadsViewModelComponent.cacheDownloadsDataSource();
                        CacheRequestsQueue searchFilter = yatagan$DownloadsViewModelComponent.cacheActiveSearchFilter();
                        UpdatedTabFactory category = yatagan$DownloadsViewModelComponent.cacheActiveDownloadCategory();
                        AssertionDialog sortOrder = yatagan$DownloadsViewModelComponent.mActiveSortOrderInstance;
                        // The sort order is created from the category and reporter delegate and
                        // stored. The view model's activeSortOrder, read back at the next step, is
                        // therefore the same object the filtered data source uses, and a sort set
                        // in onSortOrderClicked reaches the filtered list.
                        if (sortOrder == null) {
                            UpdatedTabFactory sortCategory = yatagan$DownloadsViewModelComponent.cacheActiveDownloadCategory();
                            sortOrder = new AssertionDialog(sortCategory, reporterDelegate);
                            yatagan$DownloadsViewModelComponent.mActiveSortOrderInstance = sortOrder;
                        }
                        filteredDataSource = new IOSdkClientConnection(dataSource, searchFilter, category, sortOrder);
                        yatagan$DownloadsViewModelComponent.mFilteredDownloadsDataSourceInstance = filteredDataSource;
                    }
                    UpdatedTabFactory activeCategory = yatagan$DownloadsViewModelComponent.cacheActiveDownloadCategory();
                    CacheRequestsQueue activeSearchFilter = yatagan$DownloadsViewModelComponent.cacheActiveSearchFilter();
                    // The null check repeats the fallback above, and it matches whichever
                    // sort-order instance the component stored first.
                    AssertionDialog activeSortOrder = yatagan$DownloadsViewModelComponent.mActiveSortOrderInstance;
                    if (activeSortOrder == null) {
                        UpdatedTabFactory sortCategory = yatagan$DownloadsViewModelComponent.cacheActiveDownloadCategory();
                        activeSortOrder = new AssertionDialog(sortCategory, reporterDelegate);
                        yatagan$DownloadsViewModelComponent.mActiveSortOrderInstance = activeSortOrder;
                    }
                    // The actions handler gets the bridge, the optional extra downloads model, the
                    // reporter delegate and the file opener, and the view model keeps it for
                    // download actions.
                    Optional extraDownloadsModel = yatagan$DownloadsViewModelComponent.optOfExtraDownloadsModel();
                    DownloadFileOpener downloadFileOpener = yatagan$DownloadsViewModelComponent.mFileOpener;
                    OfflineContentAggregatorBridge offlineContentProvider = yatagan$DownloadsViewModelComponent.mOfflineContentProvider;
                    MapiClientImpl actionsHandler = new MapiClientImpl(offlineContentProvider, extraDownloadsModel, reporterDelegate, downloadFileOpener, 12);
                    DownloadsViewModelFactory$VisibilityHolder visibilityHolder = yatagan$DownloadsViewModelComponent.mDownloadsViewVisibilityHolderInstance;
                    // The visibility holder is stored on the component, so the memory stats built
                    // below observe the same holder as the view model.
                    if (visibilityHolder == null) {
                        visibilityHolder = new DownloadsViewModelFactory$VisibilityHolder();
                        yatagan$DownloadsViewModelComponent.mDownloadsViewVisibilityHolderInstance = visibilityHolder;
                    }
                    DatasetBuilder categoriesDataSource = yatagan$DownloadsViewModelComponent.cacheDownloadsDataSource();
                    UpdatedTabFactory categoriesCategory = yatagan$DownloadsViewModelComponent.cacheActiveDownloadCategory();
                    // Storage pairs the data source with the active category; the view model reads
                    // its categories live data from it.
                    Storage storage = new Storage(categoriesDataSource, categoriesCategory);
                    CacheRequestsQueue statusSearchFilter = yatagan$DownloadsViewModelComponent.cacheActiveSearchFilter();
                    // This reuses the filtered data source stored above. The status holder then
                    // derives the status text from the same filtered list and search filter that
                    // the screen shows.
                    IOSdkClientConnection statusDataSource = yatagan$DownloadsViewModelComponent.mFilteredDownloadsDataSourceInstance;
                    if (statusDataSource == null) {
                        DatasetBuilder dataSource = yatagan$DownloadsViewModelComponent.cacheDownloadsDataSource();
                        CacheRequestsQueue searchFilter = yatagan$DownloadsViewModelComponent.cacheActiveSearchFilter();
                        UpdatedTabFactory category = yatagan$DownloadsViewModelComponent.cacheActiveDownloadCategory();
                        AssertionDialog sortOrder = yatagan$DownloadsViewModelComponent.mActiveSortOrderInstance;
                        if (sortOrder == null) {
                            UpdatedTabFactory sortCategory = yatagan$DownloadsViewModelComponent.cacheActiveDownloadCategory();
                            sortOrder = new AssertionDialog(sortCategory, reporterDelegate);
                            yatagan$DownloadsViewModelComponent.mActiveSortOrderInstance = sortOrder;
                        }
                        statusDataSource = new IOSdkClientConnection(dataSource, searchFilter, category, sortOrder);
                        yatagan$DownloadsViewModelComponent.mFilteredDownloadsDataSourceInstance = statusDataSource;
                    }
                    ActivityHolder statusHolder = new ActivityHolder(statusSearchFilter, statusDataSource);
                    // Memory stats pair a calculator with an IO dispatcher over the parallel
                    // executor and the main dispatcher. This suggests work runs on the executor
                    // and results land on the main thread, where the view model reads them as
                    // coroutine live data.
                    DownloadsMemoryStatsCalculator calculator = new DownloadsMemoryStatsCalculator();
                    PostTaskExecutors$ExecutorServiceWrapper parallelExecutor = YaExecutor.PARALLEL_EXECUTOR;
                    ExecutorCoroutineDispatcherImpl ioDispatcher = new ExecutorCoroutineDispatcherImpl(parallelExecutor);
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                    DatasetBuilder statsDataSource = yatagan$DownloadsViewModelComponent.cacheDownloadsDataSource();
                    CacheRequestsQueue statsSearchFilter = yatagan$DownloadsViewModelComponent.cacheActiveSearchFilter();
                    DownloadsViewModelFactory$VisibilityHolder statsVisibilityHolder = yatagan$DownloadsViewModelComponent.mDownloadsViewVisibilityHolderInstance;
                    if (statsVisibilityHolder == null) {
                        statsVisibilityHolder = new DownloadsViewModelFactory$VisibilityHolder();
                        yatagan$DownloadsViewModelComponent.mDownloadsViewVisibilityHolderInstance = statsVisibilityHolder;
                    }
                    PassmanPreferencesImpl downloadPreferences = yatagan$DownloadsViewModelComponent.mDownloadPreferences;
                    DownloadsViewModelFactory$MemoryStats memoryStats = new DownloadsViewModelFactory$MemoryStats(downloadPreferences, calculator, ioDispatcher, mainDispatcher, statsDataSource, statsSearchFilter, statsVisibilityHolder);
                    // The assignment caches the new view model on the component and hands it back
                    // as the result.
                    downloadsViewModel = yatagan$DownloadsViewModelComponent.mDownloadsViewModelInstance = new DownloadsViewModel(filteredDataSource, activeCategory, activeSearchFilter, activeSortOrder, actionsHandler, visibilityHolder, storage, statusHolder, memoryStats);
                }
                return downloadsViewModel;
            default:
                PreselectViewModel preselectViewModel2 = null;
                // Only PreselectViewModel is accepted here. Any other class goes to m$2 with
                // "Unknown view model", and if that call returns, create returns null.
                if (cls.equals(PreselectViewModel.class)) {
                    preselectViewModel2 = new PreselectViewModel((Application) obj, (PaymentApi) obj2, (Handler) obj3, (String) obj4, (Quirks) obj5, (ExtendedEventReporter) obj6);
                } else {
                    mx$$ExternalSyntheticLambda0.m$2("Unknown view model");
                }
                return preselectViewModel2;
        }
    }
}
