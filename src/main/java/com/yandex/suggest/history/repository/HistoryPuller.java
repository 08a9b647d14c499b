/*
 * Moves search-history entries between users' stored history bundles while holding a lock on the
 * history storage. copyUserHistoryToIdentity checks that both identities are present in the
 * pulling-meta storage, copies entries newer than a given time from the source bundle into the
 * target bundle, and writes the target back to disk. pullAllHistoryChanges walks every identity
 * listed in the pulling-meta users file. For a current user with a token, it calls that copy for
 * each token-less identity whose history has changed since the timestamp remembered in the current
 * bundle. Both methods synchronize on the same history storage object, so their reads and writes
 * on it are not interleaved with each other.
 */
package com.yandex.suggest.history.repository;

import android.util.LongSparseArray;

import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.helpers.UserIdentityComparator;
import com.yandex.suggest.history.StorageException;
import com.yandex.suggest.history.model.UserHistoryBundle;
import com.yandex.suggest.history.storage.FileHistoryStorage;
import com.yandex.suggest.utils.Log;

import java.util.Map;
import java.util.Objects;

/** Класс, отвечающий за загрузку данных из разных файлов на диске в зависимости
 * от логина пользователя
 */
public class HistoryPuller {
    /**
     * Source of all bundles, and also the monitor that this class and
     * HistoryRepositoryImpl.getUserBundle lock on.
     */
    public final FileHistoryStorage mHistoryStorage;
    /**
     * Used only to learn which identities exist; its users file supplies the identities that
     * pullAllHistoryChanges walks.
     */
    public final FileHistoryStorage mPullingMetaStorage;

    /**
     * The acceptor argument is not kept; only the two storages are stored.
     */
    public HistoryPuller(FileHistoryStorage historyStorage, FileHistoryStorage pullingMetaStorage, SimpleHistoryPullingAcceptor ignored){
        mHistoryStorage = historyStorage;
        mPullingMetaStorage = pullingMetaStorage;
    }

    /** Копирует данные из истории одного пользователя в историю другого и сохраняет на диск.
     * @return возвращает сохраненный UserHistoryBundle при удачном копировании и null, если пользователи совпадают
     * или не найдены в пулле мета данных
     */
    public final UserHistoryBundle copyUserHistoryToIdentity(UserIdentity from,
                                                             UserIdentity to,
                                                             long latestPullingTime,
                                                             boolean deleteOnSuccess) throws StorageException {
        // Java monitors are reentrant, so this lock is taken again without blocking when
        // pullAllHistoryChanges or getUserBundle already hold it.
        synchronized (mHistoryStorage) {
            // Copying a user onto itself would re-add its own entries, so equal identities return
            // null before any disk access.
            if (UserIdentityComparator.compare(from, to) == 0) {
                return null;
            }

            // Both identities must be known to the meta storage; otherwise null is returned and
            // nothing is read or written.
            if (!mPullingMetaStorage.userExists(from)) {
                if (Log.isEnabled()) {
                    Objects.toString(from);
                }
                return null;
            }
            if (!mPullingMetaStorage.userExists(to)) {
                if (Log.isEnabled()) {
                    Objects.toString(to);
                }
                return null;
            }

            final UserHistoryBundle oldBundle = mHistoryStorage.getUserHistoryBundle(from);
            final UserHistoryBundle newBundle = mHistoryStorage.getUserHistoryBundle(to);
            // Переносим записи новее latestPullingTime, начиная с самых свежих
            final LongSparseArray<String> oldHistory = oldBundle.mHistory;
            // LongSparseArray keeps keys in ascending order, so walking from the last index reads
            // newest first and can stop at the first key at or below latestPullingTime. With keys
            // 100, 200, 300 and latestPullingTime 150, entries 300 and 200 are copied and the loop
            // stops at 100.
            for (int i = oldHistory.size() - 1; i >= 0; i--) {
                final long unixtime = oldHistory.keyAt(i);
                if (unixtime <= latestPullingTime) {
                    break;
                }
                newBundle.addSearchHistory(unixtime, oldHistory.valueAt(i));
            }

            if (Log.isEnabled()) {
                Objects.toString(newBundle);
            }
            // The target is written even when the loop added nothing.
            mHistoryStorage.setUserHistory(to, newBundle);
            // The source is deleted only after the write has returned; if setUserHistory throws,
            // the source history stays on disk.
            if (deleteOnSuccess) {
                mHistoryStorage.cleanUserIdentity(from);
            }
            return newBundle;
        }
    }

    /** Перезаписывает историю текущего пользователя на один из файлов кусков со свежими
     * изменениями, если такие существуют.
     *
     */
    public final UserHistoryBundle pullAllHistoryChanges(UserIdentity currentUserIdentity,
                                                         UserHistoryBundle currentBundle) throws StorageException {
        // This is the current bundle's own map, so the put below changes it in place;
        // currentBundle may later be replaced by a copied bundle, which is why the map is merged
        // into that bundle before the final write.
        final Map<UserIdentity, Long> latestPullingTimestamps = currentBundle.mLatestPullingTimestamps;
        synchronized (mHistoryStorage) {
            // Инвалидация
            if (Log.isEnabled()) {
                Objects.toString(currentUserIdentity);
                currentBundle.toString();
            }
            // Only the keys of the saved meta map are used, and it is re-read on each call.
            final Map<UserIdentity, ?> pullingMeta = mPullingMetaStorage.readSavedUserIdentities(mPullingMetaStorage.mUsersFile);

            boolean hasChanges = false;

            for (UserIdentity userIdentity : pullingMeta.keySet()) {
                Long latestPullingTimestamp = latestPullingTimestamps.get(userIdentity);

                // Авторизованный пользователь подтягивает историю неавторизованных
                if (userIdentity.OAuthToken != null
                        || (currentUserIdentity.OAuthToken == null)) {
                    // Identities carrying a token are skipped, and when the current user has no
                    // token every identity is skipped, so an anonymous current user pulls nothing.
                    continue;
                }

                final UserHistoryBundle defaultBundle = mHistoryStorage.getUserHistoryBundle(userIdentity);
                // This is the newest timestamp in that identity's history, compared with the one
                // remembered from the last pull.
                final long defaultBundleLatestUpdateTime = defaultBundle.mHistory.lastUnixtimeKey();

                // A missing timestamp means this identity was never pulled, so all of its history
                // is taken.
                if (latestPullingTimestamp == null || defaultBundleLatestUpdateTime > latestPullingTimestamp) {
                    // С последней синхронизации были изменения на диске
                    try {
                        // The timestamp is recorded before copying, so it advances even when the
                        // copy below returns null.
                        latestPullingTimestamps.put(userIdentity, defaultBundleLatestUpdateTime);
                    } catch (UnsupportedOperationException e) {
                        // Карта может оказаться неизменяемой
                        throw new StorageException("Strange ABRO-72921 error", e);
                    }

                    // A fromTime of -1 lets the copy loop take every entry whose time is above -1.
                    final long fromTime = latestPullingTimestamp == null ? -1L : latestPullingTimestamp;

                    final UserHistoryBundle copiedBundle = copyUserHistoryToIdentity(
                            userIdentity,
                            currentUserIdentity,
                            fromTime,
                            false // оставить дефолтную
                    );
                    if (copiedBundle != null) {
                        if (Log.isEnabled()) {
                            userIdentity.toString();
                        }
                        // Each successful copy returns the freshly written bundle of the current
                        // user, so later iterations and the return value follow the latest stored
                        // state.
                        currentBundle = copiedBundle;
                        hasChanges = true;
                    }
                }
            }

            // When no copy succeeded, nothing is written, and timestamps recorded in memory above
            // are not saved.
            if (hasChanges) {
                // Нужно записать на диск новые latestPullingTimestamps
                currentBundle.mLatestPullingTimestamps.putAll(latestPullingTimestamps);
                // This is a second write of the current user, now carrying the merged pulling
                // timestamps.
                mHistoryStorage.setUserHistory(currentUserIdentity, currentBundle);
                if (Log.isEnabled()) {
                    Objects.toString(currentUserIdentity);
                    currentBundle.toString();
                }
            }
        }
        return currentBundle;
    }
}
