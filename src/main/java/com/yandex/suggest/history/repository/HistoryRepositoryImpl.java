/*
 * Implements HistoryRepository over a file storage and a HistoryPuller built from that same
 * storage. getUserBundle loads a user's bundle, first absorbing and deleting the default
 * identity's history, then pulling changes from other anonymous identities. deleteSearchHistory
 * removes a normalized query from a user's stored history, may queue it for deletion on the
 * server, and writes the result back under the storage's static read-write lock.
 */
package com.yandex.suggest.history.repository;

import android.util.Pair;

import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.helpers.UnixtimeSparseArray;
import com.yandex.suggest.history.StorageException;
import com.yandex.suggest.history.model.UserHistoryBundle;
import com.yandex.suggest.history.storage.FileHistoryStorage;
import com.yandex.suggest.model.SuggestHelper;

import java.io.File;

public class HistoryRepositoryImpl implements HistoryRepository {
    public final HistoryPuller mHistoryPuller;
    public final FileHistoryStorage mHistoryStorage;

    public HistoryRepositoryImpl(FileHistoryStorage historyStorage,
                                 FileHistoryStorage pullingMetaStorage,
                                 SimpleHistoryPullingAcceptor historyPullingAcceptor) {
        mHistoryStorage = historyStorage;
        mHistoryPuller = new HistoryPuller(historyStorage, pullingMetaStorage, historyPullingAcceptor);
    }

    public final UserHistoryBundle getUserBundle(UserIdentity userIdentity) throws StorageException {
        // By construction the puller's storage is the same object as mHistoryStorage, so the
        // nested puller calls share this monitor.
        synchronized (mHistoryPuller.mHistoryStorage) {
            final UserHistoryBundle currentBundle = mHistoryPuller.mHistoryStorage.getUserHistoryBundle(userIdentity);
            // История пользователя по умолчанию переносится текущему пользователю и удаляется
            final UserHistoryBundle copiedBundle = mHistoryPuller.copyUserHistoryToIdentity(
                    UserIdentity.DEFAULT_USER_IDENTITY, userIdentity, -1L, true);
            return mHistoryPuller.pullAllHistoryChanges(userIdentity,
                    copiedBundle != null ? copiedBundle : currentBundle);
        }
    }

    public final void deleteSearchHistory(final UserIdentity userIdentity, final String query,
                                    final long deletionUnixtime,
                                    final boolean deleteFromRemoteServer) throws StorageException {
        final String normalizedQuery = SuggestHelper.normalizeQuery(query);
        synchronized (FileHistoryStorage.READ_WRITE_LOCK) {
            final Pair<UserHistoryBundle, File> userHistory = mHistoryStorage.getUserHistoryInternal(userIdentity);
            final UserHistoryBundle bundle = userHistory.first;
            final UnixtimeSparseArray history = bundle.mHistory;
            // Only the single entry at the returned index is removed.
            final int index = history.indexOfValue(normalizedQuery);
            final long unixtime = index > -1 ? history.keyAt(index) : -1L;
            if (index > -1) {
                history.removeAt(index);
            }
            // Запрос удаляется с сервера, если он мог туда уже попасть
            if (deleteFromRemoteServer
                    && (unixtime == -1L || bundle.mLastSuccessMigrationTime >= unixtime)) {
                // The query is queued when it was not found locally (unixtime -1) or its time is
                // not after the last successful migration. With a migration time of 500, an entry
                // at 400 is queued, while an entry at 600 is only removed locally.
                bundle.mQueriesToDelete.put(deletionUnixtime, normalizedQuery);
            }
            // The bundle is written to the same file that was returned with it by the lookup.
            mHistoryStorage.writeUserHistoryToFiles(userHistory.second, bundle);
        }
    }
}
