/*
 * Builds and caches the objects behind the downloads view model. It keeps the constructor's
 * collaborators in final fields and creates each derived object lazily on first request. Each
 * cache method checks its field for null, builds the instance once and returns that same object on
 * later calls, so callers share one category holder, one search-filter holder and one data source.
 * The data source pulls in the optional extra downloads model through optOfExtraDownloadsModel.
 * That method resolves the BOOK_READER show-in-download-manager feature once and creates the extra
 * model only when it is shown.
 */
package com.yandex.browser.download.manager.di.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.crypto.tink.Registry$1;
import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.browser.download.manager.DownloadsViewModelFactory$VisibilityHolder;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.download.manager.DownloadsViewModel;
import com.yandex.browser.download.manager.data.ExtraDownloadsModel;
import com.yandex.browser.download.manager.data.category.DownloadCategory;
import com.yandex.browser.download.manager.ui.internal.DownloadFileOpener;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.passman.settings.PassmanPreferencesImpl;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.yatagan.Optional;

import kotlinx.coroutines.Dispatchers;

import org.chromium.components.offline_items_collection.OfflineContentAggregatorBridge;

public final class Yatagan$DownloadsViewModelComponent {
    public UpdatedTabFactory mActiveDownloadCategoryInstance;
    public CacheRequestsQueue mActiveSearchFilterInstance;
    public AssertionDialog mActiveSortOrderInstance;
    public DatasetBuilder mDownloadsDataSourceInstance;
    public DownloadsViewModel mDownloadsViewModelInstance;
    public DownloadsViewModelFactory$VisibilityHolder mDownloadsViewVisibilityHolderInstance;
    public ExtraDownloadsModel mExtraDownloadsModelInstance;
    // 0 = not resolved yet, 1 = shown, 2 = hidden
    public byte mFeaturesBOOK_READER_showInDownloadManager;
    public IOSdkClientConnection mFilteredDownloadsDataSourceInstance;
    public final boolean mFeaturesBOOK_READER_isEnabled;
    public final OfflineContentAggregatorBridge mOfflineContentProvider;
    public final TabSyncerReporter mReporterDelegate;
    public final PassmanPreferencesImpl mDownloadPreferences;
    public final DownloadFileOpener mFileOpener;
    public final ExternalOptional mExtraDownloadsBridge;
    public final Registry$1 mDownloadsCoroutineDispatchersModule;
    public final DownloadCategory mInitialDownloadCategory;

    /**
     * The constructor only stores references and creates a new Registry$1. No lazy instance is
     * built here, so every cached field starts null and the feature byte starts at 0 (unresolved).
     */
    public Yatagan$DownloadsViewModelComponent(final OfflineContentAggregatorBridge bridge,
            final TabSyncerReporter reporter, final PassmanPreferencesImpl preferences,
            final ExecutorsProvider executorsProvider, final DownloadFileOpener fileOpener,
            final ExternalOptional extraDownloadsBridge, final DownloadCategory initialCategory) {
        Config.isBrowser();
        this.mFeaturesBOOK_READER_isEnabled = true;
        this.mOfflineContentProvider = bridge;
        this.mReporterDelegate = reporter;
        this.mDownloadPreferences = preferences;
        this.mFileOpener = fileOpener;
        this.mExtraDownloadsBridge = extraDownloadsBridge;
        this.mInitialDownloadCategory = initialCategory;
        this.mDownloadsCoroutineDispatchersModule = new Registry$1();
    }

    /**
     * Returns the holder of the current download category. On first call it is created with a
     * MutableLiveData seeded with the initial category passed to the constructor.
     */
    public final UpdatedTabFactory cacheActiveDownloadCategory() {
        if (this.mActiveDownloadCategoryInstance == null) {
            UpdatedTabFactory instance = new UpdatedTabFactory();
            instance.tabFactory = this.mReporterDelegate;
            // Both fields receive the same MutableLiveData instance, so a value set through one
            // field is read back through the other.
            instance.tabStatesFactory = instance.turboAppDataProvider = new MutableLiveData(this.mInitialDownloadCategory);
            this.mActiveDownloadCategoryInstance = instance;
        }

        return this.mActiveDownloadCategoryInstance;
    }

    /**
     * Built the same way as the category holder, except that its LiveData starts out holding null.
     */
    public final CacheRequestsQueue cacheActiveSearchFilter() {
        if (this.mActiveSearchFilterInstance == null) {
            CacheRequestsQueue instance = new CacheRequestsQueue();
            instance.mRequests = this.mReporterDelegate;
            // As with the category holder, both fields share one MutableLiveData object.
            instance.mCallback = instance.mCurrentRequest = new MutableLiveData(null);
            this.mActiveSearchFilterInstance = instance;
        }

        return this.mActiveSearchFilterInstance;
    }

    /**
     * Built once from the offline content bridge and whatever optOfExtraDownloadsModel returns at
     * that moment. If the feature was hidden then, this data source keeps the empty Optional even
     * if the extra model is requested later.
     */
    public final DatasetBuilder cacheDownloadsDataSource() {
        if (this.mDownloadsDataSourceInstance == null) {
            this.mDownloadsDataSourceInstance = new DatasetBuilder(this.mOfflineContentProvider,
                    optOfExtraDownloadsModel());
        }

        return this.mDownloadsDataSourceInstance;
    }

    /**
     * Returns Optional.Empty when the book reader is disabled or not shown in the download
     * manager. Otherwise it returns an Optional around one cached ExtraDownloadsModel: each call
     * makes a new wrapper, but the model inside is always the same object.
     */
    public final Optional optOfExtraDownloadsModel() {
        if (!this.mFeaturesBOOK_READER_isEnabled) {
            return Optional.Empty;
        }
        // The feature is queried only while the byte is still 0. For example, a first call that
        // sees showInDownloadManager() false stores 2, and every later call returns Empty without
        // asking again.
        if (this.mFeaturesBOOK_READER_showInDownloadManager == 0) {
            this.mFeaturesBOOK_READER_showInDownloadManager = (byte) ((Features.BOOK_READER.showInDownloadManager()) ? 1 : 2);
        }

        boolean showInDownloadManager = this.mFeaturesBOOK_READER_showInDownloadManager == 1;
        if (!showInDownloadManager) {
            return Optional.Empty;
        }
        if (this.mExtraDownloadsModelInstance == null) {
            // The extra model is created lazily, on the first call after the feature resolves as
            // shown, and is given the main coroutine dispatcher.
            this.mExtraDownloadsModelInstance = new ExtraDownloadsModel(this.mExtraDownloadsBridge,
                    Dispatchers.getMain());
        }
        return new Optional(this.mExtraDownloadsModelInstance);
    }
}
