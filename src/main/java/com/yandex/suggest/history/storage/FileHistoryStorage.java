/*
 * Stores per-user search suggestion history on disk under a root directory, with one numbered
 * subdirectory per user identity and a JSON "users" file that maps each identity to its directory
 * number. Reads go through getUserHistoryBundle and getUserHistoryInternal: checkAndPrepare loads
 * the users map, or on first run exports existing local history; the user's directory is then
 * resolved or created, and its config, bundle, pending add/delete queues, custom deletion files
 * and pulling timestamps are assembled into a UserHistoryBundle. That bundle is trimmed and
 * checked, and it is written back only when something changed. Writes go through
 * writeUserHistoryToFiles, which rewrites each of those files and the config last. File access is
 * serialized on the static READ_WRITE_LOCK, while a separate lock guards the single cached current
 * user history.
 */
package com.yandex.suggest.history.storage;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.yandex.attachments.common.export.ExportManager;
import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.analitics.StatEventReporter;
import com.yandex.suggest.analitics.SuggestEventReporter;
import com.yandex.suggest.helpers.StreamHelper;
import com.yandex.suggest.helpers.TimeHelper;
import com.yandex.suggest.helpers.UnixtimeSparseArray;
import com.yandex.suggest.helpers.UserIdentityChecker;
import com.yandex.suggest.helpers.UserIdentityComparator;
import com.yandex.suggest.history.DefaultHistoryBuilder;
import com.yandex.suggest.history.FutureToNowHistoryFixerFactory;
import com.yandex.suggest.history.LocalHistory;
import com.yandex.suggest.history.StorageException;
import com.yandex.suggest.history.model.UserHistoryBundle;
import com.yandex.suggest.utils.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.yandex.searchplugin.dialog.AliceFragment$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.history.HistoryManager;
import ru.yandex.searchplugin.history.SearchHistoryManager;

/**
 * Implements MigrationMetaStorage on top of plain files. Most methods take READ_WRITE_LOCK
 * themselves and call each other while holding it, which works because Java monitors are
 * reentrant.
 */
public class FileHistoryStorage implements MigrationMetaStorage {

    /**
     * Volatile so a reader sees the latest reference. The code never mutates the cached object in
     * place; it always assigns a new UserHistory or null.
     */
    public volatile UserHistory mCurrentUserHistory;                         // кэш текущей истории, с которой идёт работа, что бы не пересоздавать.
    /**
     * Guards only the check-and-replace of mCurrentUserHistory. In the shown methods it is never
     * held together with READ_WRITE_LOCK, because each cache section finishes before any disk work
     * starts.
     */
    public final Object mCurrentUserHistoryLock = new Object();
    /**
     * Static, so one lock is shared by every instance of this class. Every read, write and delete
     * of a history file happens inside it.
     */
    public static final Object READ_WRITE_LOCK = new Object();


    /**
     * Written into each user's config as "encoded_history" and used by writeHistoryItem to
     * URI-encode queries. Reads ignore this field and use the flag stored in that user's config
     * instead.
     */
    public final boolean mIsHistoryEncoded;
    /**
     * When true, an empty config or pulling-map file is treated as absent instead of failing the
     * JSON parse. Also, writeUserHistoryToFiles tries to recreate a missing user directory.
     */
    public final boolean mDoCorruptedFilesFix;
    /**
     * Cap on the number of entries kept in a user's bundle. It is set to 200 and is also passed to
     * every UserHistoryBundle built here.
     */
    public final int mMaxItemsCountForUser;
    /**
     * storageDir/ssdk_history; each user directory is a child named after its integer file id.
     */
    public final File mRootFile;
    /*
    * mUsersFile содержит соответствие между порядковым номером папки пользователя и привязанной к ней identity:
    * JSON-массив объектов с полями file_id, uuid, uid
    */
    public final File mUsersFile;
    /**
     * Keyed through UserIdentityComparator, so lookups match identities by that comparator rather
     * than by equals. An empty map is read by checkAndPrepare as "not loaded yet".
     */
    public final ConcurrentSkipListMap<UserIdentity, Integer> mUsersHistoryFiles;  //identity -> file_id (dir_name)
    /**
     * Holds the highest file id handed out. New valid identities take incrementAndGet, so after a
     * fresh start the first gets 1; id 0 is left for identities without a user id.
     */
    public final AtomicInteger mUserCounter = new AtomicInteger(0);
    /**
     * Source for the one-time export in checkAndPrepare, which runs only while the users file does
     * not exist.
     */
    public final LocalHistory mLocalHistory;
    public final SuggestEventReporter mEventReporter;
    /**
     * Built once with the clock at construction time. Its fixSparseArray result tells
     * getUserHistoryInternal whether loaded entries were altered.
     */
    public final HistoryFixer mHistoryFixer;
    /**
     * Strategy pushed into every loaded bundle through updateMigrationStrategy. The value 1 is
     * also the fallback when a config has no "migration_strategy".
     */
    public int mMigrationStrategy = 1;

    /**
     * Sets up paths and collaborators only; nothing touches the disk until checkAndPrepare or a
     * read/write method runs.
     */
    public FileHistoryStorage(File storageDir,
                              final ExportManager localHistory,
                              final StatEventReporter eventReporter,
                              FutureToNowHistoryFixerFactory futureToNowHistoryFixerFactory) {
        mMaxItemsCountForUser = 200;
        mRootFile = new File(storageDir, "ssdk_history");
        mUsersFile = new File(mRootFile, "users");

        mUsersHistoryFiles = new ConcurrentSkipListMap<>(UserIdentityComparator.INSTANCE);
        mLocalHistory = localHistory;
        mEventReporter = new SuggestEventReporter(eventReporter);
        // Uses the supplied factory when one is given, otherwise HistoryFixerFactoryDefault, and
        // asks it for a fixer bound to the reporter and the current unixtime.
        mHistoryFixer = (futureToNowHistoryFixerFactory != null ?
                futureToNowHistoryFixerFactory : new HistoryFixerFactoryDefault())
                .getTimeFixer(mEventReporter, TimeHelper.getCurrentUnixtime());
        // Both flags are fixed to true here, so new files are always written URI-encoded and
        // corrupted empty files are tolerated.
        mIsHistoryEncoded = true;
        mDoCorruptedFilesFix = true;
    }

    /**
     * Creates the root directory on demand. The exists check comes first because mkdirs returns
     * false for a directory that already exists, which would otherwise be reported as a failure.
     */
    public final void checkAndPrepareRootDir() throws StorageException {
        synchronized (READ_WRITE_LOCK) {
            if (!mRootFile.exists() && !mRootFile.mkdirs()) {
                final StorageException exception =  new StorageException("Cache storage couldn't be created " + mRootFile);
                mEventReporter.reportError("HISTORY_WRITE_ERROR", exception);
                throw exception;
            }
        }
    }

    /**
     * Loads the identity map, or builds it by exporting local history, at most once while the map
     * is non-empty. Callers such as getUserHistoryInternal and setUserHistory invoke it before
     * resolving a user directory.
     */
    public final void checkAndPrepare() throws StorageException {
        synchronized (READ_WRITE_LOCK) {

            // A non-empty map means loading already happened. If every user has been removed the
            // map is empty again, so the work repeats on later calls.
            if (mUsersHistoryFiles.size() != 0) {
                return;
            }
            checkAndPrepareRootDir();
            // First-run export happens only when no users file exists yet and a local history
            // source was supplied.
            if (!mUsersFile.exists() && mLocalHistory != null) {
                //find all uids to export history
                final ExportManager localHistory = (ExportManager) mLocalHistory;
                // The builder collects one capped history per identity found in the local history,
                // here up to 200 items each.
                final DefaultHistoryBuilder historyBuilder = new DefaultHistoryBuilder(mMaxItemsCountForUser);
                localHistory.buildSearchHistory(historyBuilder);
                for (Map.Entry<?, ?> dataToSave : ((Map<?, ?>) historyBuilder.mHistories).entrySet()) {
                    final UserIdentity identity = (UserIdentity) dataToSave.getKey();
                    final UserHistoryBundle initial =
                            ((DefaultHistoryBuilder.UserHistoryBuilderImpl) dataToSave.getValue()).mHistoryBundle;
                    // makeNewUserDir both creates the numbered directory and records the identity
                    // in mUsersHistoryFiles. That is why the map written after the loop contains
                    // every exported identity.
                    final File resultUserDir = makeNewUserDir(identity).second;
                    writeUserHistoryToFiles(resultUserDir, initial);
                    // For the null identity, a task is posted to the history manager's handler
                    // here. The same task is also posted once after the loop.
                    if (identity == null) {
                        final SearchHistoryManager historyManager =
                                (SearchHistoryManager) (HistoryManager) localHistory.mResultLiveData;
                        historyManager.mHistoryHandler.post(new AliceFragment$$ExternalSyntheticLambda0(historyManager, 14));
                    }
                }
                // Persisting the map creates the users file, so the next start takes the reading
                // branch below instead of exporting again.
                writeSavedUserIdentities(mUsersHistoryFiles, mUsersFile);
                final SearchHistoryManager historyManager =
                        (SearchHistoryManager) (HistoryManager) localHistory.mResultLiveData;
                historyManager.mHistoryHandler.post(new AliceFragment$$ExternalSyntheticLambda0(historyManager, 14));
                // Returns without reading the users file, since the map was just filled in memory.
                return;
            }
            if (mUsersFile.exists()) {
                final ConcurrentSkipListMap<UserIdentity, Integer> users = readSavedUserIdentities(mUsersFile);
                if (users.size() > 0) {
                    // The counter is set to the largest stored file id so the next new user gets
                    // an unused number. For example, stored ids {0, 3, 5} set it to 5, and the
                    // next valid identity receives 6.
                    mUserCounter.set(Collections.max(users.values()));
                    mUsersHistoryFiles.putAll(users);
                }
            }
        }
    }

    /**
     * Parses the users file, a JSON array of {file_id, uuid, uid}, into a comparator-keyed map. A
     * missing file yields an empty map. Any read or parse error is reported as HISTORY_READ_ERROR
     * and rethrown as StorageException.
     */
    public final ConcurrentSkipListMap<UserIdentity, Integer> readSavedUserIdentities(final File file) throws StorageException {
        synchronized (READ_WRITE_LOCK) {
            final ConcurrentSkipListMap<UserIdentity, Integer> result = new ConcurrentSkipListMap<>(UserIdentityComparator.INSTANCE);
            if (file.exists()) {
                try {
                    final String usersStr = StreamHelper.readFileToStr(file);
                    if (Log.isEnabled()) {
                        file.toString();
                    }
                    final JSONArray json = new JSONArray(usersStr);
                    // Walks the array from the end, so when two entries map to the same identity,
                    // the earlier one wins. For example, [{uuid:a, file_id:3}, {uuid:a,
                    // file_id:7}] leaves a→3.
                    for (int i = json.length() - 1; i >= 0; i--) {
                        final JSONObject userObject = (JSONObject) json.get(i);
                        final Integer fileNumber = userObject.getInt("file_id");
                        // optString with a null fallback turns a missing field into null rather
                        // than an empty string.
                        final String uuid = userObject.optString("uuid", null);
                        final String uid = userObject.optString("uid", null);

                        final UserIdentity.Builder builder = new UserIdentity.Builder();
                        builder.mUuid = uuid;
                        // Only uuid and uid are persisted. The rebuilt identity therefore carries
                        // just these, plus an empty OAuth token whenever a non-empty uid is
                        // present.
                        if (!TextUtils.isEmpty(uid)) {
                            builder.mOAuthToken = "";
                            builder.mPassportUid = uid;
                        }
                        final UserIdentity identity = builder.build();
                        result.put(identity, fileNumber);
                    }
                    if (Log.isEnabled()) {
                        result.toString();
                    }
                    return result;
                } catch (Exception exception) {
                    final StorageException storageException =  new StorageException("Users read error", exception);
                    mEventReporter.reportError("HISTORY_READ_ERROR", storageException);
                    throw storageException;
                }
            }
            return result;
        }
    }

    /**
     * Rewrites the whole users file from the map. It creates the file first if needed and throws a
     * reported StorageException if creation fails.
     */
    public final void writeSavedUserIdentities(final ConcurrentSkipListMap<UserIdentity, Integer> map, final File file) throws StorageException {
        synchronized (READ_WRITE_LOCK) {
            try {
                if (!file.exists() && !file.createNewFile()) {
                    final StorageException exception = new StorageException("Users file is not created: " + file);
                    mEventReporter.reportError("HISTORY_WRITE_ERROR", exception);
                    throw exception;
                }
                final JSONArray json = new JSONArray();
                for (Map.Entry<UserIdentity, Integer> entry : map.entrySet()) {
                    final UserIdentity identity = entry.getKey();
                    // Null keys are left out. Empty uuid or uid values are omitted as well, and
                    // readSavedUserIdentities reads those back as null.
                    if (identity != null) {
                        JSONObject obj = new JSONObject();
                        obj.put("file_id", entry.getValue());
                        if (!TextUtils.isEmpty(identity.Uuid)) {
                            obj.put("uuid", identity.Uuid);
                        }
                        if (!TextUtils.isEmpty(identity.PassportUid)) {
                            obj.put("uid", identity.PassportUid);
                        }
                        json.put(obj);
                    }
                }
                // The file content is replaced on every call, not appended to.
                StreamHelper.writeStrToFile(file, json.toString());
                if (Log.isEnabled()) {
                    map.toString();
                    file.toString();
                }
            } catch (StorageException e) {
                throw e;
            } catch (Exception exception) {
                final StorageException storageException =  new StorageException("Users write error", exception);
                mEventReporter.reportError("HISTORY_WRITE_ERROR", storageException);
                throw storageException;
            }
        }
    }


    /**
     * Reads the user's "config" JSON. It returns null when the file is missing, or when the file
     * is blank and mDoCorruptedFilesFix is on. Any other failure, including a blank file with the
     * option off, becomes a reported StorageException.
     */
    public final JSONObject readUserConfig(final File userDir, final UserIdentity identity) throws StorageException {
        synchronized (READ_WRITE_LOCK) {
            try {
                final File config = new File(userDir, "config");
                if (config.exists()) {
                    final String userConfigStr = StreamHelper.readFileToStr(config).trim();
                    if (Log.isEnabled()) {
                        config.toString();
                    }
                    // Blank content is reported as an analytics event first. With the option off,
                    // the blank string reaches new JSONObject, which throws and lands in the catch
                    // below.
                    if (userConfigStr.isEmpty()) {
                        mEventReporter.reportEvent(new HistoryReadErrorAnalyticsEvent(
                                new RuntimeException(String.format("user config is empty. mDoConfigFix:%s User: %s", mDoCorruptedFilesFix, identity))));
                        if (mDoCorruptedFilesFix) {
                            return null;
                        }
                    }
                    final JSONObject userConfig = new JSONObject(userConfigStr);
                    return userConfig;
                }
            } catch (Exception exception) {
                final StorageException storageException = new StorageException("user config read error: '" + userDir + "'", exception);
                mEventReporter.reportError("HISTORY_READ_ERROR", storageException);
                throw storageException;
            }
        }
        return null;
    }

    /**
     * Streams a history file line by line and hands each parsed (query, timestamp) to the
     * consumer. A missing file is a no-op and blank lines are skipped. For example,
     * "123\tfoo%20bar" with encoding on yields query "foo bar" and timestamp 123.
     */
    public final void getDataFromFile(final File file, final boolean isHistoryEncoded, final Consumer consumer) throws IOException {
        synchronized (READ_WRITE_LOCK) {
            BufferedReader reader = null;
            try {
                if (!file.exists()) {
                    return;
                }

                reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.length() <= 0) {
                        continue;
                    }
                    final String[] items = line.split("\t");
                    // A bad line is reported and skipped so one corrupt entry does not abort the
                    // whole file. A line without a tab, for example, fails on items[1] and is
                    // dropped.
                    try {
                        final Long timestamp = Long.valueOf(items[0]);
                        final String string = isHistoryEncoded ? Uri.decode(items[1]) : items[1];
                        consumer.accept(string, timestamp);
                    } catch (Exception e) {
                        if (mEventReporter != null) {
                            mEventReporter.reportError("HISTORY_READ_ERROR",
                                    new RuntimeException("Error in reading user history for add item str: " + line, e));
                        }
                    }
                }
            } finally {
                // The reader is closed even when readLine throws. That IOException still
                // propagates to the caller.
                StreamHelper.closeSilently(reader);
            }
        }
    }

    /**
     * Overwrites the file with the array's entries in index order, or deletes it when the array is
     * empty. It returns true only when an existing file was actually deleted, and
     * writeUserHistoryToFiles uses that to drop a custom key.
     */
    public final boolean writeSparseArrayToFileOrDeleteIfEmpty(final File file, final UnixtimeSparseArray<String> array) throws IOException, StorageException {
        synchronized (READ_WRITE_LOCK) {

            // An empty array never leaves an empty file behind; the file is removed or never
            // created, and getDataFromFile treats a missing file as no entries.
            if (array.size() == 0) {
                if (file.exists()) {
                    if (!file.delete()) {
                        final StorageException ioException = new StorageException("File can not be deleted: " + file);
                        mEventReporter.reportError("HISTORY_WRITE_ERROR", ioException);
                        throw ioException;
                    }
                    return true;
                }
                return false;
            }

            BufferedWriter writer = null;
            try {
                writer = new BufferedWriter(new FileWriter(file));
                for (int i = 0, size = array.size(); i < size; i++) {
                    writeHistoryItem(writer, array.valueAt(i), array.keyAt(i));
                }
                writer.flush();
                if (Log.isEnabled()) {
                    Objects.toString(file);
                    array.toString();
                }
                // A non-empty write always reports false, so only the deletion path signals
                // anything to the caller.
                return false;
            } finally {
                StreamHelper.closeSilently(writer);
            }
        }
    }

    /**
     * Same contract as writeSparseArrayToFileOrDeleteIfEmpty but for a list in its own order, and
     * without a return value. An empty list deletes the file if present.
     */
    public final void writeQueriesListToFile(final File file, final ArrayList<Pair<Long, String>> list) throws IOException, StorageException {
        synchronized (READ_WRITE_LOCK) {
            if (Log.isEnabled()) {
                Objects.toString(file);
                Objects.toString(list);
            }
            if (list.size() == 0) {
                if (file.exists()) {
                    if (!file.delete()) {
                        final StorageException iOException = new StorageException("File can not be deleted: " + file);
                        mEventReporter.reportError("HISTORY_WRITE_ERROR", iOException);
                        throw iOException;
                    }
                }
                return;
            }
            BufferedWriter writer = null;
            try {
                // FileWriter without the append flag truncates, so the file ends up holding
                // exactly the list's entries.
                writer = new BufferedWriter(new FileWriter(file));
                for(Pair<Long, String> entry: list) {
                    writeHistoryItem(writer, entry.second, entry.first); //write query
                }
            } finally {
                StreamHelper.closeSilently(writer);
            }
        }
    }

    /**
     * Returns the user's bundle together with its directory. It serves the cached entry when it
     * belongs to this identity; otherwise it reads every per-user file and may rewrite them after
     * trimming and timestamp checks.
     */
    public final Pair<UserHistoryBundle, File> getUserHistoryInternal(final UserIdentity identity) throws StorageException {
        Pair<UserHistoryBundle, File> pair = null;
        // Only the cache check runs under the cache lock. The disk work below runs under
        // READ_WRITE_LOCK alone.
        synchronized (mCurrentUserHistoryLock) {
            final UserHistory current = mCurrentUserHistory;
            if (current != null && UserIdentityComparator.compare(identity, com.yandex.suggest.UserIdentity) == 0) {
                pair = new Pair<>(com.yandex.suggest.history.model.UserHistoryBundle, current.UserDir);
            }
        }
        if (pair != null) {
            return pair;
        }

        // The identity map must be loaded before getUserIdAndDir, otherwise a known user would
        // look new and get a fresh directory.
        checkAndPrepare();
        final Pair<Integer, File> userStorageInfo = getUserIdAndDir(identity);
        final File userDir = userStorageInfo.second;
        final UserHistoryBundle userHistory;
        if (userStorageInfo.first != null) {
            boolean fileSystemHistoryWasReset = false;
            try {
                // All per-user reads and the possible rewrite happen within one hold of the lock,
                // so no other writer can interleave between them.
                synchronized (READ_WRITE_LOCK) {
                    final JSONObject userConfig = readUserConfig(userDir, identity);
                    // A missing or blank config with the option on marks the history as reset.
                    // That forces a rewrite below, which also creates a fresh config.
                    if (userConfig == null && mDoCorruptedFilesFix) {
                        fileSystemHistoryWasReset = true;
                    }

                    // Every config field falls back to -1, or false for the encoding flag, when
                    // the config is null or lacks the key.
                    final long lastSuccessMigrationTime = userConfig != null ? userConfig.optLong("last_success_migration", -1) : -1;
                    final long timestampToDeleteAll = userConfig != null ? userConfig.optLong("timestamp_to_delete_all", -1) : -1;
                    final long lastSuccessSyncTime = userConfig != null ? userConfig.optLong("last_success_sync", -1) : -1;
                    final int migrationStrategyInHistoryConfigPrevious =  userConfig != null ? userConfig.optInt("migration_strategy", -1) : -1;
                    // Files whose config does not set this flag are read without URI decoding.
                    final boolean isHistoryEncoded = userConfig != null ? userConfig.optBoolean("encoded_history", false) : false;

                    final File userQueriesToDeleteFile = new File(userDir, "queries_to_delete");
                    final UnixtimeSparseArray<String> userQueriesToDelete =  new UnixtimeSparseArray<>();
                    getDataFromFile(userQueriesToDeleteFile, isHistoryEncoded,
                            (query, timestamp) -> userQueriesToDelete.put(timestamp, query));

                    // Pending additions are kept as a list in file order, as (timestamp, query)
                    // pairs.
                    final ArrayList<Pair<Long, String>> userQueriesToInsert = readQueriesFromFile(new File(userDir, "queries_to_add"), isHistoryEncoded);

                    final File userHistoryFile = new File(userDir, "bundle");
                    //read from file of installed queries
                    UnixtimeSparseArray<String> queriesToInstall = new UnixtimeSparseArray<>();
                    final UnixtimeSparseArray<String> installedQueries = queriesToInstall;
                    getDataFromFile(userHistoryFile, isHistoryEncoded,
                            (query, timestamp) -> installedQueries.put(timestamp, query));

                    // The identity is passed only to label an analytics event if the file turns
                    // out to be empty.
                    final Map<UserIdentity, Long> pullingMap = readMapFromFile(new File(userDir, "latest_pulling_timestamps"), identity);

                    final HashMap<String, UnixtimeSparseArray<String>> customSuggestsToDelete = new HashMap<>();
                    // Only keys listed in the config are read, so a custom_suggests_to_delete_
                    // file whose key is absent from custom_suggest_keys is ignored.
                    final JSONArray customSuggestsKeys =  userConfig != null ? userConfig.optJSONArray("custom_suggest_keys") : null;
                    if (customSuggestsKeys != null) {
                        for (int k = 0; k < customSuggestsKeys.length(); k++) {
                            final String customSuggestsKey = customSuggestsKeys.getString(k);
                            final File customSuggestsToDeleteFile = new File(userDir, "custom_suggests_to_delete_" + customSuggestsKey);
                            final UnixtimeSparseArray<String> customSuggestsToDeleteArray = new UnixtimeSparseArray<>();
                            getDataFromFile(customSuggestsToDeleteFile, isHistoryEncoded,
                                    (query, timestamp) -> customSuggestsToDeleteArray.put(timestamp, query));
                            customSuggestsToDelete.put(customSuggestsKey, customSuggestsToDeleteArray);
                        }
                    }
                    // Trimming triggers when the stored bundle exceeds the cap. For example, 250
                    // entries with a cap of 200 give overItemsCount 50.
                    final int currentItemsCountForUser = queriesToInstall.size();
                    if (currentItemsCountForUser > mMaxItemsCountForUser) {
                        fileSystemHistoryWasReset = true;

                        if (Log.isEnabled()) {
                            queriesToInstall.toString();
                        }
                        // keep only the newest mMaxItemsCountForUser items
                        final int overItemsCount = currentItemsCountForUser - mMaxItemsCountForUser;
                        final UnixtimeSparseArray<String> subQueriesToInstall;
                        // With the cap at 200 and a larger bundle, overItemsCount is always at
                        // most size minus 1, so the tail-copy branch is the one taken. In the
                        // example it keeps the 200 entries from index 50 on.
                        if (overItemsCount > queriesToInstall.size() - 1) {
                            subQueriesToInstall = new UnixtimeSparseArray<>();
                        } else if (overItemsCount > 0) {
                            subQueriesToInstall = queriesToInstall.getTailCopyFromIndex(overItemsCount);
                        } else {
                            subQueriesToInstall = queriesToInstall;
                        }
                        // The oldest timestamp that survived trimming becomes the cutoff for
                        // pending additions.
                        final long minTimestamp = subQueriesToInstall.keyAt(0);
                        // filter queries to insert to avoid over-filling of history
                        final Iterator<Pair<Long, String>> it = userQueriesToInsert.iterator();
                        // Pending additions older than the cutoff are dropped so that applying
                        // them later cannot push the history past the cap again.
                        while (it.hasNext()) {
                            if (it.next().first < minTimestamp) {
                                it.remove();
                            }
                        }
                        queriesToInstall = subQueriesToInstall;
                    }

                    // Both the bundle and the delete queue go through the history fixer with the
                    // current time; a true result means entries were altered.
                    final boolean isInstalledQueriesFixed = mHistoryFixer.fixSparseArray(queriesToInstall, TimeHelper.getCurrentUnixtime());
                    final boolean isQueriesToDeleteFixed = mHistoryFixer.fixSparseArray(userQueriesToDelete, TimeHelper.getCurrentUnixtime());

                    // -1 means the config had no strategy, in which case 1 is used.
                    final int migrationStrategyInHistoryConfig = migrationStrategyInHistoryConfigPrevious != -1 ? migrationStrategyInHistoryConfigPrevious : 1;
                    userHistory = new UserHistoryBundle(queriesToInstall, userQueriesToDelete, customSuggestsToDelete, userQueriesToInsert, pullingMap, timestampToDeleteAll, lastSuccessMigrationTime, lastSuccessSyncTime, mMaxItemsCountForUser, migrationStrategyInHistoryConfig);

                    final boolean checkNotPassChecks = isInstalledQueriesFixed || isQueriesToDeleteFixed || fileSystemHistoryWasReset;

                    // Once timestamps were altered, the sync and migration markers are reset to -1
                    // and both pending queues are emptied, so sync state is rebuilt from the
                    // adjusted history.
                    if (isInstalledQueriesFixed || isQueriesToDeleteFixed) {
                        userHistory.mLastSuccessSyncTime = -1L;
                        userHistory.mLastSuccessMigrationTime = -1L;
                        userHistory.mLastBundleTimeStartedMigrate = -1L;
                        userHistory.mLastToAddIndexStartedMigrate = -1;
                        userHistory.mLastDeleteKeyStartedMigrate = -1L;
                        userHistory.mLastCustomSuggestDeleteKeyStartedMigrate = null;
                        userHistory.mTimestampToDeleteAll = -1L;
                        userQueriesToInsert.clear();
                        userQueriesToDelete.clear();
                    }

                    // The second argument tells the bundle whether the config lacked a strategy;
                    // the result says whether the bundle's strategy changed.
                    final boolean migrationStrategyWasUpdated = userHistory.updateMigrationStrategy(mMigrationStrategy, migrationStrategyInHistoryConfigPrevious == -1);
                    // A load that needed no trimming, no timestamp changes and no strategy change
                    // writes nothing back.
                    if (fileSystemHistoryWasReset || checkNotPassChecks || migrationStrategyWasUpdated) {
                        writeUserHistoryToFiles(userDir, userHistory);
                    }
                }
            } catch (StorageException se) {
                throw se;
            } catch (Exception exception) {
                final StorageException storageException =  new StorageException("UserHistory read error", exception);
                mEventReporter.reportError("HISTORY_READ_ERROR", storageException);
                throw storageException;
            }
        } else {
            // An empty bundle with the same cap.
            userHistory =  new UserHistoryBundle(mMaxItemsCountForUser);
        }
        if (Log.isEnabled()) {
            Objects.toString(identity);
            userHistory.toString();
        }
        return new Pair<>(userHistory, userDir);
    }


    /**
     * Reads the latest_pulling_timestamps JSON array of {timestamp, uuid, uid} into a
     * comparator-keyed map, rebuilding identities the same way readSavedUserIdentities does. A
     * missing file gives an empty skip-list map.
     */
    public final Map<UserIdentity, Long> readMapFromFile(File file, UserIdentity existingUserIdentity) throws StorageException {
        synchronized (READ_WRITE_LOCK) {
            final Map<UserIdentity, Long> pullingMap = new ConcurrentSkipListMap<>(UserIdentityComparator.INSTANCE);
            if (file.exists()) {
                try {
                    final String usersStr = StreamHelper.readFileToStr(file).trim();
                    if (Log.isEnabled()) {
                        file.toString();
                    }
                    // A blank file with the option on returns Collections.emptyMap(), which is
                    // immutable, instead of the skip-list map returned on other paths.
                    if (usersStr.isEmpty()) {
                        mEventReporter.reportEvent(new HistoryReadErrorAnalyticsEvent(
                                new RuntimeException(String.format("Empty pulling map file for %s", existingUserIdentity))));
                        if (mDoCorruptedFilesFix) {
                            return Collections.emptyMap();
                        }
                    }
                    final JSONArray json = new JSONArray(usersStr);
                    // As with the users file, iteration runs backwards, so for duplicate
                    // identities the first array entry's timestamp is kept.
                    for (int i = json.length() - 1; i >= 0; i--) {
                        final JSONObject userObject = (JSONObject) json.get(i);
                        final Long timestamp = userObject.getLong("timestamp");
                        final String uuid = userObject.optString("uuid", null);
                        final String uid = userObject.optString("uid", null);

                        final UserIdentity.Builder builder = new UserIdentity.Builder();
                        builder.mUuid = uuid;
                        if (!TextUtils.isEmpty(uid)) {
                            builder.mOAuthToken = "";
                            builder.mPassportUid = uid;
                        }
                        final UserIdentity identity = builder.build();
                        pullingMap.put(identity, timestamp);
                    }
                    if (Log.isEnabled()) {
                        pullingMap.toString();
                    }
                } catch (Exception exception) {
                    final StorageException storageException =  new StorageException("Users read error", exception);
                    mEventReporter.reportError("HISTORY_READ_ERROR", storageException);
                    throw storageException;
                }
            } else {
                if (Log.isEnabled()) {
                    file.toString();
                }
            }
            return pullingMap;
        }
    }

    /**
     * Writes the pulling map as a JSON array, or deletes the file when the map is empty;
     * readMapFromFile then sees no file and returns an empty map.
     */
    public final void writeMapToFile(File file, Map<UserIdentity, Long> map) throws StorageException {
        // The delete path throws its own StorageException from inside the lock. That exception is
        // not wrapped by the catch below.
        if (map.size() == 0) { // if map is empty - just delete the file
            synchronized (READ_WRITE_LOCK) {
                if (file.exists()) {
                    if (!file.delete()) {
                        final StorageException iOException = new StorageException("File can not be deleted: " + file);
                        mEventReporter.reportError("HISTORY_WRITE_ERROR", iOException);
                        throw iOException;
                    }
                } else {
                    if (Log.isEnabled()) {
                        file.toString();
                    }
                }
                return;
            }
        }
        try {
            // The JSON is built before taking the lock, so only the file write itself is
            // serialized.
            final JSONArray json = new JSONArray();
            for (Map.Entry<UserIdentity, Long> entry : map.entrySet()) {
                final UserIdentity identity = entry.getKey();
                if (identity != null) { // skip null identity
                    JSONObject obj = new JSONObject();
                    obj.put("timestamp", entry.getValue());
                    if (!TextUtils.isEmpty(identity.Uuid)) {
                        obj.put("uuid", identity.Uuid);
                    }
                    if (!TextUtils.isEmpty(identity.PassportUid)) {
                        obj.put("uid", identity.PassportUid);
                    }
                    json.put(obj);
                }
            }
            final String jsonStr = json.toString();
            synchronized (READ_WRITE_LOCK) {
                StreamHelper.writeStrToFile(file, jsonStr);
            }
            if (Log.isEnabled()) {
                map.toString();
                file.toString();
            }
        } catch (Exception exception) {
            final StorageException storageException =  new StorageException("Users write error", exception);
            mEventReporter.reportError("HISTORY_WRITE_ERROR", storageException);
            throw storageException;
        }
    }

    /**
     * Replaces the user's config with the given values plus the instance's encoding flag. Files
     * rewritten through writeUserHistoryToFiles are therefore read back with the matching
     * decoding.
     */
    public final void writeUserConfig(File userDir,
                                      long lastSuccessMigrationTime,
                                      long timestampToDeleteAll,
                                      long lastSuccessSyncTime,
                                      int migrationStrategy,
                                      Set<String> customSuggestsKeys) throws StorageException {
        synchronized (READ_WRITE_LOCK) {
            try {
                File configFile = new File(userDir, "config");
                final JSONObject userConfig = new JSONObject();
                userConfig.put("last_success_migration", lastSuccessMigrationTime);
                userConfig.put("timestamp_to_delete_all", timestampToDeleteAll);
                userConfig.put("last_success_sync", lastSuccessSyncTime);
                userConfig.put("migration_strategy", migrationStrategy);
                userConfig.put("encoded_history", mIsHistoryEncoded);
                // JSONArray is built from the key set as passed, so it reflects any keys removed
                // just before this call.
                final JSONArray customSuggestsKeysArray = new JSONArray(customSuggestsKeys);
                userConfig.put("custom_suggest_keys", customSuggestsKeysArray);
                if (Log.isEnabled()) {
                    configFile.toString();
                    userConfig.toString();
                }
                StreamHelper.writeStrToFile(configFile, userConfig.toString());
            } catch (Exception exception) {
                final StorageException storageException =  new StorageException("user config write error: " + userDir, exception);
                mEventReporter.reportError("HISTORY_WRITE_ERROR", storageException);
                throw storageException;
            }
        }
    }

    /**
     * Rewrites every per-user file from the bundle: bundle, queries_to_delete, each custom
     * deletion file, queries_to_add and latest_pulling_timestamps. The config is written last so
     * its custom_suggest_keys reflect the keys remaining after empty custom files were deleted.
     */
    public final void writeUserHistoryToFiles(final File userDir, final UserHistoryBundle userHistoryBundle) throws StorageException {
        synchronized (READ_WRITE_LOCK) {
            try {
                if (!userDir.exists()) {
                    // The directory is recreated only when the option is on. The analytics event
                    // is sent either way, with the mkdirs outcome included.
                    final boolean fix = mDoCorruptedFilesFix && userDir.mkdirs();
                    mEventReporter.reportEvent(new HistoryReadErrorAnalyticsEvent(
                            new RuntimeException(String.format("Try to recreate userDir with result %s for user %s (mDoConfigFix = %s)",
                                    fix, userDir, mDoCorruptedFilesFix))));
                }
                writeSparseArrayToFileOrDeleteIfEmpty(new File(userDir, "bundle"), userHistoryBundle.mHistory);
                writeSparseArrayToFileOrDeleteIfEmpty(new File(userDir, "queries_to_delete"), userHistoryBundle.mQueriesToDelete);
                final Iterator<Map.Entry<String, UnixtimeSparseArray<String>>> iterator = userHistoryBundle.mCustomSuggestsToDelete.entrySet().iterator();
                while(iterator.hasNext()) {
                    final Map.Entry<String, UnixtimeSparseArray<String>> entry = iterator.next();
                    // A true result means the array was empty and its file was deleted. The key is
                    // then removed from the bundle's map, whose key set feeds custom_suggest_keys
                    // below.
                    if (writeSparseArrayToFileOrDeleteIfEmpty(
                            new File(userDir, "custom_suggests_to_delete_" + entry.getKey()),
                            entry.getValue())) {
                        userHistoryBundle.mCustomSuggestsToDelete.remove(entry.getKey());
                    }
                }
                writeQueriesListToFile(new File(userDir, "queries_to_add"), userHistoryBundle.mQueriesToAdd);
                writeMapToFile(new File(userDir, "latest_pulling_timestamps"), userHistoryBundle.mLatestPullingTimestamps);
                final long lastSuccessMigrationTime = userHistoryBundle.mLastSuccessMigrationTime;
                final long timestampToDeleteAll = userHistoryBundle.mTimestampToDeleteAll;
                final long lastSuccessSyncTime = userHistoryBundle.mLastSuccessSyncTime;
                final int migrationStrategy = userHistoryBundle.mMigrationStrategy;
                // A live key-set view of the bundle's map, taken after the removals above.
                final Set<String> customSuggestsKeys = userHistoryBundle.mCustomSuggestsToDelete.keySet();
                writeUserConfig(userDir, lastSuccessMigrationTime, timestampToDeleteAll, lastSuccessSyncTime, migrationStrategy, customSuggestsKeys);
            } catch (StorageException se) {
                throw se;
            } catch (Exception exception) {
                final StorageException storageException =  new StorageException("Write UserHistory error", exception);
                mEventReporter.reportError("HISTORY_WRITE_ERROR", storageException);
                throw storageException;
            }
        }
    }

    /**
     * The consumer gets (query, timestamp); the lambda's k is the query and v the timestamp, so
     * each pair is stored as (timestamp, query) to match queries_to_add.
     */
    public final ArrayList<Pair<Long, String>> readQueriesFromFile(final File file, final boolean isHistoryEncoded) throws IOException {
        // Read (timestamp, query) pairs from the file
        final ArrayList<Pair<Long, String>> queries = new ArrayList<>();
        getDataFromFile(file, isHistoryEncoded, (k, v) -> queries.add(new Pair<>(v, k)));
        return queries;
    }

    /**
     * Appends one encoded line to the named file in the user directory, creating the file if
     * needed but not the directory. Failures are reported as HISTORY_WRITE_ERROR and rethrown as
     * StorageException.
     */
    public final void appendHistoryToFile(final File userDir, final String query, final long timestamp, final String fileName) throws StorageException {
        synchronized (READ_WRITE_LOCK) {
            final File file = new File(userDir, fileName);
            if (Log.isEnabled()) {
                file.toString();
            }
            BufferedWriter writer = null;
            try {
                writer = new BufferedWriter(new FileWriter(file, true));
                writeHistoryItem(writer, query, timestamp);
                writer.flush();
            } catch (Exception exception) {
                final StorageException storageException = new StorageException("Can't append history to file " + file, exception);
                mEventReporter.reportError("HISTORY_WRITE_ERROR", storageException);
                throw storageException;
            } finally {
                StreamHelper.closeSilently(writer);
            }
        }
    }

    /**
     * Writes one history line: timestamp, tab, query (URI-encoded if history is encoded)
     *
     * @param writer - writer for the file (stream)
     * @param query - query to write
     * @param timestamp - timestamp of the query
     * @throws IOException - this situation mean that we have internal write problems
     */
    public final void writeHistoryItem(BufferedWriter writer, String query, Long timestamp) throws IOException {
        writer.append(String.valueOf(timestamp));
        writer.append("\t");
        // URI encoding turns tabs and line breaks inside a query into %09 and %0A, so a query
        // cannot break the tab-separated, one-entry-per-line format parsed by getDataFromFile.
        writer.append(mIsHistoryEncoded ? Uri.encode(query) : query);
        writer.newLine();
    }

    /**
     * Forgets an identity entirely: it clears the cache if it holds this user, removes the map
     * entry, rewrites the users file, then deletes the user directory.
     */
    public final void cleanUserIdentity(final UserIdentity identity) throws StorageException {
        // Resolved first because the directory path is needed after the map entry is gone. For an
        // unknown identity this call creates an entry and a directory, which the steps below then
        // remove again.
        final Pair<Integer, File> userStorageInfo = getUserIdAndDir(identity);
        synchronized (mCurrentUserHistoryLock) {
            final UserHistory history = mCurrentUserHistory;
            if (history != null && UserIdentityComparator.compare(identity, com.yandex.suggest.UserIdentity) == 0) {
                mCurrentUserHistory = null;
            }
        }
        synchronized (READ_WRITE_LOCK) {
            mUsersHistoryFiles.remove(identity);
            // The users file is rewritten before the directory is deleted, so a failure while
            // writing leaves the files on disk in place.
            writeSavedUserIdentities(mUsersHistoryFiles, mUsersFile);
            StreamHelper.removeRecursive(userStorageInfo.second);
            if (Log.isEnabled()) {
                Objects.toString(identity);
            }
        }
    }

    /**
     * Returns the file id and directory for an identity. A known identity maps to mRootFile/<id>
     * without checking that the directory exists. An unknown one gets a new directory, and the
     * users file is saved immediately so the assignment survives a restart.
     */
    public final Pair<Integer, File> getUserIdAndDir(final UserIdentity identity) throws StorageException {
        synchronized (READ_WRITE_LOCK) {
            final Integer userDirNumber = mUsersHistoryFiles.get(identity);
            if (userDirNumber == null) {
                final Pair<Integer, File> userIdentity = makeNewUserDir(identity);
                writeSavedUserIdentities(mUsersHistoryFiles, mUsersFile);
                return new Pair<>(userIdentity.first, userIdentity.second);
            }
            return new Pair<>(userDirNumber, new File(mRootFile, String.valueOf(userDirNumber)));
        }
    }

    /**
     * Assigns a file id and creates its directory. For example, with the counter at 5 a valid
     * identity gets 6 and mRootFile/6. Identities without a user id all share id 0 and the same
     * directory.
     */
    public final Pair<Integer, File> makeNewUserDir(final UserIdentity identity) throws StorageException {
        final boolean isIdentityValid = identity != null && UserIdentityChecker.checkHasUserId(identity.OAuthToken,
                identity.PassportSessionId, identity.Uuid, identity.YandexUidCookie);
        final Integer noUserId = 0;
        // The counter is advanced outside the lock; AtomicInteger still gives each caller a
        // distinct number.
        final Integer userId = isIdentityValid ? mUserCounter.incrementAndGet() : noUserId;
        synchronized (READ_WRITE_LOCK) {
            final File newUserDir = new File(mRootFile, String.valueOf(userId));
            // An existing directory is reused as-is, which is what happens for the shared id 0.
            if (!newUserDir.exists() && !newUserDir.mkdirs()) {
                final StorageException storageException = new StorageException("User dir is not created " + newUserDir);
                mEventReporter.reportError("HISTORY_WRITE_ERROR", storageException);
                throw storageException;
            }
            mUsersHistoryFiles.put(identity, userId);
            return new Pair<>(userId, newUserDir);
        }
    }

    /**
     * Persists a bundle for an identity, using an empty capped bundle when null is passed. It
     * refreshes the cache only if the cache already holds this identity, keeping the cached
     * directory.
     */
    public final void setUserHistory(final UserIdentity identity, final UserHistoryBundle userHistoryBundle) throws StorageException {
        checkAndPrepare();
        final File userDir = getUserIdAndDir(identity).second;
        final UserHistoryBundle bundleToWrite = userHistoryBundle != null ? userHistoryBundle : new UserHistoryBundle(mMaxItemsCountForUser);
        // Disk is written before the cache is updated, so a failed write throws and leaves the
        // cached bundle unchanged.
        writeUserHistoryToFiles(userDir, bundleToWrite);
        synchronized (mCurrentUserHistoryLock) {
            final UserHistory history = mCurrentUserHistory;
            if (history != null && UserIdentityComparator.compare(identity, com.yandex.suggest.UserIdentity) == 0) {
                mCurrentUserHistory = new UserHistory(identity, bundleToWrite, history.UserDir);
            }
        }
    }

    /**
     * Returns the identity's bundle from the single-entry cache or from disk. A disk load replaces
     * the cache with this identity, so alternating between two users reloads from disk each time.
     */
    public final UserHistoryBundle getUserHistoryBundle(final UserIdentity identity) throws StorageException {
        synchronized (mCurrentUserHistoryLock) {
            final UserHistory history = mCurrentUserHistory;
            if (history != null && UserIdentityComparator.compare(identity, com.yandex.suggest.UserIdentity) == 0) {
                if (Log.isEnabled()) {
                    Objects.toString(identity);
                    Objects.toString(com.yandex.suggest.history.model.UserHistoryBundle);
                }
                return com.yandex.suggest.history.model.UserHistoryBundle;
            }
        }
        if (Log.isEnabled()) {
            Objects.toString(identity);
        }
        final Pair<UserHistoryBundle, File> pair = getUserHistoryInternal(identity);
        synchronized (mCurrentUserHistoryLock) {
            mCurrentUserHistory = new UserHistory(identity, pair.first, pair.second);
            if (Log.isEnabled()) {
                Objects.toString(identity);
                Objects.toString(mCurrentUserHistory.UserHistoryBundle);
            }
        }
        return pair.first;
    }

    /**
     * Checks only the in-memory map and does not call checkAndPrepare, so it answers false for
     * every identity until the map has been loaded.
     */
    public final boolean userExists(final UserIdentity identity) {
        synchronized (READ_WRITE_LOCK) {
            return mUsersHistoryFiles.get(identity) != null;
        }
    }

    /**
     * Carries the app's files directory and an optional local history source for building storage.
     */
    public static class Builder {

        public final File mStorageDir;

        public ExportManager mLocalHistory;

        public Builder(Context context) {
            mStorageDir = context.getFilesDir();
        }

    }

    /**
     * Immutable triple of identity, bundle and directory used as the single cached entry.
     */
    public static class UserHistory {

        public final UserIdentity UserIdentity;
        public final UserHistoryBundle UserHistoryBundle;
        public final File UserDir;

        public UserHistory(final UserIdentity identity, final UserHistoryBundle history, final File userDir) {
            UserIdentity = identity;
            UserHistoryBundle = history;
            UserDir = userDir;
        }
    }

    /**
     * Receives each parsed line from getDataFromFile, with the query already URI-decoded when the
     * file is marked encoded.
     */
    public interface Consumer {
        void accept(final String query, final Long timestamp);
    }
}
