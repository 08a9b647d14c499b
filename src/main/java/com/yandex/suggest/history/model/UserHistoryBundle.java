/*
 * Keeps a user's search history keyed by unixtime, along with the pending changes that still have
 * to be migrated elsewhere: queries to delete, custom suggests to delete per partner id,
 * out-of-order queries to add, and a delete-all timestamp. A migration round pairs a getNext* call
 * with its *Finished call. The getNext* call records a "started migrate" marker for the batch it
 * hands out. The matching finished call turns that marker into committed progress and drops the
 * sent items. All mutations of the shared collections and markers run under mHistoryLock, and a
 * value of -1 or null in a marker means no batch of that kind is in flight.
 */
package com.yandex.suggest.history.model;

import android.util.Pair;

import com.yandex.suggest.helpers.TimeHelper;
import com.yandex.suggest.helpers.UnixtimeSparseArray;
import com.yandex.suggest.helpers.UserIdentityComparator;
import com.yandex.suggest.model.SuggestHelper;
import com.yandex.suggest.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;

public class UserHistoryBundle {

    /**
     * Guards every collection and marker below; the synchronized blocks nest on it, which Java
     * monitors allow because they are reentrant.
     */
    public final Object mHistoryLock = new Object();

    public final UnixtimeSparseArray<String> mHistory;
    public final UnixtimeSparseArray<String> mQueriesToDelete;
    public final HashMap<String, UnixtimeSparseArray<String>> mCustomSuggestsToDelete;
    /**
     * History entries whose time is at or before the migration point, so a tail scan of mHistory
     * past mLastSuccessMigrationTime would never pick them up again.
     */
    public final ArrayList<Pair<Long, String>> mQueriesToAdd;
    /**
     * Raw map, ordered by UserIdentityComparator when the one-argument constructor builds it.
     */
    public final Map mLatestPullingTimestamps;
    public final int mMaxItemsCount;

    public volatile long mTimestampToDeleteAll = -1L;
    public volatile long mLastSuccessMigrationTime = -1L;
    public volatile long mLastSuccessSyncTime = -1L;

    /**
     * Migration markers: -1 or null means no batch of that kind is currently out.
     */
    public volatile long mLastBundleTimeStartedMigrate = -1L;
    public volatile long mLastDeleteKeyStartedMigrate = -1L;
    public volatile Pair<String, Long> mLastCustomSuggestDeleteKeyStartedMigrate = null;
    public volatile int mLastToAddIndexStartedMigrate = -1;

    public int mMigrationStrategy = 1;

    /**
     * Starts empty with no migration progress and migration strategy 1.
     */
    public UserHistoryBundle(int maxItemsCount) {
        this(
                new UnixtimeSparseArray<>(),
                new UnixtimeSparseArray<>(),
                new HashMap<>(),
                new ArrayList<>(),
                new ConcurrentSkipListMap<>(UserIdentityComparator.INSTANCE),
                -1L,
                -1L,
                -1L,
                maxItemsCount,
                1
        );
    }

    /**
     * Restores a bundle from saved parts; the in-flight markers are not taken, so they start as
     * none.
     */
    public UserHistoryBundle(
            UnixtimeSparseArray<String> history,
            UnixtimeSparseArray<String> queriesToDelete,
            HashMap<String, UnixtimeSparseArray<String>> customSuggestsToDelete,
            ArrayList<Pair<Long, String>> queriesToAdd,
            Map latestPullingTimestamps,
            long timestampToDeleteAll,
            long lastSuccessMigrationTime,
            long lastSuccessSyncTime,
            int maxItemsCount,
            int migrationStrategy
    ) {
        mHistory = history;
        mQueriesToDelete = queriesToDelete;
        mQueriesToAdd = queriesToAdd;
        mCustomSuggestsToDelete = customSuggestsToDelete;
        mTimestampToDeleteAll = timestampToDeleteAll;
        mLastSuccessMigrationTime = lastSuccessMigrationTime;
        mLastSuccessSyncTime = lastSuccessSyncTime;
        mMaxItemsCount = maxItemsCount;
        mLatestPullingTimestamps = latestPullingTimestamps;
        mMigrationStrategy = migrationStrategy;
    }

    public final void addSearchHistory(long eventUnixtime, String searchQuery) {
        searchQuery = SuggestHelper.normalizeQuery(searchQuery);

        final UnixtimeSparseArray<String> history = mHistory;
        // Lookup outside the lock, so the found time may be stale by the time the lock is taken.
        final int historyIndex = history.indexOfValue(searchQuery);
        final long forDelete = historyIndex >= 0 ? history.keyAt(historyIndex) : -1L;

        synchronized (mHistoryLock) {
            final UnixtimeSparseArray<String> queriesToDelete = mQueriesToDelete;
            final int queryIdxToDelete = queriesToDelete.indexOfValue(searchQuery);
            // A pending delete of the same query is cancelled by this add only if it is not part
            // of a batch already sent (key above mLastDeleteKeyStartedMigrate) and not newer than
            // the add itself.
            if (queryIdxToDelete > -1
                    && queriesToDelete.keyAt(queryIdxToDelete) > mLastDeleteKeyStartedMigrate
                    && queriesToDelete.keyAt(queryIdxToDelete) <= eventUnixtime) {
                queriesToDelete.removeAt(queryIdxToDelete);
            }
        }

        // An existing entry at the same or a later time wins, so a late or replayed add is
        // ignored.
        if (forDelete >= eventUnixtime) {
            return;
        }

        // Keys must be unique, so the time is bumped past occupied slots, e.g. with 100 and 101
        // taken, an add at 100 lands on 102; the check is repeated under the lock because another
        // thread may have filled the slot meanwhile.
        while (mHistory.indexOfKey(eventUnixtime) >= 0) {
            eventUnixtime++;
        }

        synchronized (mHistoryLock) {
            while (mHistory.indexOfKey(eventUnixtime) >= 0) {
                eventUnixtime++;
            }

            if (forDelete >= 0) {
                mHistory.remove(forDelete);
            }

            mHistory.put(eventUnixtime, searchQuery);

            // Entries at or below the committed or in-flight migration point are queued
            // separately, because getNextQueriesToAdd only sends history newer than that point.
            if (eventUnixtime <= mLastSuccessMigrationTime || eventUnixtime <= mLastBundleTimeStartedMigrate) {
                if (Log.isEnabled()) {
                    new RuntimeException(String.format("Added query (%s) with to small unixtime  (%d)", searchQuery, eventUnixtime));
                }
                mQueriesToAdd.add(new Pair<>(eventUnixtime, searchQuery));
            }

            // Trims to mMaxItemsCount by removing the entry at index 0, and drops any queued add
            // with that same time so it is not sent after being evicted.
            while (mHistory.size() > mMaxItemsCount) {
                long oldItemTime = mHistory.keyAt(0);
                mHistory.removeAt(0);

                ListIterator<Pair<Long, String>> iterator = mQueriesToAdd.listIterator();
                while (iterator.hasNext()) {
                    Pair<Long, String> item = iterator.next();
                    if (item.first.equals(oldItemTime)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * The query is used as given, without normalization. The method returns the time used as the
     * delete key, or the current time when no delete is queued.
     */
    public final long deleteSearchHistory(String searchQuery, boolean ignoreIndexInBundle) {
        final UnixtimeSparseArray<String> history = mHistory;
        final int historyIndex = history.indexOfValue(searchQuery);
        final long forDeleteUnixtime = historyIndex >= 0 ? history.keyAt(historyIndex) : -1;
        long currentTime = TimeHelper.getCurrentUnixtime();

        synchronized (mHistoryLock) {
            if (forDeleteUnixtime > -1) {
                mHistory.remove(forDeleteUnixtime);
                ListIterator<Pair<Long, String>> iterator = mQueriesToAdd.listIterator();
                while (iterator.hasNext()) {
                    final Pair<Long, String> item = iterator.next();
                    // Removes every queued add with this text, whatever its time.
                    if (item.second.equals(searchQuery)) {
                        iterator.remove();
                    }
                }
            }

            // A delete is queued only if asked, and only if the entry may already have been sent.
            // When the query is not in history, forDeleteUnixtime is -1, which every marker meets,
            // so the delete is still queued.
            if (ignoreIndexInBundle
                    && (mLastBundleTimeStartedMigrate >= forDeleteUnixtime
                    || mLastSuccessMigrationTime >= forDeleteUnixtime)) {
                if (!mQueriesToDelete.isEmpty()) {
                    // Delete keys stay unique and increasing, e.g. now 500 with last key 500 gives
                    // 501.
                    currentTime = Math.max(currentTime, (mQueriesToDelete.lastUnixtimeKey() + 1));
                }
                mQueriesToDelete.put(currentTime, searchQuery);
            }
        }

        return currentTime;
    }

    /**
     * A timestamp of -1 means now, or the latest history key if that is later; the method returns
     * the timestamp actually used.
     */
    public final long deleteAllSearchHistory(long timestampMs) {
        long currentTimeSecs = TimeHelper.getCurrentUnixtime();
        if (timestampMs == -1) {
            timestampMs = Math.max(currentTimeSecs, mHistory.lastUnixtimeKey());
        }
        synchronized (mHistoryLock) {
            mTimestampToDeleteAll = timestampMs;
            mHistory.removeItemsBeforeTimestamp(timestampMs);
            mQueriesToDelete.removeItemsBeforeTimestamp(timestampMs);

            ListIterator<Pair<Long, String>> iterator = mQueriesToAdd.listIterator();
            while (iterator.hasNext()) {
                final Pair<Long, String> item = iterator.next();
                // Queued adds at or before the cutoff are dropped, matching the history entries
                // just removed.
                if (item.first <= mTimestampToDeleteAll) {
                    iterator.remove();
                }
            }
        }

        return timestampMs;
    }

    /**
     * Commits the batch from getNextQueriesToAdd and getNextQueriesToDelete. When no history tail
     * was sent, the committed point becomes the latest history key.
     */
    public final void lastBundleMigrationFinished() {
        synchronized (mHistoryLock) {
            mLastSuccessMigrationTime = mLastBundleTimeStartedMigrate != -1 ? mLastBundleTimeStartedMigrate : mHistory.lastUnixtimeKey();
            mLastBundleTimeStartedMigrate = -1L;

            final int size = mQueriesToAdd.size();
            synchronized (mHistoryLock) {
                if (mLastToAddIndexStartedMigrate > -1) {
                    if (mLastToAddIndexStartedMigrate < (size - 1)) {
                        // Keeps only adds queued after the batch was taken, e.g. size 5 with
                        // marker 2 keeps indices 3 and 4.
                        mQueriesToAdd.retainAll(mQueriesToAdd.subList(mLastToAddIndexStartedMigrate + 1, size));
                    } else {
                        mQueriesToAdd.clear();
                    }
                    mLastToAddIndexStartedMigrate = -1;
                }

                if (mLastDeleteKeyStartedMigrate > -1) {
                    // If deletes were queued after the batch was taken, only the leading range up
                    // to the marker's index is removed; otherwise the whole queue was sent and is
                    // cleared.
                    if (mQueriesToDelete.lastUnixtimeKey() > mLastDeleteKeyStartedMigrate) {
                        mQueriesToDelete.removeAtRange(0, mQueriesToDelete.indexOfKey(mLastDeleteKeyStartedMigrate));
                    } else {
                        mQueriesToDelete.clear();
                    }
                    mLastDeleteKeyStartedMigrate = -1;
                }
            }

            if (Log.isEnabled()) {
                toString();
            }
        }
    }

    /**
     * Commits a single custom-suggest delete by removing the one entry that
     * getNextCustomSuggestToDelete handed out.
     */
    public final void lastCustomSuggestMigrationFinished() {
        synchronized (mHistoryLock) {
            final Pair<String, Long> deleteData = mLastCustomSuggestDeleteKeyStartedMigrate;
            if (deleteData != null) {
                final String partnerId = deleteData.first;
                final Long unixtimeToDelete = deleteData.second;
                final UnixtimeSparseArray<String> pairsToDelete = mCustomSuggestsToDelete.get(partnerId);
                if (pairsToDelete != null) {
                    pairsToDelete.remove(unixtimeToDelete);
                }
            }
            mLastCustomSuggestDeleteKeyStartedMigrate = null;

            if (Log.isEnabled()) {
                toString();
            }
        }
    }

    /**
     * A strategy change or a forced reset drops all progress and pending adds and deletes, but
     * keeps history and custom-suggest deletes. With the committed point back at -1, the next
     * round sends the whole history. Returns whether a reset happened.
     */
    public final boolean updateMigrationStrategy(int newStrategy, boolean reset) {
        synchronized (mHistoryLock) {
            if (reset || newStrategy != mMigrationStrategy) {
                mMigrationStrategy = newStrategy;
                mLastSuccessMigrationTime = -1L;
                mLastSuccessSyncTime = -1L;

                mLastBundleTimeStartedMigrate = -1L;
                mLastToAddIndexStartedMigrate = -1;
                mLastDeleteKeyStartedMigrate = -1;
                mLastCustomSuggestDeleteKeyStartedMigrate = null;

                mTimestampToDeleteAll = -1L;
                mQueriesToAdd.clear();
                mQueriesToDelete.clear();

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * True only when nothing is in flight and something is still pending, so a new round is never
     * started over an unfinished one.
     */
    public final boolean shouldBeMigrated() {
        synchronized (mHistoryLock) {
            return mLastBundleTimeStartedMigrate == -1L &&
                    mLastDeleteKeyStartedMigrate == -1L &&
                    mLastToAddIndexStartedMigrate == -1 &&
                    mLastCustomSuggestDeleteKeyStartedMigrate == null &&
                    !isFullyMigrated();
        }
    }

    /**
     * Returns the live mQueriesToDelete itself, or null when it is empty. The marker is set to its
     * last key so that deletes queued later survive the finish step.
     */
    public final UnixtimeSparseArray<String> getNextQueriesToDelete() {
        UnixtimeSparseArray<String> queriesToDelete = null;

        synchronized (mHistoryLock) {
            if (!mQueriesToDelete.isEmpty()) {
                mLastDeleteKeyStartedMigrate = mQueriesToDelete.lastUnixtimeKey();

                final int sliceEndIndex = mQueriesToDelete.size() - 1;
                queriesToDelete = new UnixtimeSparseArray<>();
                if (sliceEndIndex >= 0) {
                    queriesToDelete = mQueriesToDelete;
                }
            }
        }

        if (Log.isEnabled()) {
            Objects.toString(queriesToDelete);
            toString();
        }

        return queriesToDelete;
    }

    /**
     * Takes the entry at index 0 of the first non-empty partner list in HashMap iteration order.
     * Returns (partner id, suggest), or null when nothing is pending.
     */
    public final Pair<String, String> getNextCustomSuggestToDelete() {
        String customSuggest = null;
        String uuid = null;

        synchronized (mHistoryLock) {
            if (hasCustomSuggestsToDelete()) {
                for (Map.Entry<String, UnixtimeSparseArray<String>> entry : mCustomSuggestsToDelete.entrySet()) {
                    final UnixtimeSparseArray<String> pairs = entry.getValue();

                    if (!pairs.isEmpty()) {
                        uuid = entry.getKey();
                        final Long unixtime = pairs.size() == 0 ? -1L : pairs.keyAt(0);
                        mLastCustomSuggestDeleteKeyStartedMigrate = new Pair<>(uuid, unixtime);
                        customSuggest = pairs.get(unixtime);
                        break;
                    }
                }
            }
        }

        if (Log.isEnabled()) {
            toString();
        }

        return customSuggest != null && uuid != null ? new Pair<>(uuid, customSuggest) : null;
    }

    /**
     * When nothing was ever committed (-1), the method copies the whole history; otherwise it
     * takes the tail from the first key above the committed point. The queued adds are then merged
     * in by key. Both markers are recorded, and the method returns null when there is nothing to
     * send.
     */
    public final UnixtimeSparseArray<String> getNextQueriesToAdd() {
        UnixtimeSparseArray<String> queriesToAdd = null;

        if (hasBundleToMigrate()) {
            synchronized (mHistoryLock) {
                final long lastTimestampFromHistory = mHistory.size() == 0 ? -1L : mHistory.lastUnixtimeKey();
                if (lastTimestampFromHistory > mLastSuccessMigrationTime) {
                    if (mLastSuccessMigrationTime == -1L) {
                        queriesToAdd = new UnixtimeSparseArray<>(mHistory.size());
                        for (int i = 0, size = mHistory.size(); i < size; i++) {
                            queriesToAdd.put(mHistory.keyAt(i), mHistory.valueAt(i));
                        }
                    } else {
                        queriesToAdd = mHistory.getTailCopyFromIndex(mHistory.findCeilingKeyIndex(mLastSuccessMigrationTime + 1));
                    }
                    // The latest history key becomes the in-flight point, so adds at or below it
                    // get queued until the batch is finished.
                    mLastBundleTimeStartedMigrate = lastTimestampFromHistory;
                }

                if (mQueriesToAdd.size() != 0) {
                    if (queriesToAdd == null) {
                        queriesToAdd = new UnixtimeSparseArray<>();
                    }
                    for (Pair<Long, String> item : mQueriesToAdd) {
                        queriesToAdd.put(item.first, item.second);
                    }
                    mLastToAddIndexStartedMigrate = mQueriesToAdd.size() - 1;
                }
            }
        }

        if (Log.isEnabled()) {
            Objects.toString(queriesToAdd);
            toString();
        }

        return queriesToAdd;
    }

    /**
     * Does not lock by itself; its callers here hold mHistoryLock.
     */
    public final boolean hasCustomSuggestsToDelete() {
        if (!mCustomSuggestsToDelete.isEmpty()) {
            for (UnixtimeSparseArray<String> value : mCustomSuggestsToDelete.values()) {
                if (!value.isEmpty()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True when queued adds exist or history holds a key newer than the committed migration point.
     */
    public final boolean hasBundleToMigrate() {
        synchronized (mHistoryLock) {
            return !mQueriesToAdd.isEmpty()
                    || (
                    !mHistory.isEmpty() && mHistory.lastUnixtimeKey() > mLastSuccessMigrationTime
            );
        }
    }

    public final boolean isActual() {
        // Within 60 of the last sync in either direction, so a clock that moved backwards past the
        // sync time is also covered.
        return Math.abs(TimeHelper.getCurrentUnixtime() - mLastSuccessSyncTime) <= 60L;
    }

    /**
     * Fully migrated means there are no pending deletes, no custom-suggest deletes, no delete-all
     * timestamp and nothing left to add.
     */
    public final boolean isFullyMigrated() {
        synchronized (mHistoryLock) {
            return mQueriesToDelete.isEmpty() && !hasCustomSuggestsToDelete() && mTimestampToDeleteAll == -1L && !hasBundleToMigrate();
        }
    }

    @Override
    public final String toString() {
        synchronized (mHistoryLock) {
            return "UserHistoryBundle{" +
                    "mTimestampToDeleteAll=" + mTimestampToDeleteAll +
                    ", mMigrationStrategy=" + mMigrationStrategy +
                    ", mQueriesToDelete=" + mQueriesToDelete +
                    ", mCustomSuggestsToDelete=" + mCustomSuggestsToDelete +
                    ", mQueriesToAdd=" + mQueriesToAdd +
                    ", mLastSuccessMigrationTime=" + mLastSuccessMigrationTime +
                    ", mLastSuccessSyncTime=" + mLastSuccessSyncTime +
                    ", mLastBundleTimeStartedMigrate=" + mLastBundleTimeStartedMigrate +
                    ", mLastToAddIndexStartedMigrate=" + mLastToAddIndexStartedMigrate +
                    ", mLastDeleteKeyStartedMigrate=" + mLastDeleteKeyStartedMigrate +
                    ", mLastCustomSuggestDeleteKeyStartedMigrate=" + mLastCustomSuggestDeleteKeyStartedMigrate +
                    ", mLatestPullingTimestamps=" + mLatestPullingTimestamps +
                    ", mHistory=" + mHistory +
                    '}';
        }
    }
}
