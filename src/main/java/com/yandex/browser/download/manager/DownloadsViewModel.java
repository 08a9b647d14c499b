/*
 * Serves the downloads screen's live data by taking each LiveData out of the collaborators passed
 * to the constructor, so the screen observes the very objects those collaborators update. User
 * actions go back to the same collaborators. onCleared detaches the data source's observer from
 * the offline content bridge, and onSortOrderClicked writes the chosen sort and reports it.
 */
package com.yandex.browser.download.manager;

import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.download.manager.data.DownloadsDataSource$contentProviderObserver$1;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import org.chromium.components.offline_items_collection.OfflineContentAggregatorBridge;

public final class DownloadsViewModel extends ViewModel {
    public final MutableLiveData activeCategory;
    public final CacheRequestsQueue activeSearchFilter;
    public final UpdatedTabFactory activeDownloadCategory;
    public final AssertionDialog activeSortOrder;
    public final MutableLiveData activeSort;
    public final MapiClientImpl actionsHandler;
    public final CoroutineLiveData memoryStats;
    public final MediatorLiveData categories;
    public final MediatorLiveData downloads;
    public final IOSdkClientConnection filteredDownloadsDataSource;
    public final MutableLiveData searchQuery;
    public final MediatorLiveData statusTextRes;
    public final DownloadsViewModelFactory$VisibilityHolder visibilityHolder;

    /**
     * The constructor does no work beyond taking references. Downloads, categories, status text
     * and memory stats are mediator or coroutine live data fed by their sources. Category, query
     * and sort are mutable values that the screen can set.
     */
    public DownloadsViewModel(IOSdkClientConnection iOSdkClientConnection, UpdatedTabFactory updatedTabFactory, CacheRequestsQueue cacheRequestsQueue, AssertionDialog assertionDialog, MapiClientImpl mapiClientImpl, DownloadsViewModelFactory$VisibilityHolder payloadRetriever, Storage storage, ActivityHolder activityHolder, DownloadsViewModelFactory$MemoryStats dialogCache) {
        this.filteredDownloadsDataSource = iOSdkClientConnection;
        this.activeDownloadCategory = updatedTabFactory;
        this.activeSearchFilter = cacheRequestsQueue;
        this.activeSortOrder = assertionDialog;
        this.actionsHandler = mapiClientImpl;
        this.visibilityHolder = payloadRetriever;
        this.downloads = (MediatorLiveData) iOSdkClientConnection.client;
        this.categories = (MediatorLiveData) storage.mPreferences;
        this.activeCategory = (MutableLiveData) updatedTabFactory.tabStatesFactory;
        this.searchQuery = (MutableLiveData) cacheRequestsQueue.mCallback;
        this.statusTextRes = (MediatorLiveData) activityHolder.mActivityClass;
        this.memoryStats = (CoroutineLiveData) dialogCache.pages;
        this.activeSort = (MutableLiveData) assertionDialog.viewHolder;
    }

    @Override
    public final void onCleared() {
        // Removes the content-provider observer that the downloads data source holds from the
        // bridge's observer list. Without this, the bridge keeps notifying and referencing the
        // observer after the view model is gone.
        DatasetBuilder datasetBuilder = (DatasetBuilder) this.filteredDownloadsDataSource.startStopController;
        ((OfflineContentAggregatorBridge) datasetBuilder.mContext).mObservers.removeObserver((DownloadsDataSource$contentProviderObserver$1) datasetBuilder.mClientMetadata);
    }

    /**
     * Stores the chosen sort order in the sort-order holder's live data, which is the instance the
     * filtered data source was built with, so the list re-sorts. MutableLiveData.setValue must be
     * called on the main thread.
     */
    public final void onSortOrderClicked(int i) {
        AssertionDialog assertionDialog = this.activeSortOrder;
        ((MutableLiveData) assertionDialog.dialog).setValue(Integer.valueOf(i));
        Object executorsProvider = ((TabSyncerReporter) assertionDialog.callbacks).executorsProvider;
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        // Sends a "dm sort select" event to the "main" reporter with the sort value as a
        // parameter; for example, i = 2 sends sort = 2.
        AbstractReporter reporter = ReportManager.getReporter("main");
        ReportEventBuilder event = new ReportEventBuilder(reporter, "dm sort select");
        event.addParameter(i, "sort");
        event.send();
    }
}
