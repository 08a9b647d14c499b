/*
 * Owns the app's DataSync manager and runs sync and snapshot loading on a shared executor.
 * requestSync$1 posts a sync only when the manager is initialised and isSyncNeeded holds. The
 * observer chain then loads the local snapshot and hands it to setSnapshot. setSnapshot stores it
 * under the class lock and runs migrate when preferences hold an isMigration key. It then flushes
 * waiting listeners and runs ready callbacks, dropping one-shot ones. Commits, reloads and sync
 * requests return early while the manager is not initialised; initDataSyncManager supplies its
 * config.
 */
package ru.yandex.searchplugin.datasync;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.collection.ArraySet;

import com.yandex.android.websearch.net.NetworkForecaster$MeteoStation;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.datasync.CredentialsLogout;
import com.yandex.datasync.Config;
import com.yandex.datasync.DataSyncManager;
import com.yandex.datasync.LogLevel;
import com.yandex.datasync.MergeWinner;
import com.yandex.datasync.YDSContext;
import com.yandex.datasync.editor.Editor;
import com.yandex.datasync.wrappedModels.Snapshot;
import com.yandex.quark.files.QuarkDirsImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.io.CloseableAppKt;

import org.threeten.bp.LocalTime$1;

import ru.yandex.searchplugin.AppStarter$1;
import ru.yandex.searchplugin.datasync.dagger.DatasyncModule$1;
import ru.yandex.searchplugin.morda.datacontroller.v2.datasync.DatasyncSnapshotTask$SnapshotListener;
import ru.yandex.searchplugin.push.filter.DatasyncReadyCallback;

/**
 * Keeps the app's DataSync database in sync and holds its latest local snapshot.
 * When the snapshot is loaded, configs stored in preferences are migrated into it.
 */
public final class DatasyncControllerImpl implements DatasyncController {

    /**
     * Every DataSync call in these classes uses this context together with mDbName.
     */
    public static final YDSContext DATA_SYNC_CONTEXT_APP = YDSContext.APP;

    private static final String PREF_NAME = "DataSyncPrevSnapshot";

    /** Preferences for DS migration inside client-part **/
    public final SharedPreferences mPreferences;

    /**
     * The component's DataSync executor, shared with its other users. Every posted task runs on
     * it.
     */
    public final DatasyncModule$1 mExecutor;
    public final String mDbName;
    /**
     * Filled by SyncConfig constructors, and migrate visits them in registration order. The 3 is
     * only the initial capacity.
     */
    public final ArrayList<DatasyncControllerImpl$SyncConfig> mRegisteredConfigs = new ArrayList<>(3);
    /**
     * Told that the snapshot changed after each retrieved snapshot. A ClassCastException in
     * addObserver keeps other types out.
     */
    public final List<DisabledTopicsObservable$onDataSyncReady$1> mSnapshotObservers =
            Collections.synchronizedList(new ArrayList<DisabledTopicsObservable$onDataSyncReady$1>());
    /**
     * Each pending listener is run once by notifyAndClearListeners, on a stored snapshot or when a
     * sync gives up, then dropped.
     */
    public final List<DatasyncSnapshotTask$SnapshotListener> mListeners =
            Collections.synchronizedList(new ArrayList<DatasyncSnapshotTask$SnapshotListener>());

    /**
     * The source of network events. A DatasyncControllerImpl$3 with id 0 clears mNetworkListener
     * and requests a sync when the network shows up.
     */
    public final NetworkForecaster$MeteoStation mMeteoStation;

    /**
     * Callbacks run after a snapshot is set. setSnapshot removes a callback once it has run if its
     * kind is 0 or 1.
     */
    public final Set<DatasyncReadyCallback> mCallbacks = Collections.synchronizedSet(new ArraySet<DatasyncReadyCallback>(0));

    public final CardsSyncStateImpl mCardsSyncState;
    public final SubscriptionsSyncStateImpl mSubscriptionsSyncState;

    public final DatasyncAppBridge mAppDelegate;

    public String mUuid;
    public String mDeviceId;
    /** Token which got invalid response from the server */
    public String mLastFailedOAuthToken;

    public final DatasyncMordaFreshnessControllerImpl mDatasyncMordaFreshnessController;

    public final LocalTime$1 mOutdatedController;

    public final DatasyncAccountManagerImpl mAccountManager;

    /** If true, we need to perform snapshot syncing */
    public volatile boolean mHasUnsynchronizedChanges = false;

    /** Time of the last successful sync */
    public volatile long mLastSyncTimestamp = 0;

    /** If true, we need to perform new sync request as soon as we have different accounts */
    public volatile boolean mIsSwitchingAccounts = false;

    /**
     * Created in the constructor but left uninitialised until initDataSyncManager gives it a
     * config.
     */
    public final DataSyncManager mDataSyncManager;

    /**
     * The pending network listener. It sets this field back to null itself when it fires.
     */
    public DatasyncControllerImpl$3 mNetworkListener;

    /** If true, the next server sync request is skipped once */
    public boolean mNeedSkipFirstServerSync = false;

    /**
     * Picks the database name from the package and obtains the shared executor and the network
     * station. It then creates the sync states and the manager, and subscribes to account changes.
     */
    public DatasyncControllerImpl(Context context,
                                  DatasyncAppBridge appDelegate,
                                  TopicsSettingsControllerImpl topicsSettingsController,
                                  DatasyncMordaFreshnessControllerImpl datasyncMordaFreshnessController,
                                  DatasyncAccountManagerImpl accountManager) {

        /** Decide datasync db name */
        switch (appDelegate.mContext.getPackageName()) {
            case "ru.yandex.searchplugin":
            case "com.yandex.yazeka":
            case "com.intertechservices.searchplugin": {
                mDbName = ".ext.search_app@common";
                break;
            }
            case "com.yandex.searchapp": {
                mDbName = ".ext.pp_new_age@common";
                break;
            }
            case "ru.yandex.searchplugin.canary":
            case "ru.yandex.searchplugin.nightly": {
                mDbName = ".ext.search_app_nightly@common";
                break;
            }
            case "com.yandex.searchapp.canary":
            case "com.yandex.searchapp.nightly": {
                mDbName = ".ext.pp_new_age_nightly@common";
                break;
            }
            case "ru.yandex.searchplugin.beta": {
                mDbName = ".ext.search_app_beta@common";
                break;
            }
            case "com.yandex.searchapp.beta": {
                mDbName = ".ext.pp_new_age_beta@common";
                break;
            }
            // Any package not listed above falls back to the dev database name.
            default: {
                mDbName = ".ext.search_app_dev@common";
                break;
            }
        }

        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // Lazily create the single-thread DataSync executor in the component
        Yatagan$YazekaAppMainApplicationComponent datasyncComponent =
                (Yatagan$YazekaAppMainApplicationComponent) CloseableAppKt.getDatasyncComponent();
        Object executor = datasyncComponent.mJavaxInjectNamedValueDataSyncSingleThreadExecutorInstance;
        // Double-checked creation: the lock object is also the uninitialised marker. Re-reading
        // the field inside the lock means a second thread takes the executor the first one made
        // instead of making another.
        if (executor instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            synchronized (executor) {
                Object currentExecutor = datasyncComponent.mJavaxInjectNamedValueDataSyncSingleThreadExecutorInstance;
                if (currentExecutor instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    datasyncComponent.mApplicationStartComponent.cacheExecutorsProviderImpl();
                    PostTaskExecutors$ExecutorServiceWrapper wrapper = YaExecutor.PARALLEL_EXECUTOR;
                    currentExecutor = datasyncComponent.mJavaxInjectNamedValueDataSyncSingleThreadExecutorInstance =
                            new DatasyncModule$1(wrapper, "_DataSync");
                }
                executor = currentExecutor;
            }
        }
        mExecutor = (DatasyncModule$1) executor;
        mMeteoStation = ((Yatagan$YazekaAppMainApplicationComponent) CloseableAppKt.getWebSearchCoreComponent())
                .cacheNetworkForecaster().mMeteoStation;

        mCardsSyncState = new CardsSyncStateImpl(this, topicsSettingsController);
        mSubscriptionsSyncState = new SubscriptionsSyncStateImpl(this);

        mAppDelegate = appDelegate;
        mDatasyncMordaFreshnessController = datasyncMordaFreshnessController;
        mOutdatedController = new LocalTime$1(26);
        mAccountManager = accountManager;
        // Built here but not initialised, so isInitialized-guarded methods do nothing until
        // initDataSyncManager runs.
        mDataSyncManager = new DataSyncManager(context);

        DatasyncControllerImpl$$ExternalSyntheticLambda0 lambda = new DatasyncControllerImpl$$ExternalSyntheticLambda0(this);
        // Adding this wrapper to the account manager's observers links account changes to this
        // controller.
        mAccountManager.observers.add(lambda);
    }

    @Override
    public final void addObserver(Object observer) {
        mSnapshotObservers.add((DisabledTopicsObservable$onDataSyncReady$1) observer);
    }

    @Override
    public final void removeObserver(Object observer) {
        mSnapshotObservers.remove((DisabledTopicsObservable$onDataSyncReady$1) observer);
    }

    /**
     * Registers the callback and then asks for data. For example, with no snapshot, a sync 30 s
     * ago and no pending changes, requestSync$1 posts nothing, so the callback waits for a later
     * snapshot. With a snapshot already stored, the local reload runs with callbacks enabled, so
     * the new callback runs on it.
     */
    public final void addCallback(DatasyncReadyCallback callback) {
        mCallbacks.add(callback);

        if (mSnapshot == null) {
            //  Snapshot isn't retrieved. Request sync
            requestSync$1();
        } else {
            //  Snapshot is already retrieved. Reload it
            requestSnapshotReloadInternal(null, true);
        }
    }

    public final void notifyAndClearListeners() {
        // The list lock is held for the whole loop, as a synchronized list needs for iteration.
        // Each listener gets onResult once and the list is then emptied.
        synchronized (mListeners) {
            for (DatasyncSnapshotTask$SnapshotListener listener : mListeners) {
                listener.onResult();
            }
            mListeners.clear();
        }
    }

    /** Sync is needed on unsynced changes, an account switch or when the last sync is older than a minute */
    public final boolean isSyncNeeded() {
        // For example, a last success at 0 and now at 61000 ms gives 61000 > 60000, so a sync is
        // due. While mLastSyncTimestamp is still 0, the difference is the current time, so a
        // controller that has never synced reports a sync as due.
        long lastSyncTimestamp = System.currentTimeMillis() - mLastSyncTimestamp;
        return mHasUnsynchronizedChanges || lastSyncTimestamp > 60000L
                        || mIsSwitchingAccounts;
    }

    public final void commitEditorAsync(Editor editor) {
        // An edit made before the manager is initialised is dropped, not queued.
        if (!mDataSyncManager.isInitialized()) {
            return;
        }
        AppStarter$1 runnable = new AppStarter$1(editor);
        // The commit itself runs later on the executor.
        mExecutor.post(runnable);
    }

    /**
     * Starts a server sync with a new SyncObserver. When mNeedSkipFirstServerSync is set, this one
     * call only clears the flag. It checks neither initialisation nor isSyncNeeded; requestSync$1
     * does that for its callers.
     */
    void sync() {
        DataSyncManager dataSyncManager = mDataSyncManager;
        if (mNeedSkipFirstServerSync) {
            mNeedSkipFirstServerSync = false;
        } else {
            dataSyncManager.addObserver(new DatasyncControllerImpl$SyncObserver(this));
            dataSyncManager.sync(DATA_SYNC_CONTEXT_APP, mDbName);
        }
    }

    /**
     * This is local storage of current snapshot
     */
    public volatile Snapshot mSnapshot;

    public final void setSnapshot(Snapshot snapshot, boolean shouldNotifyCallbacks) {
        // A class-wide lock, so snapshot replacement and migration are serialised across every
        // instance.
        synchronized (DatasyncControllerImpl.class) {
            mSnapshot = snapshot;
            // Null only clears the snapshot; no listener or callback is told.
            if (mSnapshot == null) {
                return;
            }

            // Migration runs only while the isMigration key exists. migrate clears the whole
            // preference file, so it runs once per marker.
            if (mPreferences.contains("isMigration")) {
                migrate();
            }
        }

        // Listeners are flushed after the class lock is released, so their onResult runs without
        // it.
        notifyAndClearListeners();

        if (shouldNotifyCallbacks) {
            // The set is locked for the iteration, as a synchronized set needs. Removal waits for
            // removeAll, because removing inside the loop would break the iterator.
            synchronized (mCallbacks) {
                List<DatasyncReadyCallback> toRemove = new ArrayList<>();
                for (DatasyncReadyCallback callback : mCallbacks) {
                    boolean remove = false;
                    callback.onDataReady();
                    // Callbacks of kind 0 or 1 run once and are removed; all others stay
                    // registered.
                    switch (callback.kind){
                        case 0: remove = true; break;
                        case 1: remove = true; break;
                    }
                    if (remove) {
                        toRemove.add(callback);
                    }
                }
                mCallbacks.removeAll(toRemove);
            }
        }
    }

    /**
     * Runs under the class lock with mSnapshot non-null. Each config whose key holds non-empty
     * JSON is merged into the snapshot. A true result marks unsynced changes. The last argument is
     * whether currentAccount.secondary is set.
     */
    public final void migrate() {
        final ArrayList<DatasyncControllerImpl$SyncConfig> configs = mRegisteredConfigs;
        final int size = configs.size();
        for (int i = 0; i < size; i++) {
            final DatasyncControllerImpl$SyncConfig config = configs.get(i);
            final String key = config.getKey();

            // A missing key gives null, which TextUtils.isEmpty skips along with empty strings.
            final String json = mPreferences.getString(key, null);

            if (!TextUtils.isEmpty(json)) {
                final Snapshot snapshot = mSnapshot;
                Objects.requireNonNull(snapshot);
                // Only a true result sets the flag, and it is never cleared here. One migrating
                // config is enough to trigger a sync.
                if (config.onMigrate(json, snapshot, mAccountManager.currentAccount.secondary != null)) {
                    mHasUnsynchronizedChanges = true;
                }
            }
        }

        // Clears every key in the file, including isMigration, even those of configs that returned
        // false.
        mPreferences.edit().clear().apply();
        // The pending account switch stops counting toward isSyncNeeded once migration has run.
        mIsSwitchingAccounts = false;

        if (mHasUnsynchronizedChanges) {
            // Called under the class lock. It only posts a task, so the sync itself runs later on
            // the executor.
            requestSync$1();
        }
    }

    public final void requestSnapshotReloadInternal(DatasyncController$TaskListener listener, boolean updateConfigs) {
        if (!mDataSyncManager.isInitialized()) {
            return;
        }
        // updateConfigs becomes the runnable's flag and finally setSnapshot's switch for ready
        // callbacks.
        DatasyncControllerImpl$1 runnable = new DatasyncControllerImpl$1(this, listener, updateConfigs);
        mExecutor.post(runnable);
    }

    public final void requestSync$1() {
        if (!mDataSyncManager.isInitialized() || !isSyncNeeded()) {
            return;
        }

        // Id 0 is the plain sync task, which checks isSyncNeeded again when it runs.
        DatasyncControllerImpl$2 runnable = new DatasyncControllerImpl$2(this, 0);
        mExecutor.post(runnable);
    }

    public final void initDataSyncManager() {

        /** Create the configuration for the current account */
        final DataSyncManager dataSyncManager = mDataSyncManager;
        // Built on every call so the credentials wrap the account current at that moment. The
        // account-change task calls this again after a switch.
        final Config config = new Config.Builder()
                .operationProcessor(new QuarkDirsImpl(2))
                .logLevel(LogLevel.NONE)
                .credentials(new CredentialsLogout(mAccountManager.currentAccount))
                .mergeWinner(MergeWinner.MINE)
                .autoCreate(true)
            .build();
        dataSyncManager.init(config);
    }
}
