/*
 * Keeps a per-user in-memory history bundle in step with its file copy, pushes that bundle's
 * pending changes to the server, and later pulls the server's history back. Each mutating method
 * first changes the bundle returned by getUserBundle. It then repeats the same change on the
 * stored bundle under FileHistoryStorage.READ_WRITE_LOCK, and calls migrateUserBundleInternal on
 * the caller's thread when the bundle reports pending work. Migration sends export batches first,
 * then custom-suggest deletions, then a delete-all request, and clears the stored queues only
 * after every batch succeeds. mCurrentBundle and mCurrentUserIdentity are shared by caller threads
 * and the single manager thread and are guarded by mCurrentBundleLock.
 */
package com.yandex.suggest.history;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.searchlib.network2.BadResponseCodeException;
import com.yandex.searchlib.network2.HttpRequestExecutorFactory;
import com.yandex.searchlib.network2.IncorrectResponseException;
import com.yandex.suggest.BaseSuggestRequest;
import com.yandex.suggest.CommonSuggestRequestParameters;
import com.yandex.suggest.NoResponse;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.helpers.CollectionHelper;
import com.yandex.suggest.helpers.Provider;
import com.yandex.suggest.helpers.RandomGenerator;
import com.yandex.suggest.helpers.TimeHelper;
import com.yandex.suggest.helpers.UnixtimeSparseArray;
import com.yandex.suggest.helpers.UserIdentityChecker;
import com.yandex.suggest.helpers.UserIdentityComparator;
import com.yandex.suggest.history.model.UserHistoryBundle;
import com.yandex.suggest.history.network.CustomSuggestDeleteRequest;
import com.yandex.suggest.history.network.DeleteAllHistoryRequest;
import com.yandex.suggest.history.network.ExportHistoryChangesRequest;
import com.yandex.suggest.history.network.ExportHistoryResponse;
import com.yandex.suggest.history.network.ImportHistoryRequest;
import com.yandex.suggest.history.network.ImportHistoryResponse;
import com.yandex.suggest.history.repository.HistoryRepository;
import com.yandex.suggest.history.repository.HistoryRepositoryImpl;
import com.yandex.suggest.history.storage.FileHistoryStorage;
import com.yandex.suggest.history.storage.MigrationMetaStorage;
import com.yandex.suggest.utils.Log;
import com.yandex.suggest.utils.NamedThreadFactory;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Manages uploading history changes from local {@link UserHistoryBundle} to the server.
 * It may take time, so put this uploading process in a single manager thread.
 */
public class MigrationManager {

    /**
     * Polled by updateMigrationStrategy at the start of appendSuggest and deleteAllSuggests. The
     * default returns 1, the same as the initial mMigrationStrategy, so nothing is propagated
     * until this provider is replaced.
     */
    public Provider<Integer> mMigrationStrategyProvider = () -> 1;
    /**
     * Strategy in effect. With 1, any identity that differs from DEFAULT_USER_IDENTITY counts as
     * known and the OAuth token is sent. With any other value only a non-default Uuid counts and
     * no token is sent; with 3 the import step is skipped.
     */
    public int mMigrationStrategy = 1;

    /**
     * Guards the pair below, which getUserBundle, updateMigrationStrategy and the import swap all
     * read and replace.
     */
    public final Object mCurrentBundleLock = new Object();
    /**
     * Last bundle handed out by getUserBundle, or the server bundle swapped in after an import;
     * null until getUserBundle is first called.
     */
    @Nullable
    public UserHistoryBundle mCurrentBundle;
    @Nullable
    public UserIdentity mCurrentUserIdentity;

    /**
     * Every use casts this to HistoryRepositoryImpl to reach its FileHistoryStorage, so any other
     * implementation fails with ClassCastException.
     */
    public final HistoryRepository mHistoryRepository;
    /**
     * Typed as MigrationMetaStorage but cast back to FileHistoryStorage wherever it is used; the
     * constructor only accepts that concrete type.
     */
    public final MigrationMetaStorage mMigrationMetaStorage;
    /**
     * One thread, so scheduled actualize tasks never overlap each other.
     */
    public final ScheduledExecutorService mPoolForManagerTasks = Executors.newScheduledThreadPool(1, new NamedThreadFactory("MigrationManager"));

    public MigrationManager(@NonNull HistoryRepository historyRepository, @NonNull FileHistoryStorage migrationMetaStorage) {
        mHistoryRepository = historyRepository;
        mMigrationMetaStorage = migrationMetaStorage;
    }

    /**
     * Save changes and queue them for migration. If the only thing we have added is a query at the end
     * then this query is appended to the files, otherwise the files are rewritten.
     */
    public final void appendSuggest(@NonNull UserIdentity userIdentity,
                                    @NonNull String text,
                                    @NonNull SuggestProviderInternal provider) throws StorageException {
        // Refreshing the strategy before fetching the bundle writes any strategy change into the
        // previously current bundle before it is replaced.
        updateMigrationStrategy();
        UserHistoryBundle userBundle = getUserBundle(userIdentity);

        // Keys of the history are unixtime seconds and must rise strictly: if the last key is 1000
        // and now is 990, the new query gets 1001.
        long unixtime = TimeHelper.getCurrentUnixtime();
        // keep the new query after the last one in history
        UnixtimeSparseArray<String> history = userBundle.mHistory;
        if (!history.isEmpty()) {
            unixtime = Math.max(unixtime, history.lastUnixtimeKey() + 1L);
        }

        // The in-memory bundle keeps the raw text, while the stored copy below gets the trimmed,
        // lower-cased text.
        userBundle.addSearchHistory(unixtime, text);

        FileHistoryStorage historyStorage = ((HistoryRepositoryImpl) mHistoryRepository).mHistoryStorage;
        String normalizedText = text.trim().toLowerCase();
        // Holding the storage lock across read, modify and write keeps another writer from
        // interleaving between loading the files and saving them.
        synchronized (FileHistoryStorage.READ_WRITE_LOCK) {
            Pair<UserHistoryBundle, File> userHistory = historyStorage.getUserHistoryInternal(userIdentity);
            UserHistoryBundle storedBundle = userHistory.first;
            UnixtimeSparseArray<String> storedHistory = storedBundle.mHistory;
            int sizeBefore = storedHistory.size();
            int index = storedHistory.indexOfKey(unixtime);
            // Insert only when the slot is free or holds different text; if the same normalized
            // text already sits at this key, nothing is added, the size stays equal, and the else
            // branch rewrites the files.
            if (index == -1 || !normalizedText.equals(storedHistory.valueAt(index))) {
                storedBundle.addSearchHistory(unixtime, normalizedText);
                // Re-read the index after inserting, because insertion can shift positions.
                index = storedHistory.indexOfKey(unixtime);
            }
            int sizeAfter = storedHistory.size();
            // Appending is enough only when the entry is new and sorted last, e.g. size 5 to 6
            // with index 5; a replacement or an insert in the middle needs a full rewrite.
            if (sizeBefore < sizeAfter && index == sizeAfter - 1) {
                historyStorage.appendHistoryToFile(userHistory.second, normalizedText, unixtime, "bundle");
                // An entry timed at or before the last successful migration is also appended to
                // the "queries_to_add" file.
                if (unixtime <= storedBundle.mLastSuccessMigrationTime) {
                    historyStorage.appendHistoryToFile(userHistory.second, normalizedText, unixtime, "queries_to_add");
                }
            } else {
                historyStorage.writeUserHistoryToFiles(userHistory.second, storedBundle);
            }
        }

        // Runs on the caller's thread and can throw MigrationException after the local save has
        // already succeeded.
        if (userBundle.shouldBeMigrated()) {
            migrateUserBundleInternal(provider, userIdentity, userBundle);
        }
    }

    /**
     * Erase history and make record for migrating
     * @throws StorageException if save in local storage fails
     */
    public final void deleteAllSuggests(@NonNull SuggestProviderInternal suggestProvider, @NonNull UserIdentity userIdentity) throws StorageException {
        // Same ordering reason as in appendSuggest: the strategy is refreshed before the bundle is
        // read.
        updateMigrationStrategy();

        UserHistoryBundle userBundle = getUserBundle(userIdentity);

        // bundle is locked inside
        long unixtimeSec = userBundle.deleteAllSearchHistory(-1L);
        FileHistoryStorage historyStorage = ((HistoryRepositoryImpl) mHistoryRepository).mHistoryStorage;
        synchronized (FileHistoryStorage.READ_WRITE_LOCK) {
            Pair<UserHistoryBundle, File> userHistory = historyStorage.getUserHistoryInternal(userIdentity);
            UserHistoryBundle storedBundle = userHistory.first;
            // Skips repeating the delete when the stored copy already carries this timestamp, but
            // the files are rewritten either way.
            if (storedBundle.mTimestampToDeleteAll != unixtimeSec) {
                storedBundle.deleteAllSearchHistory(unixtimeSec);
            }
            historyStorage.writeUserHistoryToFiles(userHistory.second, storedBundle);
        }

        if (userBundle.shouldBeMigrated()) {
            migrateUserBundleInternal(suggestProvider, userIdentity, userBundle);
        }
    }

    /**
     * Mark custom suggest to be deleted and save it
     * @throws StorageException if save in local storage fails
     */
    public final void deleteCustomSuggest(@NonNull UserIdentity userIdentity, @NonNull String customId, @NonNull String text, @NonNull SuggestProviderInternal provider) throws StorageException {
        // Unlike the other mutators, this method reads the bundle without refreshing the strategy
        // first.
        UserHistoryBundle userBundle = getUserBundle(userIdentity);

        long unixtimeSec = TimeHelper.getCurrentUnixtime();
        // The per-id deletion arrays live inside the bundle, so they are changed under its history
        // lock.
        synchronized (userBundle.mHistoryLock) {
            UnixtimeSparseArray<String> suggestsToDelete = userBundle.mCustomSuggestsToDelete.get(customId);
            // The array for a custom id is created on first use.
            if (suggestsToDelete == null) {
                suggestsToDelete = new UnixtimeSparseArray<>();
                userBundle.mCustomSuggestsToDelete.put(customId, suggestsToDelete);
            }
            // Same strictly rising key rule as for queries, so each deletion for one id gets its
            // own slot.
            if (!suggestsToDelete.isEmpty()) {
                unixtimeSec = Math.max(unixtimeSec, suggestsToDelete.lastUnixtimeKey() + 1L);
            }
            suggestsToDelete.put(unixtimeSec, text);
        }

        FileHistoryStorage historyStorage = ((HistoryRepositoryImpl) mHistoryRepository).mHistoryStorage;
        synchronized (FileHistoryStorage.READ_WRITE_LOCK) {
            Pair<UserHistoryBundle, File> userHistory = historyStorage.getUserHistoryInternal(userIdentity);
            UserHistoryBundle storedBundle = userHistory.first;
            synchronized (storedBundle.mHistoryLock) {
                UnixtimeSparseArray<String> storedSuggestsToDelete = storedBundle.mCustomSuggestsToDelete.get(customId);
                if (storedSuggestsToDelete == null) {
                    storedSuggestsToDelete = new UnixtimeSparseArray<>();
                    storedBundle.mCustomSuggestsToDelete.put(customId, storedSuggestsToDelete);
                }
                // Uses the same unixtimeSec as the in-memory copy so both bundles hold identical
                // keys.
                storedSuggestsToDelete.put(unixtimeSec, text);
            }
            historyStorage.writeUserHistoryToFiles(userHistory.second, storedBundle);
        }

        if (userBundle.shouldBeMigrated()) {
            migrateUserBundleInternal(provider, userIdentity, userBundle);
        }
    }

    /**
     * Get bundle for user, sync on {@link #mCurrentBundleLock}
     */
    @NonNull
    public final UserHistoryBundle getUserBundle(@NonNull final UserIdentity userIdentity) throws StorageException {
        // Besides loading the bundle, this records the user and bundle as current, so later
        // strategy changes and import swaps apply to the most recently requested user.
        synchronized (mCurrentBundleLock) {
            mCurrentUserIdentity = userIdentity;
            mCurrentBundle = ((HistoryRepositoryImpl) mHistoryRepository).getUserBundle(userIdentity);
            return mCurrentBundle;
        }
    }

// history migration logic

    /**
     * Send changes to server if the user can be identified for the current migration strategy
     *
     * @throws MigrationException if migration fails
     * @throws StorageException if save in local storage fails
     */
    public final void migrateUserBundleInternal(@NonNull SuggestProviderInternal provider, @NonNull UserIdentity userIdentity, @NonNull UserHistoryBundle userBundle) throws StorageException {
        if (Log.isEnabled()) {
            Objects.toString(userBundle);
        }

        // Unknown users are left alone: no request is sent and local changes stay queued.
        boolean hasUserId = mMigrationStrategy == 1
                ? UserIdentityComparator.compare(UserIdentity.DEFAULT_USER_IDENTITY, userIdentity) != 0
                : !UserIdentity.DEFAULT_STR_UUID.equals(userIdentity.Uuid);
        if (!hasUserId) {
            return;
        }

        if (!userBundle.shouldBeMigrated()) {
            return;
        }

        // Each getter returns only the next batch; they are re-read after every successful
        // request.
        UnixtimeSparseArray<String> toAdd = userBundle.getNextQueriesToAdd();
        UnixtimeSparseArray<String> toDelete = userBundle.getNextQueriesToDelete();
        Pair<String, String> customId = userBundle.getNextCustomSuggestToDelete();
        boolean hasQueriesToUpload = !CollectionHelper.isEmpty(toAdd) || !CollectionHelper.isEmpty(toDelete);
        // With no queries and no custom deletion pending, control goes straight to the delete-all
        // step.
        if (hasQueriesToUpload || customId != null) {
            // Each pass sends one export batch; lastBundleMigrationFinished advances the bundle's
            // progress so the following getters return the next batch, until both are empty.
            while (hasQueriesToUpload) {
                try {

                    SuggestProviderInternal.Parameters providerParams = provider.getProviderParameters();
                    // With true, the uid cookie and ICookie are left out of the request.
                    CommonSuggestRequestParameters requestParams = prepareCommonRequestParameters(userIdentity, providerParams, true);

                    BaseSuggestRequest.BaseRequestBuilder<ExportHistoryResponse> requestBuilder
                            = new ExportHistoryChangesRequest.RequestBuilder(requestParams, toAdd, toDelete);

                    BaseSuggestRequest<ExportHistoryResponse> request = requestBuilder.build();
                    ExportHistoryResponse response = (ExportHistoryResponse) ((HttpRequestExecutorFactory) providerParams.mRequestExecutorFactory)
                            .get().execute(request);

                    // Queries the server refused to keep are removed from both the in-memory
                    // bundle and the repository, so local history matches the server.
                    ArrayList<String> notSavedDueToLimit = response.mNotSavedQueries;
                    // If some elements cannot be saved on server, delete them from our local storage
                    if (!CollectionHelper.isEmpty(notSavedDueToLimit)) {
                        for (int i = 0, size = notSavedDueToLimit.size(); i < size; i++) {
                            String notSaved = notSavedDueToLimit.get(i);
                            userBundle.deleteSearchHistory(notSaved, false);
                            ((HistoryRepositoryImpl) mHistoryRepository).deleteSearchHistory(userIdentity, notSaved, 0, false);
                        }
                    }

                    userBundle.lastBundleMigrationFinished();
                    toAdd = userBundle.getNextQueriesToAdd();
                    toDelete = userBundle.getNextQueriesToDelete();
                    hasQueriesToUpload = !CollectionHelper.isEmpty(toAdd) || !CollectionHelper.isEmpty(toDelete);
                } catch (Exception e) {
                    // Any exception, whether from the network, the response or a local delete,
                    // ends migration here. The progress markers are reset to -1 or null so the
                    // next attempt restarts from the first batch.
                    MigrationException migrationException = new MigrationException("Can't migrate history changes to server", e);

                    // reset migration progress to repeat it from start
                    synchronized (userBundle.mHistoryLock) {
                        userBundle.mLastBundleTimeStartedMigrate = -1L;
                        userBundle.mLastToAddIndexStartedMigrate = -1;
                        userBundle.mLastDeleteKeyStartedMigrate = -1L;
                        userBundle.mLastCustomSuggestDeleteKeyStartedMigrate = null;
                    }

                    if (Log.isEnabled()) {
                        userBundle.toString();
                    }
                    // Rethrowing skips the custom-suggest and delete-all steps for this run.
                    throw migrationException;
                }
            }

            // Custom deletions are sent one id at a time, only after all export batches have
            // succeeded.
            while (customId != null) {
                try {
                    String customSuggestType = customId.first;
                    String suggestId = customId.second;
                    // upload custom suggest to delete
                    SuggestProviderInternal.Parameters providerParams = provider.getProviderParameters();
                    // With false, the uid cookie and ICookie are included, unlike the export and
                    // delete-all requests.
                    CommonSuggestRequestParameters requestParams = prepareCommonRequestParameters(userIdentity, providerParams, false);

                    BaseSuggestRequest.BaseRequestBuilder<NoResponse> requestBuilder
                            = new CustomSuggestDeleteRequest.RequestBuilder(requestParams, customSuggestType, suggestId);

                    BaseSuggestRequest<NoResponse> request = requestBuilder.build();
                    ((HttpRequestExecutorFactory) providerParams.mRequestExecutorFactory).get().execute(request);

                    // request successful, add next part of custom suggests to delete
                    userBundle.lastCustomSuggestMigrationFinished();
                    // A null result ends the loop.
                    customId = userBundle.getNextCustomSuggestToDelete();
                } catch (Exception e) {
                    MigrationException migrationException = new MigrationException("Can't migrate custom suggests to server", e);

                    // reset migration progress to repeat it from start
                    synchronized (userBundle.mHistoryLock) {
                        userBundle.mLastBundleTimeStartedMigrate = -1L;
                        userBundle.mLastToAddIndexStartedMigrate = -1;
                        userBundle.mLastDeleteKeyStartedMigrate = -1L;
                        userBundle.mLastCustomSuggestDeleteKeyStartedMigrate = null;
                    }

                    if (Log.isEnabled()) {
                        userBundle.toString();
                    }
                    throw migrationException;
                }
            }

            // all queries are successfully migrated, clear the stored changes
            long lastSuccessMigrationTime = userBundle.mLastSuccessMigrationTime;
            // Persists the success time and empties the stored add, delete and custom-deletion
            // queues, keeping the per-id arrays as empty entries. Both loops must have finished
            // without an exception to reach this point.
            FileHistoryStorage migrationMetaStorage = (FileHistoryStorage) mMigrationMetaStorage;
            synchronized (FileHistoryStorage.READ_WRITE_LOCK) {
                Pair<UserHistoryBundle, File> userHistory = migrationMetaStorage.getUserHistoryInternal(userIdentity);
                UserHistoryBundle storedBundle = userHistory.first;
                storedBundle.mLastSuccessMigrationTime = lastSuccessMigrationTime;
                storedBundle.mQueriesToAdd.clear();
                storedBundle.mQueriesToDelete.clear();
                for (UnixtimeSparseArray<String> suggestsToDelete : storedBundle.mCustomSuggestsToDelete.values()) {
                    suggestsToDelete.clear();
                }
                migrationMetaStorage.writeUserHistoryToFiles(userHistory.second, storedBundle);
            }
        }

        // Delete all remote history if we had it
        long timestampToDeleteAll = userBundle.mTimestampToDeleteAll;
        // -1 means no delete-all is pending.
        if (timestampToDeleteAll != -1) {
            try {

                SuggestProviderInternal.Parameters providerParams = provider.getProviderParameters();
                CommonSuggestRequestParameters requestParams = prepareCommonRequestParameters(userIdentity, providerParams, true);

                BaseSuggestRequest.BaseRequestBuilder<NoResponse> deleteAllBuilder
                        = new DeleteAllHistoryRequest.RequestBuilder(requestParams, timestampToDeleteAll);

                BaseSuggestRequest<NoResponse> request = deleteAllBuilder.build();

                ((HttpRequestExecutorFactory) providerParams.mRequestExecutorFactory).get().execute(request);

                // Successfully migrated delete all "virtual query"
                userBundle.mTimestampToDeleteAll = -1L;

            } catch (Exception e) {
                // The in-memory timestamp is only cleared on success, so a failed delete-all is
                // sent again on the next migration.
                throw new MigrationException("Can't delete all history on server", e);
            }

            // The stored copy is cleared too, so a reload does not bring the pending delete-all
            // back.
            FileHistoryStorage historyStorage = ((HistoryRepositoryImpl) mHistoryRepository).mHistoryStorage;
            synchronized (FileHistoryStorage.READ_WRITE_LOCK) {
                Pair<UserHistoryBundle, File> userHistory = historyStorage.getUserHistoryInternal(userIdentity);
                UserHistoryBundle storedBundle = userHistory.first;
                storedBundle.mTimestampToDeleteAll = -1L;
                historyStorage.writeUserHistoryToFiles(userHistory.second, storedBundle);
            }
        }

    }

    /**
     * Builds an import request limited to the storage's per-user maximum, starting from the last
     * sync time. The request is forced once that time is 86400 s or more in the past: last sync
     * 100000 with now 190000 gives 90000, which is forced. A sync time of -1 always forces.
     */
    public final ImportHistoryResponse doImportHistoryRequestSync(@NonNull final SuggestProviderInternal provider,
                                                                  @NonNull final UserIdentity userIdentity,
                                                                  @NonNull final UserHistoryBundle userBundle)
            throws InterruptedException, IncorrectResponseException, BadResponseCodeException, IOException {

        SuggestProviderInternal.Parameters providerParams = provider.getProviderParameters();
        CommonSuggestRequestParameters requestParams = prepareCommonRequestParameters(userIdentity, providerParams, true);

        ImportHistoryRequest.RequestBuilder importHistoryBuilder = new ImportHistoryRequest.RequestBuilder(requestParams,
                ((HistoryRepositoryImpl) mHistoryRepository).mHistoryStorage.mMaxItemsCountForUser);

        importHistoryBuilder.mLastImportTime = userBundle.mLastSuccessSyncTime;

        // force the import when the last sync is a day old or more
        long timeSinceImport = TimeHelper.getCurrentUnixtime() - userBundle.mLastSuccessSyncTime;
        if (timeSinceImport >= 24 * 3600) {
            importHistoryBuilder.mForce = true;
        }

        return (ImportHistoryResponse) ((HttpRequestExecutorFactory) providerParams.mRequestExecutorFactory)
                .get().execute(importHistoryBuilder.build());
    }

    /**
     * Creates common request parameters, migration strategy should be set before
     *
     * @param userIdentity user id
     * @param providerParams parameters of the provider
     * @param applyStrategy if true, yandexuid cookie and icookie are not sent
     * @return prepared parameters, if it is not possible then null
     *
     * @see #updateMigrationStrategy()
     */
    public final CommonSuggestRequestParameters prepareCommonRequestParameters(@Nullable UserIdentity userIdentity, @NonNull SuggestProviderInternal.Parameters providerParams, boolean applyStrategy) {
        // Returns null for a null identity or one the checker rejects; callers here pass the
        // result straight to request builders.
        if (userIdentity == null || !UserIdentityChecker.checkHasUserId(userIdentity.OAuthToken, userIdentity.PassportSessionId, userIdentity.Uuid, userIdentity.YandexUidCookie)) {
            Log.w("User ID is not defined");
            return null;
        }
        // generate request identifier
        String requestId = ((RandomGenerator) providerParams.mIdGenerator).generateId();

        String oAauthToken = null;
        // The OAuth token is sent only under strategy 1.
        if (mMigrationStrategy == 1) {
            oAauthToken = userIdentity.OAuthToken;
        }

        // applyStrategy drops both the uid cookie and, below, the ICookie.
        String yandexUid = applyStrategy ? null : userIdentity.YandexUidCookie;

        return new CommonSuggestRequestParameters(
                providerParams,
                requestId,
                userIdentity.PassportSessionId,
                oAauthToken,
                yandexUid,
                userIdentity.DeviceId,
                userIdentity.Uuid,
                !applyStrategy ? userIdentity.ICookie : null,
                null
        );
    }

    /**
     * Perform export and import requests in the manager thread.
     *
     * @param suggestProvider - suggest provider for executing network requests
     * @param userIdentity - user identity
     */
    public final void startUserHistoryActualizeAsync(@NonNull final SuggestProviderInternal suggestProvider, @NonNull final UserIdentity userIdentity) {
        // Runs after a 200 ms delay on the manager thread. The returned future is discarded, so a
        // MigrationException or StorageException thrown inside ends the task without reaching the
        // caller.
        mPoolForManagerTasks.schedule(new Callable<Object>() {
            @Override
            public Object call() throws Exception {


                final UserHistoryBundle userBundle = getUserBundle(userIdentity);

                // initiate migrate if needed
                migrateUserBundleInternal(suggestProvider, userIdentity, userBundle);

                // Under strategy 3 only export runs; import is skipped.
                if (mMigrationStrategy == 3) {
                    return null;
                }

                // Same identity test as in migrateUserBundleInternal, evaluated again after
                // migration.
                boolean hasUserId = mMigrationStrategy == 1
                        ? UserIdentityComparator.compare(UserIdentity.DEFAULT_USER_IDENTITY, userIdentity) != 0
                        : !UserIdentity.DEFAULT_STR_UUID.equals(userIdentity.Uuid);
                if (!hasUserId) {
                    return null;
                }

                // Import only when no local change is still queued and the bundle reports it is
                // not actual, so server data cannot overwrite unsent edits.
                if (userBundle.isFullyMigrated() && !userBundle.isActual()) {
                    try {
                        ImportHistoryResponse importHistoryResponse = doImportHistoryRequestSync(suggestProvider, userIdentity, userBundle);

                        if (importHistoryResponse.mStatus == HttpURLConnection.HTTP_OK
                                && importHistoryResponse.mActualUserHistory != null) {

                            final UserHistoryBundle actualUserHistoryFromServer = importHistoryResponse.mActualUserHistory;
                            // History has already been migrated and we got new actualUserHistoryFromServer
                            actualUserHistoryFromServer.mLastSuccessSyncTime = TimeHelper.getCurrentUnixtime();
                            actualUserHistoryFromServer.lastBundleMigrationFinished();

                            actualUserHistoryFromServer.mLatestPullingTimestamps.putAll(userBundle.mLatestPullingTimestamps);

                            // Re-checks the repository's bundle, because local changes made while
                            // the request was in flight would otherwise be lost by the overwrite.
                            if (((HistoryRepositoryImpl) mHistoryRepository).getUserBundle(userIdentity).isFullyMigrated()) {
                                ((HistoryRepositoryImpl) mHistoryRepository).mHistoryStorage.setUserHistory(userIdentity, actualUserHistoryFromServer);

                                synchronized (mCurrentBundleLock) {
                                    // Swaps the current bundle only when the import was for the
                                    // user that is still current.
                                    if (mCurrentBundle != null && UserIdentityComparator.compare(userIdentity, mCurrentUserIdentity) == 0) {
                                        // mark the previous bundle as not synced
                                        mCurrentBundle.mLastSuccessSyncTime = -1L;
                                        mCurrentBundle = actualUserHistoryFromServer;
                                    }
                                }

                            }
                        }
                    } catch (InterruptedException | IncorrectResponseException | BadResponseCodeException
                            | IOException | StorageException e) {
                        // a failed import is skipped
                    }
                }

                return null;
            }
        }, 200, TimeUnit.MILLISECONDS);
    }

    /**
     * Read migration strategy from provider and update it for bundle.
     *
     * @return true - if state updated from settings else false
     */
    public final boolean updateMigrationStrategy() throws StorageException {
        // Nothing happens when the value is unchanged; otherwise the new strategy is copied to the
        // meta storage and, if a bundle is current, applied to that bundle and saved for its user.
        int nextStrategy = mMigrationStrategyProvider.get();
        if (mMigrationStrategy == nextStrategy) {
            return false;
        } else {
            mMigrationStrategy = nextStrategy;
            synchronized (mCurrentBundleLock) {
                ((FileHistoryStorage) mMigrationMetaStorage).mMigrationStrategy = nextStrategy;
                if (mCurrentBundle != null) {
                    // The bundle is rewritten to storage so the new strategy survives a reload.
                    mCurrentBundle.updateMigrationStrategy(nextStrategy, false);
                    ((HistoryRepositoryImpl) mHistoryRepository).mHistoryStorage.setUserHistory(mCurrentUserIdentity, mCurrentBundle);
                }
            }
            return true;
        }
    }

}
