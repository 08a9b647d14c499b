/*
 * Reads and writes a synced database's records, fields and values in SQLite, with one class
 * filling several roles chosen by the constructor's openedDbRole. The snapshot side rebuilds
 * records from snapshot_view into RecordsDto trees and stamps them with revision and dates from a
 * DatabasesRepository; it also saves incoming snapshots inside one transaction. The local-changes
 * side reads rows whose internal_change_type is set and turns them into ChangesDto lists, diffing
 * list fields with a Myers search. It writes incoming changes by marking, deleting or inserting
 * rows, and hands value inserts to the repository held in backupSnapshotRepository. The two Object
 * fields hold a Logger, a companion repository or a DatabasesRepository depending on the role, and
 * the methods that cast them need an instance built with the matching role.
 */
package com.yandex.datasync.internal.database.repository;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.camera.video.Recorder;
import androidx.room.TransactorAppKt;

import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.datasync.Datatype;
import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.api.exceptions.NotSyncedException;
import com.yandex.datasync.internal.api.exceptions.http.NotFoundException;
import com.yandex.datasync.internal.database.DatabaseManager;
import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper;
import com.yandex.datasync.internal.database.sql.cursor.FieldCursor;
import com.yandex.datasync.internal.database.sql.cursor.RecordCursor;
import com.yandex.datasync.internal.database.sql.cursor.SnapshotCursor;
import com.yandex.datasync.internal.database.sql.cursor.ValueCursor;
import com.yandex.datasync.internal.logging.Logger;
import com.yandex.datasync.internal.model.ChangeDto;
import com.yandex.datasync.internal.model.ChangesDto;
import com.yandex.datasync.internal.model.FieldChangeType;
import com.yandex.datasync.internal.model.RecordChangeType;
import com.yandex.datasync.internal.model.ValueDto;
import com.yandex.datasync.internal.model.response.DatabaseDto;
import com.yandex.datasync.internal.model.response.FieldDto;
import com.yandex.datasync.internal.model.response.RecordDto;
import com.yandex.datasync.internal.model.response.RecordsDto;
import com.yandex.datasync.internal.model.response.SnapshotResponse;
import com.yandex.datasync.internal.util.CompositeKey;
import com.yandex.datasync.internal.util.diff.BatchingListUpdateCallback;
import com.yandex.datasync.internal.util.diff.DiffUtil;
import com.yandex.datasync.internal.util.diff.valuedto.DiffCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Queries go through the inherited select, update and delete helpers, or straight through the
 * wrapper held in the inherited parser field, which methods cast to SQLiteDatabaseWrapper. Every
 * cursor opened here is closed both when its loop ends and when it throws, and a failing close is
 * added to the original exception as suppressed.
 */
public final class BackupRepository extends BaseRepository {
    /**
     * Holds the Logger used by get, get(String) and save in role 2 and in the single-argument
     * form. In role 1 and in the remaining role it holds a companion BackupRepository, which
     * saveChanges casts to when it calls saveValue.
     */
    public final Object backupSnapshotRepository;
    /**
     * Holds the DatabasesRepository that setupSnapshotAdditionalInformation reads in role 2. In
     * role 1 it holds a Logger, in the remaining role a role 2 BackupRepository, and in the
     * single-argument form null, which makes setupSnapshotAdditionalInformation throw
     * IllegalStateException.
     */
    public final Object snapshotRepository;

    /**
     * Builds a bare instance over an existing wrapper. It logs under the SnapshotRepository tag
     * and has no DatabasesRepository, so it can read and save rows, but get() on it ends in the
     * Invalid initialization IllegalStateException.
     */
    public BackupRepository(SQLiteDatabaseWrapper databaseWrapper) {
        super(databaseWrapper, 22);
        this.backupSnapshotRepository = new Logger("SnapshotRepository");
        this.snapshotRepository = null;
    }

    /**
     * Reads every non-deleted record across all collections, records their count and then copies
     * database metadata. NotSyncedException comes from setupSnapshotAdditionalInformation when the
     * database has no entry yet.
     */
    public SnapshotResponse get() throws NotSyncedException {
        Logger logger = (Logger) this.backupSnapshotRepository;
        logger.debug("Snapshot retrieving started");
        long nanoTime = System.nanoTime();
        SnapshotResponse snapshotResponse = new SnapshotResponse();
        // A null collection id makes getRecords drop the collection filter.
        RecordsDto records = getRecords(null);
        snapshotResponse.setRecords(records);
        // The count covers only non-deleted records, because getRecords filters DELETE out.
        snapshotResponse.setRecordsCount(records.getItems().size());
        setupSnapshotAdditionalInformation(snapshotResponse);
        logger.debug("Snapshot retrieving ended (" + Logger.msSpentFrom(nanoTime) + "ms)");
        return snapshotResponse;
    }

    /**
     * Builds one ChangesDto per record row that carries a change marker, each filled with the
     * field-level changes that getRecordChangesList derives for that record.
     */
    public ArrayList getChanges() {
        ArrayList changes = new ArrayList();
        String[] emptyArray = new String[0];
        // Only record rows with a marker are visited; the argument array is empty because the
        // selection has no placeholders.
        RecordCursor recordCursor = new RecordCursor(select("record", "internal_change_type is not null ", emptyArray));
        try {
            if (recordCursor.moveToFirst()) {
                do {
                    ArrayList recordChangesList = getRecordChangesList(recordCursor.getString(recordCursor.collectionIdIndex), recordCursor.getString(recordCursor.recordIdIndex));
                    ChangesDto changesDto = new ChangesDto(recordCursor);
                    changesDto.setChangeList(recordChangesList);
                    // Records whose field change list is empty are skipped unless their change
                    // type is DELETE, so a deleted record is still reported even with no field
                    // entries.
                    if (recordChangesList.size() != 0 || RecordChangeType.DELETE.equals(changesDto.getChangeType())) {
                        changes.add(changesDto);
                    }
                } while (recordCursor.moveToNext());
            }
        } catch (Throwable e) {
            // Closes the cursor before rethrowing, so the original error is the one that
            // propagates and a failure in close only rides along as suppressed.
            try {
                recordCursor.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        recordCursor.close();
        return changes;
    }

    /**
     * selectionArgs must hold the internal field id and the parent id, in that order, to match the
     * two placeholders; internalFieldId is passed again on its own for looking up list children.
     */
    public ArrayList getValueDto(String[] selectionArgs, long internalFieldId) {
        ArrayList values = new ArrayList();
        // Only rows with a change marker are returned, ordered by list_position ascending.
        ValueCursor cursor = new ValueCursor(((SQLiteDatabaseWrapper) this.parser).query("value", "internal_field_id =?  AND parent_id =?  AND internal_change_type is not null ", selectionArgs, "list_position asc", null));
        try {
            if (cursor.moveToFirst()) {
                do {
                    ValueDto valueDto = new ValueDto(cursor);
                    Datatype datatype = Datatype.LIST;
                    // A LIST value gets its children from getValueList, using this field and the
                    // value's internal id as parent; those children are read without the
                    // change-marker filter.
                    if (datatype == valueDto.getType()) {
                        ArrayList valueList = getValueList(internalFieldId, valueDto.getInternalValueId());
                        valueDto.setType(datatype);
                        valueDto.setListValues(valueList);
                    }
                    values.add(valueDto);
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            try {
                cursor.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        cursor.close();
        return values;
    }

    /**
     * openedDbRole decides which wrapper open returns and how the two Object fields are filled.
     * Roles 1 and 2 open the database through openDatabaseWrapped; any other value uses the cached
     * writable wrapper. Role 1 and the remaining role each create a further role 2 instance on the
     * same database id, and role 2 builds its DatabasesRepository over the wrapper from
     * openDatabaseWrapped(context).
     */
    public BackupRepository(DatabaseManager manager, YDSContext context, String databaseId, int openedDbRole) {
        super(open(manager, context, databaseId, openedDbRole), 22);
        // Role 1: saveValue calls from saveChanges go to the role 2 companion created here.
        if (openedDbRole == 1) {
            this.snapshotRepository = new Logger("LocalChangesRepository");
            this.backupSnapshotRepository = new BackupRepository(manager, context, databaseId, 2);
        } else if (openedDbRole == 2) {
            this.backupSnapshotRepository = new Logger("SnapshotRepository");
            this.snapshotRepository = new DatabasesRepository(manager.openDatabaseWrapped(context), 22);
        } else {
            this.backupSnapshotRepository = new BackupRepository((SQLiteDatabaseWrapper) this.parser);
            this.snapshotRepository = new BackupRepository(manager, context, databaseId, 2);
        }
    }

    /**
     * Static because it runs inside the super call, before the instance exists, to supply the
     * wrapper to the superclass constructor.
     */
    private static SQLiteDatabaseWrapper open(DatabaseManager manager, YDSContext context, String databaseId, int openedDbRole) {
        SQLiteDatabaseWrapper databaseWrapper;
        if (openedDbRole == 1 || openedDbRole == 2) {
            return manager.openDatabaseWrapped(context, databaseId);
        }
        // the backup database is opened writable and cached per key
        synchronized (manager) {
            DatabaseManager.WrapperKey wrapperKey = new DatabaseManager.WrapperKey(context, databaseId, true);
            // The check and the put run under the manager's lock, so two callers of this method
            // cannot both create a wrapper for the same key.
            if (!manager.databaseWrappers.containsKey(wrapperKey)) {
                manager.databaseWrappers.put(wrapperKey, new SQLiteDatabaseWrapper(manager.getDatabaseHelper(context, databaseId, true).getWritableDatabase(), context, databaseId));
            }
            databaseWrapper = (SQLiteDatabaseWrapper) manager.databaseWrappers.get(wrapperKey);
        }
        return databaseWrapper;
    }

    /**
     * Works like get() but is limited to one collection; an empty result is reported as
     * NotFoundException. With a null or empty id the filter is dropped and every collection is
     * read. Unlike get(), the records count is not set here.
     */
    public SnapshotResponse get(String collectionId) throws NotSyncedException, NotFoundException {
        Logger logger = (Logger) this.backupSnapshotRepository;
        logger.debug("Collection " + collectionId + " retrieving started");
        long nanoTime = System.nanoTime();
        SnapshotResponse snapshotResponse = new SnapshotResponse();
        RecordsDto records = getRecords(collectionId);
        if (records.getItems().isEmpty()) {
            throw new NotFoundException("Collection '" + collectionId + "' not found");
        }
        snapshotResponse.setRecords(records);
        setupSnapshotAdditionalInformation(snapshotResponse);
        logger.debug("Collection " + collectionId + " retrieving ended (" + Logger.msSpentFrom(nanoTime) + "ms)");
        return snapshotResponse;
    }

    /**
     * Looks up a field's row id by its three public ids. Only the first matching row is read, and
     * -1 comes back when no row exists.
     */
    public long getInternalFieldId(String collectionId, String recordId, String fieldId) {
        String[] selectionArgs = {collectionId, recordId, fieldId};
        FieldCursor fieldCursor = new FieldCursor(select("field", "collection_id =?  AND record_id =?  AND field_id =? ", selectionArgs));
        long internalFieldId;
        try {
            if (fieldCursor.moveToFirst()) {
                internalFieldId = fieldCursor.getLong(fieldCursor.internalIdIndex);
            } else {
                // A missing field maps to -1, which later queries on internal_field_id then match
                // with no rows.
                internalFieldId = -1L;
            }
        } catch (Throwable e) {
            try {
                fieldCursor.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        fieldCursor.close();
        return internalFieldId;
    }

    /**
     * Rebuilds the item-level changes of a list field. It reconstructs the list as it was before
     * local edits and as it is now from the stored positions, runs a Myers diff between the two
     * and replays the diff from the end of the lists into a BatchingListUpdateCallback. The cursor
     * must be positioned on a field row. The result is the list held in updates.window once the
     * last event is dispatched.
     */
    public ArrayList getListChanges(FieldCursor fieldCursor) {
        long internalFieldId = fieldCursor.getLong(fieldCursor.internalIdIndex);
        ArrayList<ValueDto> values = new ArrayList<>();
        String[] selectionArgs = TransactorAppKt.asStringArray(internalFieldId, -1L);
        // parent_id != -1 selects list items only and leaves out the field's root value row, which
        // saveValue writes with parent -1.
        ValueCursor cursor = new ValueCursor(select("value", "internal_field_id =?  AND parent_id !=? ", selectionArgs));
        try {
            if (cursor.moveToFirst()) {
                do {
                    values.add(new ValueDto(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            try {
                cursor.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        cursor.close();
        String fieldId = fieldCursor.getString(fieldCursor.fieldIdIndex);
        // list items placed by their position before and after the local changes
        ValueDto[] originalItems = new ValueDto[values.size()];
        ValueDto[] currentItems = new ValueDto[values.size()];
        ArrayList<ValueDto> deletedItems = new ArrayList<>();
        ArrayList<ValueDto> insertedItems = new ArrayList<>();
        ArrayList<ValueDto> changedItems = new ArrayList<>();
        // A row takes its list_position_original slot in the old array unless it was inserted
        // locally, and its list_position slot in the new array unless it was deleted locally.
        // Positions must be below values.size(), or the array store throws. Example: A (original
        // 0, current 0), B (original 1, deleted) and C (original 2, current 1) give old [A,B,C]
        // and new [A,C,null].
        for (ValueDto valueDto : values) {
            FieldChangeType fieldChangeType = valueDto.getFieldChangeType();
            if (!FieldChangeType.LIST_ITEM_INSERT.equals(fieldChangeType)) {
                originalItems[valueDto.getOriginalListPosition()] = valueDto;
            }
            if (!FieldChangeType.LIST_ITEM_DELETE.equals(fieldChangeType)) {
                currentItems[valueDto.getInternalListPosition()] = valueDto;
            }
            // The change type also sorts each row into the deleted, inserted or changed list; rows
            // with any other or no change type only take part in the diff.
            if (fieldChangeType != null) {
                switch (fieldChangeType) {
                    case LIST_ITEM_INSERT:
                        insertedItems.add(valueDto);
                        break;
                    case LIST_ITEM_DELETE:
                        deletedItems.add(valueDto);
                        break;
                    case LIST_ITEM_SET:
                        changedItems.add(valueDto);
                        break;
                    default:
                        break;
                }
            }
        }
        ArrayList<ValueDto> oldList = new ArrayList<>();
        oldList.addAll(Arrays.asList(originalItems));
        ArrayList<ValueDto> newList = new ArrayList<>();
        newList.addAll(Arrays.asList(currentItems));
        // Dropping the null slots closes the gaps left by rows that exist on one side only, so new
        // [A,C,null] becomes [A,C].
        oldList.removeAll(Collections.singleton(null));
        newList.removeAll(Collections.singleton(null));
        // DiffCallback compares items of the two lists; from here on every position is an index
        // into oldList or newList.
        DiffCallback diffCallback = new DiffCallback(oldList, newList);
        int oldSize = oldList.size();
        int newSize = newList.size();
        ArrayList<DiffUtil.Snake> snakes = new ArrayList<>();
        ArrayList<DiffUtil.Range> ranges = new ArrayList<>();
        DiffUtil.Range initialRange = new DiffUtil.Range();
        initialRange.oldListStart = 0;
        initialRange.oldListEnd = oldSize;
        initialRange.newListStart = 0;
        initialRange.newListEnd = newSize;
        ranges.add(initialRange);
        // max offsets the diagonal index k so that negative diagonals fit into the arrays. For old
        // [A,B,C] and new [A,C] it is 1 + 5 = 6, which gives arrays of 12.
        int max = Math.abs(oldSize - newSize) + (oldSize + newSize);
        int arraySize = max * 2;
        int[] forward = new int[arraySize];
        int[] backward = new int[arraySize];
        // Ranges whose search found no snake are kept here and reused for later left ranges
        // instead of new ones being created.
        ArrayList<DiffUtil.Range> recycledRanges = new ArrayList<>();
        // Myers diff: find the middle snake of each pending range and split the range around it
        while (!ranges.isEmpty()) {
            // Ranges are taken from the end of the list, so the right half, which is pushed last,
            // is searched before the left half.
            DiffUtil.Range range = ranges.remove(ranges.size() - 1);
            int oldStart = range.oldListStart;
            int oldEnd = range.oldListEnd;
            int newStart = range.newListStart;
            int newEnd = range.newListEnd;
            int oldLength = oldEnd - oldStart;
            int newLength = newEnd - newStart;
            DiffUtil.Snake snake;
            search: {
                // A range that is empty on either side has no common items, so no snake is
                // searched and the range is recycled.
                if (oldLength >= 1 && newLength >= 1) {
                    // delta is the diagonal on which the forward and backward paths meet, and maxD
                    // limits the edit distance to half the total length. Only the slice of the
                    // arrays this range can touch is reset, with backward starting at oldLength,
                    // the far end. For old [A,B,C] and new [A,C]: delta 1, maxD 3, forward zeroed
                    // over 2..9 and backward set to 3 over 3..10.
                    int delta = oldLength - newLength;
                    int maxD = (oldLength + newLength + 1) / 2;
                    int fillStart = max - maxD - 1;
                    int fillEnd = max + maxD + 1;
                    Arrays.fill(forward, fillStart, fillEnd, 0);
                    Arrays.fill(backward, fillStart + delta, fillEnd + delta, oldLength);
                    // With an odd delta the paths can first overlap during a forward pass, and
                    // with an even delta during a backward pass, so only one of the two overlap
                    // checks is active.
                    boolean checkInForward = delta % 2 != 0;
                    for (int d = 0; d <= maxD; d++) {
                        for (int k = -d; k <= d; k += 2) {
                            int x;
                            boolean removal;
                            // Extends whichever neighbour diagonal reached further: taking k+1 is
                            // a step down, an insertion, and taking k-1 is a step right, a
                            // removal.
                            if (k == -d || (k != d && forward[max + k - 1] < forward[max + k + 1])) {
                                x = forward[max + k + 1];
                                removal = false;
                            } else {
                                x = forward[max + k - 1] + 1;
                                removal = true;
                            }
                            int y = x - k;
                            // Follows the diagonal while the items match; this run of matches is
                            // the snake.
                            while (x < oldLength && y < newLength && diffCallback.areItemsTheSame(oldStart + x, newStart + y)) {
                                x++;
                                y++;
                            }
                            forward[max + k] = x;
                            // Overlap with the backward path on the same diagonal ends the search,
                            // and the snake runs from the backward x to this forward x. In the
                            // example, at d=1 and k=1 the forward path reaches x=3 while
                            // backward[7] is 2, which yields C at old 2 and new 1, size 1, with
                            // removal set.
                            if (checkInForward && k >= delta - d + 1 && k <= delta + d - 1) {
                                int backwardX = backward[max + k];
                                if (x >= backwardX) {
                                    snake = new DiffUtil.Snake();
                                    snake.x = backwardX;
                                    snake.y = backwardX - k;
                                    snake.size = x - backwardX;
                                    snake.removal = removal;
                                    snake.reverse = false;
                                    break search;
                                }
                            }
                        }
                        // The backward pass mirrors the forward one from the ends of the range: it
                        // walks diagonals shifted by delta and slides back while the preceding
                        // items match.
                        for (int k = -d; k <= d; k += 2) {
                            int backwardK = k + delta;
                            int x;
                            boolean removal;
                            if (backwardK == d + delta || (backwardK != -d + delta && backward[max + backwardK - 1] < backward[max + backwardK + 1])) {
                                x = backward[max + backwardK - 1];
                                removal = false;
                            } else {
                                x = backward[max + backwardK + 1] - 1;
                                removal = true;
                            }
                            int y = x - backwardK;
                            while (x > 0 && y > 0 && diffCallback.areItemsTheSame(oldStart + x - 1, newStart + y - 1)) {
                                x--;
                                y--;
                            }
                            backward[max + backwardK] = x;
                            // With an even delta overlap is tested here, and the snake is marked
                            // reverse because it was found walking backwards.
                            if (!checkInForward && backwardK >= -d && backwardK <= d) {
                                int forwardX = forward[max + backwardK];
                                if (forwardX >= x) {
                                    snake = new DiffUtil.Snake();
                                    snake.x = x;
                                    snake.y = x - backwardK;
                                    snake.size = forwardX - x;
                                    snake.removal = removal;
                                    snake.reverse = true;
                                    break search;
                                }
                            }
                        }
                    }
                    // Running through maxD rounds without the paths meeting throws; otherwise the
                    // loop only exits through break search.
                    throw new IllegalStateException("DiffUtil hit an unexpected case while trying to calculate the optimal path. Please make sure your data is not changing during the diff calculation.");
                }
                snake = null;
            }
            if (snake != null) {
                // A zero-length snake still splits the range but is not kept for dispatch.
                if (snake.size > 0) {
                    snakes.add(snake);
                }
                // The snake was found in coordinates relative to the range; adding the range
                // starts turns it into absolute positions in oldList and newList.
                snake.x += range.oldListStart;
                snake.y += range.newListStart;
                DiffUtil.Range left;
                if (recycledRanges.isEmpty()) {
                    left = new DiffUtil.Range();
                } else {
                    left = recycledRanges.remove(recycledRanges.size() - 1);
                }
                left.oldListStart = range.oldListStart;
                left.newListStart = range.newListStart;
                // The left range ends at the snake, one item short on the side of the single step
                // taken just before a forward snake. In the example it becomes old 0..1 and new
                // 0..1, which leaves out B.
                if (snake.reverse) {
                    left.oldListEnd = snake.x;
                    left.newListEnd = snake.y;
                } else if (snake.removal) {
                    left.oldListEnd = snake.x - 1;
                    left.newListEnd = snake.y;
                } else {
                    left.oldListEnd = snake.x;
                    left.newListEnd = snake.y - 1;
                }
                ranges.add(left);
                // The right range starts after the snake, and for a reverse snake it also skips
                // the single step taken after it. In the example it becomes old 3..3 and new 2..2,
                // which is empty and is recycled when it is popped.
                if (snake.reverse) {
                    if (snake.removal) {
                        range.oldListStart = snake.x + snake.size + 1;
                        range.newListStart = snake.y + snake.size;
                    } else {
                        range.oldListStart = snake.x + snake.size;
                        range.newListStart = snake.y + snake.size + 1;
                    }
                } else {
                    range.oldListStart = snake.x + snake.size;
                    range.newListStart = snake.y + snake.size;
                }
                // The popped range object is reused as the right half and pushed after left, so it
                // is processed next.
                ranges.add(range);
            } else {
                recycledRanges.add(range);
            }
        }
        // The dispatch loop below walks snakes from last index to first, so it depends on this
        // ordering.
        Collections.sort(snakes, DiffUtil.SNAKE_COMPARATOR);
        // the search arrays are reused as the item status arrays of the diff result
        Recorder.SetupVideoTask diffResult = new Recorder.SetupVideoTask(diffCallback, snakes, forward, backward);
        // Event sink for the batching callback: window starts as the empty list this method
        // returns, animator carries the field id, and the three iterators expose the deleted,
        // inserted and changed rows gathered earlier.
        NavigationBarSystemState updates = new NavigationBarSystemState();
        updates.window = new ArrayList<>();
        updates.animator = fieldId;
        oldList.iterator();
        newList.iterator();
        updates.navBar = deletedItems.iterator();
        updates.contrastEnforcer = insertedItems.iterator();
        updates.windowInsetsController = changedItems.iterator();
        // detectMoves, currentNewPosition and currentOldPosition start from the diff result's
        // mIsFailedRetryCanceled, mRetryCount and mMaxRetryCount; the walk below lowers both
        // positions snake by snake.
        boolean detectMoves = diffResult.mIsFailedRetryCanceled;
        BatchingListUpdateCallback batchingCallback = new BatchingListUpdateCallback(updates);
        ArrayList<DiffUtil.PostponedUpdate> postponedUpdates = new ArrayList<>();
        int currentNewPosition = diffResult.mRetryCount;
        int currentOldPosition = diffResult.mMaxRetryCount;
        // dispatch the updates from the end of the lists to the start
        for (int snakeIndex = snakes.size() - 1; snakeIndex >= 0; snakeIndex--) {
            DiffUtil.Snake snake = snakes.get(snakeIndex);
            int snakeSize = snake.size;
            int endX = snake.x + snakeSize;
            int endY = snake.y + snakeSize;
            if (endX < currentOldPosition) {
                int count = currentOldPosition - endX;
                // Without move detection the whole removed gap goes out as one event.
                if (!detectMoves) {
                    batchingCallback.onRemoved(endX, count);
                } else {
                    for (int offset = count - 1; offset >= 0; offset--) {
                        int pos = endX + offset;
                        // forward now holds one status per old item: the low five bits are a flag,
                        // and the bits above them are passed to removePostponedUpdate.
                        int status = forward[pos];
                        int flag = status & 0x1f;
                        if (flag != 0) {
                            // Flag 16 records the position in postponedUpdates; flags 4 and 8 take
                            // the matching postponed entry and report a move, with 4 also
                            // reporting a change. Any other non-zero flag throws.
                            if (flag != 4 && flag != 8) {
                                if (flag != 16) {
                                    throw new IllegalStateException("unknown flag for pos " + pos + " " + Long.toBinaryString(flag));
                                }
                                postponedUpdates.add(new DiffUtil.PostponedUpdate(pos, pos, true));
                            } else {
                                DiffUtil.PostponedUpdate update = Recorder.SetupVideoTask.removePostponedUpdate(status >> 5, postponedUpdates, false);
                                batchingCallback.onMoved(pos, update.currentPos - 1);
                                if (flag == 4) {
                                    batchingCallback.onChanged(update.currentPos - 1, 1);
                                }
                            }
                        } else {
                            // An unflagged item is a plain removal, and every postponed entry's
                            // current position drops by one to follow it.
                            batchingCallback.onRemoved(pos, 1);
                            for (DiffUtil.PostponedUpdate update : postponedUpdates) {
                                update.currentPos--;
                            }
                        }
                    }
                }
            }
            if (endY < currentNewPosition) {
                int count = currentNewPosition - endY;
                if (!detectMoves) {
                    batchingCallback.onInserted(endX, count);
                } else {
                    for (int offset = count - 1; offset >= 0; offset--) {
                        // New-item statuses come from the diff result's mRetryFuture array and use
                        // the same flag layout; every insertion or move lands at endX.
                        int[] newItemStatuses = (int[]) diffResult.mRetryFuture;
                        int pos = endY + offset;
                        int status = newItemStatuses[pos];
                        int flag = status & 0x1f;
                        if (flag != 0) {
                            if (flag != 4 && flag != 8) {
                                if (flag != 16) {
                                    throw new IllegalStateException("unknown flag for pos " + pos + " " + Long.toBinaryString(flag));
                                }
                                postponedUpdates.add(new DiffUtil.PostponedUpdate(pos, endX, false));
                            } else {
                                batchingCallback.onMoved(Recorder.SetupVideoTask.removePostponedUpdate(status >> 5, postponedUpdates, true).currentPos, endX);
                                if (flag == 4) {
                                    batchingCallback.onChanged(endX, 1);
                                }
                            }
                        } else {
                            // After a plain insertion, each postponed entry's current position
                            // rises by one.
                            batchingCallback.onInserted(endX, 1);
                            for (DiffUtil.PostponedUpdate update : postponedUpdates) {
                                update.currentPos++;
                            }
                        }
                    }
                }
            }
            // Inside a snake the items match. Only those whose status flag is 2 are reported as
            // changed, and then both positions move to the snake's start for the next, earlier
            // snake.
            currentOldPosition = snake.x;
            for (int offset = snakeSize - 1; offset >= 0; offset--) {
                int pos = currentOldPosition + offset;
                if ((forward[pos] & 0x1f) == 2) {
                    batchingCallback.onChanged(pos, 1);
                }
            }
            currentNewPosition = snake.y;
        }
        // Sends the event the batching callback is still holding before the list is returned.
        batchingCallback.dispatchLastEvent();
        return (ArrayList) updates.window;
    }

    /**
     * Collects the field-level changes of one record from field rows that carry a marker. The
     * marker's ordinal is mapped through the switch table of LocalChangesRepository$1. Case 1
     * yields one ChangeDto per changed value with the value attached, case 2 one ChangeDto per
     * value without it, and any other case the list diff from getListChanges.
     */
    public ArrayList getRecordChangesList(String collectionId, String recordId) {
        ArrayList changes = new ArrayList();
        String[] selectionArgs = {collectionId, recordId};
        FieldCursor cursor = new FieldCursor(select("field", "internal_change_type is not null  AND collection_id =?  AND record_id =? ", selectionArgs));
        try {
            if (cursor.moveToFirst()) {
                do {
                    int[] switchMap = LocalChangesRepository$1.$SwitchMap$com$yandex$datasync$internal$model$FieldChangeType;
                    String changeType = cursor.getString(cursor.changeTypeIndex);
                    int changeCase = switchMap[(TextUtils.isEmpty(changeType) ? null : FieldChangeType.valueOf(changeType)).ordinal()];
                    int fieldIdIndex = cursor.fieldIdIndex;
                    switch (changeCase) {
                        case 1: {
                            // getValueDto looks the field up again by its public ids; it returns
                            // nothing when the root is a LIST whose marker is neither SET nor
                            // DELETE.
                            ArrayList values = getValueDto(collectionId, recordId, cursor.getString(fieldIdIndex));
                            for (Object value : values) {
                                ChangeDto changeDto = new ChangeDto(cursor);
                                changeDto.setValue((ValueDto) value);
                                changes.add(changeDto);
                            }
                            break;
                        }
                        case 2: {
                            ArrayList values = getValueDto(collectionId, recordId, cursor.getString(fieldIdIndex));
                            int count = values.size();
                            for (int i = 0; i < count; i++) {
                                changes.add(new ChangeDto(cursor));
                            }
                            break;
                        }
                        default:
                            // The cursor stays on the current field row while getListChanges reads
                            // that row's internal id and field id.
                            changes.addAll(getListChanges(cursor));
                            break;
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            try {
                cursor.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        cursor.close();
        return changes;
    }

    /**
     * Builds the filter for snapshot_view: records marked DELETE are left out, and a non-empty
     * collection id adds a collection filter. The arguments follow the same order as the
     * placeholders. SQL IS NOT also lets rows with a null marker through, which != would exclude.
     */
    public RecordsDto getRecords(String collectionId) {
        String selection;
        String[] selectionArgs;
        if (!TextUtils.isEmpty(collectionId)) {
            selection = "record_internal_change_type is not ? AND record_collection_id =?";
        } else {
            selection = "record_internal_change_type is not ?";
        }
        if (TextUtils.isEmpty(collectionId)) {
            selectionArgs = TransactorAppKt.asStringArray(RecordChangeType.DELETE);
        } else {
            selectionArgs = TransactorAppKt.asStringArray(RecordChangeType.DELETE, collectionId);
        }
        RecordsDto recordsDto = new RecordsDto();
        recordsDto.setItems(getRecordsItems(selection, selectionArgs));
        return recordsDto;
    }

    /**
     * Folds the flat snapshot_view rows back into records, fields and nested list values; each row
     * yields one ValueDto. Records keep the order in which the cursor first reaches them. Fields
     * and values are found again through composite keys, so later rows of the same record or field
     * extend the objects already built.
     */
    public ArrayList getRecordsItems(String selection, String[] selectionArgs) {
        LinkedHashMap<String, RecordDto> records = new LinkedHashMap<>();
        SnapshotCursor cursor = new SnapshotCursor(select("snapshot_view", selection, selectionArgs));
        int valueIdIndex = cursor.valueIdIndex;
        int fieldInternalIdIndex = cursor.fieldIdInternalIndex;
        try {
            if (cursor.moveToFirst()) {
                // These maps live for a single call. A value key combines value id, field internal
                // id and record internal id, so equal value ids under different fields or records
                // do not collide.
                HashMap<CompositeKey, FieldDto> fields = new HashMap<>();
                HashMap<CompositeKey, ValueDto> values = new HashMap<>();
                // list items read before their parent value, keyed by the parent
                HashMap<CompositeKey, List<ValueDto>> pendingListValues = new HashMap<>();
                do {
                    String recordInternalId = cursor.getString(cursor.recordIdInternalIndex);
                    RecordDto recordDto = records.get(recordInternalId);
                    if (recordDto == null) {
                        recordDto = new RecordDto(cursor.getString(cursor.recordIdIndex), cursor.getString(cursor.collectionIdIndex), new ArrayList(), cursor.getLong(cursor.revisionIndex));
                        records.put(recordInternalId, recordDto);
                    }
                    // A field key pairs the field internal id with the record internal id.
                    CompositeKey fieldKey = new CompositeKey(cursor.getString(fieldInternalIdIndex), recordInternalId);
                    FieldDto fieldDto = fields.get(fieldKey);
                    if (fieldDto == null) {
                        fieldDto = new FieldDto(cursor.getString(cursor.fieldIdIndex));
                        recordDto.getFields().add(fieldDto);
                        fields.put(fieldKey, fieldDto);
                    }
                    CompositeKey valueKey = new CompositeKey(Long.valueOf(cursor.getLong(valueIdIndex)), cursor.getString(fieldInternalIdIndex), recordInternalId);
                    String type = cursor.getString(cursor.typeIndex);
                    String valueChangeType = cursor.getString(cursor.valueChangeTypeIndex);
                    // A missing type becomes Datatype.NULL and an empty value marker becomes null.
                    // Children already waiting under this value's key are handed to the new
                    // ValueDto.
                    ValueDto valueDto = new ValueDto(type == null ? Datatype.NULL : Datatype.valueOf(type), cursor.getString(cursor.valueIndex), cursor.getLong(valueIdIndex), cursor.getInt(cursor.listPositionIndex), cursor.getInt(cursor.listPositionOriginalIndex), TextUtils.isEmpty(valueChangeType) ? null : FieldChangeType.valueOf(valueChangeType), pendingListValues.get(valueKey));
                    values.put(valueKey, valueDto);
                    long parentId = cursor.getLong(cursor.parentIndex);
                    // parent_id -1 marks the field's root value; any other value is a list item
                    // under another value row.
                    if (-1L == parentId) {
                        fieldDto.setValue(valueDto);
                    } else {
                        CompositeKey parentKey = new CompositeKey(Long.valueOf(parentId), cursor.getString(fieldInternalIdIndex), recordInternalId);
                        ValueDto parentValue = values.get(parentKey);
                        // The parent row has not been read yet, so the child is added to the
                        // waiting list under the parent's key, which the parent's ValueDto
                        // constructor receives later.
                        if (parentValue == null) {
                            List<ValueDto> pending = pendingListValues.get(parentKey);
                            if (pending == null) {
                                pending = new ArrayList<>();
                            }
                            pending.add(valueDto);
                            pendingListValues.put(parentKey, pending);
                        } else {
                            // The parent is already built, so the child is appended straight to
                            // its list values, in cursor order.
                            parentValue.getListValues().add(valueDto);
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            try {
                cursor.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        cursor.close();
        // The result lists the records in first-seen order.
        return new ArrayList<>(records.values());
    }

    /**
     * Returns a field's changed root value, with list children attached, looked up by public ids.
     * A missing field yields -1 and an empty result. The first changed root row decides: a
     * non-LIST value is always returned, while a LIST is returned only when its marker is SET or
     * DELETE, so lists marked by item-level edits give an empty result.
     */
    public ArrayList getValueDto(String collectionId, String recordId, String fieldId) {
        ArrayList values = new ArrayList();
        long internalFieldId = getInternalFieldId(collectionId, recordId, fieldId);
        Long rootParentId = -1L;
        String[] selectionArgs = TransactorAppKt.asStringArray(internalFieldId, rootParentId);
        ValueCursor cursor = new ValueCursor(select("value", "internal_field_id =?  AND parent_id =?  AND internal_change_type is not null ", selectionArgs));
        int changeTypeIndex = cursor.changeTypeIndex;
        try {
            if (cursor.moveToFirst()) {
                Datatype type = Datatype.valueOf(cursor.getString(cursor.typeIndex));
                Datatype datatype = Datatype.LIST;
                if (datatype == type) {
                    FieldChangeType fieldChangeType = FieldChangeType.SET;
                    if (fieldChangeType != (!TextUtils.isEmpty(cursor.getString(changeTypeIndex)) ? FieldChangeType.valueOf(cursor.getString(changeTypeIndex)) : null)) {
                        FieldChangeType fieldChangeType2 = FieldChangeType.DELETE;
                        if (fieldChangeType2 == (!TextUtils.isEmpty(cursor.getString(changeTypeIndex)) ? FieldChangeType.valueOf(cursor.getString(changeTypeIndex)) : null)) {
                            // The rows are read again through getValueDto(String[], long), which
                            // applies the list_position order and attaches children.
                            values.addAll(getValueDto(TransactorAppKt.asStringArray(Long.valueOf(internalFieldId), rootParentId), internalFieldId));
                        }
                    } else {
                        values.addAll(getValueDto(TransactorAppKt.asStringArray(Long.valueOf(internalFieldId), rootParentId), internalFieldId));
                    }
                } else {
                    values.addAll(getValueDto(TransactorAppKt.asStringArray(Long.valueOf(internalFieldId), rootParentId), internalFieldId));
                }
            }
        } catch (Throwable e) {
            try {
                cursor.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        cursor.close();
        return values;
    }

    /**
     * Reads every child of one parent under a field, whatever its change marker. No order clause
     * is given, and nested LIST children are not expanded here.
     */
    public ArrayList getValueList(long fieldId, long parentId) {
        ArrayList values = new ArrayList();
        String[] selectionArgs = TransactorAppKt.asStringArray(fieldId, parentId);
        ValueCursor cursor = new ValueCursor(select("value", "internal_field_id =?  AND parent_id =? ", selectionArgs));
        try {
            if (cursor.moveToFirst()) {
                do {
                    values.add(new ValueDto(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            try {
                cursor.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        cursor.close();
        return values;
    }

    /**
     * Stamps the field's root value row with the given change type. Example: a LIST root marked
     * SET and then stamped LIST_ITEM_DELETE here makes getValueDto(String, String, String) return
     * nothing for that field afterwards.
     */
    public void markParentItem(FieldChangeType fieldChangeType, long internalFieldId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("internal_change_type", fieldChangeType.name());
        update("value", contentValues, "internal_field_id =?  AND parent_id =? ", TransactorAppKt.asStringArray(internalFieldId, -1L));
    }

    /**
     * Writes a whole snapshot inside one transaction, so its records, fields and values are
     * committed together when setTransactionSuccessful and endTransaction run.
     */
    public void save(SnapshotResponse snapshot) {
        Logger logger = (Logger) this.backupSnapshotRepository;
        logger.debug("Snapshot saving started");
        long nanoTime = System.nanoTime();
        SQLiteDatabaseWrapper databaseWrapper = (SQLiteDatabaseWrapper) this.parser;
        databaseWrapper.beginTransaction();
        // A snapshot without records still opens and commits an empty transaction.
        if (snapshot.getRecords() != null) {
            saveRecords(snapshot.getRecords());
        }
        databaseWrapper.setTransactionSuccessful();
        databaseWrapper.endTransaction();
        logger.debug("Snapshot saving ended (" + Logger.msSpentFrom(nanoTime) + "ms)");
    }

    /**
     * Applies one record's local change: the record row is inserted or marked, then each field
     * change is applied to the field and value rows. Nothing happens when the collection id,
     * record id or record change type is missing.
     */
    public void saveChanges(ChangesDto changes) {
        SQLiteDatabaseWrapper databaseWrapper = (SQLiteDatabaseWrapper) this.parser;
        String collectionId = changes.getCollectionId();
        String recordId = changes.getRecordId();
        RecordChangeType changeType = changes.getChangeType();
        List<ChangeDto> changeList = changes.getChangeList();
        if (!TextUtils.isEmpty(collectionId) && !TextUtils.isEmpty(recordId) && changeType != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("internal_change_type", changeType.name());
            // INSERT and SET add a new record row carrying the marker; UPDATE and DELETE only
            // stamp the marker on the existing row.
            switch (changeType) {
                case INSERT:
                case SET:
                    contentValues.put("collection_id", collectionId);
                    contentValues.put("record_id", recordId);
                    databaseWrapper.insert(contentValues, "record");
                    break;
                case UPDATE:
                case DELETE:
                    update("record", contentValues, "collection_id =?  AND record_id =? ", new String[]{collectionId, recordId});
                    break;
                default:
                    break;
            }
            for (ChangeDto changeDto : changeList) {
                String fieldId = changeDto.getFieldId();
                FieldChangeType fieldChangeType = changeDto.getChangeType();
                // Changes without a type or a field id are skipped.
                if (fieldChangeType != null && fieldId != null) {
                    ContentValues fieldValues = new ContentValues();
                    fieldValues.put("internal_change_type", fieldChangeType.name());
                    String[] selectionArgs = {collectionId, recordId, fieldId};
                    int[] switchMap = LocalChangesRepository$1.$SwitchMap$com$yandex$datasync$internal$model$FieldChangeType;
                    // Shapes the field row by the case that the LocalChangesRepository$1 table
                    // gives for the ordinal. Case 1 inserts a new field row, cases 2 to 6 stamp
                    // the marker on the existing row, and other cases leave it alone.
                    switch (switchMap[fieldChangeType.ordinal()]) {
                        case 1:
                            fieldValues.put("collection_id", collectionId);
                            fieldValues.put("record_id", recordId);
                            fieldValues.put("field_id", fieldId);
                            databaseWrapper.insert(fieldValues, "field");
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            update("field", fieldValues, "collection_id =?  AND record_id =?  AND field_id =? ", selectionArgs);
                            break;
                        default:
                            break;
                    }
                    // The internal id is read after the field row is written, so a field inserted
                    // just above is found; it is -1 if no row exists.
                    long internalFieldId = getInternalFieldId(collectionId, recordId, fieldId);
                    switch (switchMap[fieldChangeType.ordinal()]) {
                        // Case 1 writes the whole value tree as a root row, with parent -1 and
                        // position -1, through the companion repository's saveValue.
                        case 1: {
                            ValueDto value = changeDto.getValue();
                            if (value != null) {
                                ((BackupRepository) this.backupSnapshotRepository).saveValue(value, fieldChangeType, internalFieldId, -1L, -1L, false);
                            }
                            continue;
                        }
                        // Case 2 marks every value row of the field, list items included, as
                        // DELETE without removing any.
                        case 2: {
                            ContentValues deleteValues = new ContentValues();
                            deleteValues.put("internal_change_type", FieldChangeType.DELETE.name());
                            update("value", deleteValues, "internal_field_id =? ", TransactorAppKt.asStringArray(internalFieldId));
                            continue;
                        }
                        // Case 3 marks the item at the given position as LIST_ITEM_DELETE and then
                        // stamps the root with the same change type.
                        case 3: {
                            int listItem = changeDto.getListItem();
                            ContentValues deleteValues = new ContentValues();
                            deleteValues.put("internal_change_type", FieldChangeType.LIST_ITEM_DELETE.name());
                            update("value", deleteValues, "internal_field_id =?  AND list_position =? ", TransactorAppKt.asStringArray(internalFieldId, listItem));
                            markParentItem(fieldChangeType, internalFieldId);
                            continue;
                        }
                        // Case 4 deletes the item at that position and then continues to the
                        // shared insertion below; case 5 goes there directly.
                        case 4: {
                            long listItem = changeDto.getListItem();
                            delete("value", "internal_field_id =?  AND list_position =? ", TransactorAppKt.asStringArray(internalFieldId, listItem));
                            break;
                        }
                        case 5:
                            break;
                        // Case 6 rewrites list_position to the destination and sets the marker
                        // through value_view, then stamps the root.
                        case 6: {
                            long listItem = changeDto.getListItem();
                            long listItemDest = changeDto.getListItemDest();
                            FieldChangeType moveChangeType = changeDto.getChangeType();
                            String[] moveArgs = TransactorAppKt.asStringArray(internalFieldId, listItem);
                            if (moveChangeType != null) {
                                ContentValues moveValues = new ContentValues();
                                moveValues.put("list_position", Long.valueOf(listItemDest));
                                moveValues.put("internal_change_type", moveChangeType.name());
                                update("value_view", moveValues, "parent_id =?  AND list_position =? ", moveArgs);
                            }
                            markParentItem(fieldChangeType, internalFieldId);
                            continue;
                        }
                        default:
                            continue;
                    }
                    // The first value row of the field supplies the parent id for the new item;
                    // with no rows the parent is -1.
                    ValueCursor valueCursor = new ValueCursor(select("value", "internal_field_id =? ", TransactorAppKt.asStringArray(internalFieldId)));
                    long parentId;
                    try {
                        parentId = valueCursor.moveToFirst() ? valueCursor.getLong(valueCursor.idIndex) : -1L;
                    } catch (Throwable e) {
                        try {
                            valueCursor.close();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    valueCursor.close();
                    // isInsert is false only for LIST_ITEM_SET, so that type writes in place while
                    // every other type shifts later siblings up first.
                    boolean isInsert = changeDto.getChangeType() != FieldChangeType.LIST_ITEM_SET;
                    ValueDto value = changeDto.getValue();
                    if (value != null) {
                        ((BackupRepository) this.backupSnapshotRepository).saveValue(value, changeDto.getChangeType(), internalFieldId, parentId, changeDto.getListItem(), isInsert);
                    }
                    // The root is stamped after the item is written.
                    markParentItem(fieldChangeType, internalFieldId);
                }
            }
        }
    }

    /**
     * Inserts a field row, then its value tree. The id returned by the field insert becomes
     * internal_field_id for every value row, and the change type is null, so the value rows get no
     * marker.
     */
    public void saveField(String collectionId, String recordId, String fieldId, ValueDto valueDto) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("record_id", recordId);
        contentValues.put("collection_id", collectionId);
        contentValues.put("field_id", fieldId);
        saveValue(valueDto, null, ((SQLiteDatabaseWrapper) this.parser).insert(contentValues, "field"), -1L, -1L, false);
    }

    /**
     * Record rows written here carry the revision and no change marker.
     */
    public void saveRecord(long revision, String collectionId, String recordId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("collection_id", collectionId);
        contentValues.put("record_id", recordId);
        contentValues.put("revision", Long.valueOf(revision));
        ((SQLiteDatabaseWrapper) this.parser).insert(contentValues, "record");
    }

    /**
     * Records missing a collection or record id are skipped entirely, and so are fields with an
     * empty id or no value.
     */
    public void saveRecords(RecordsDto records) {
        for (RecordDto recordDto : records.getItems()) {
            String collectionId = recordDto.getCollectionId();
            String recordId = recordDto.getRecordId();
            if (!(recordId == null || collectionId == null)) {
                saveRecord(recordDto.getRevision(), collectionId, recordId);
                for (FieldDto fieldDto : recordDto.getFields()) {
                    String fieldId = fieldDto.getFieldId();
                    ValueDto value = fieldDto.getValue();
                    if (!(value == null || TextUtils.isEmpty(fieldId))) {
                        saveField(collectionId, recordId, fieldId, value);
                    }
                }
            }
        }
    }

    /**
     * Inserts one value row and, for a LIST, its children recursively: each child gets the new
     * row's id as parent and its index as position, and inherits fieldChangeType and isInsert.
     * list_position and list_position_original start equal, so a freshly saved item sits at the
     * same index in both lists that getListChanges builds. Example: a root LIST [x, y] gives a row
     * at parent -1 and position -1, then x at 0 and y at 1 under that row's id.
     */
    public void saveValue(ValueDto valueDto, FieldChangeType fieldChangeType, long fieldId, long parentId, long positionItem, boolean isInsert) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("internal_field_id", Long.valueOf(fieldId));
        contentValues.put("type", String.valueOf(valueDto.getType()));
        contentValues.put("value", valueDto.toStringValue());
        contentValues.put("parent_id", Long.valueOf(parentId));
        contentValues.put("list_position", Long.valueOf(positionItem));
        contentValues.put("list_position_original", Long.valueOf(positionItem));
        if (fieldChangeType != null) {
            contentValues.put("internal_change_type", fieldChangeType.name());
        }
        SQLiteDatabaseWrapper databaseWrapper = (SQLiteDatabaseWrapper) this.parser;
        long insert;
        // The shift must run before the insert, or the new row itself would match the condition
        // and be moved. Example: inserting at 1 into items at 0, 1 and 2 moves 1 and 2 to 2 and 3.
        if (isInsert) {
            // shift the following items of the same list to make room for the new one
            databaseWrapper.database.execSQL(" UPDATE value SET list_position = list_position +1  WHERE (? <= list_position AND ? = parent_id);",
                    new Object[]{contentValues.get("list_position"), contentValues.get("parent_id")});
            insert = databaseWrapper.insert(contentValues, "value");
        } else {
            insert = databaseWrapper.insert(contentValues, "value");
        }
        // Children of a new list are inserted in index order, so each shift only meets earlier
        // children, which sit below the position being written.
        if (Datatype.LIST == valueDto.getType()) {
            List<ValueDto> listValues = valueDto.getListValues();
            int size = listValues.size();
            for (int i = 0; i < size; i++) {
                saveValue(listValues.get(i), fieldChangeType, fieldId, insert, (long) i, isInsert);
            }
        }
    }

    /**
     * Copies revision, database id and the creation and modification times from the database's
     * DatabasesRepository entry into the snapshot.
     */
    public void setupSnapshotAdditionalInformation(SnapshotResponse snapshot) throws NotSyncedException {
        DatabasesRepository databasesRepository = (DatabasesRepository) this.snapshotRepository;
        // A null snapshotRepository, as in the single-argument constructor, ends in the
        // IllegalStateException at the bottom.
        if (databasesRepository != null) {
            String databaseId = ((SQLiteDatabaseWrapper) this.parser).databaseId;
            // An empty database id on the wrapper is rejected with IllegalStateException.
            if (!TextUtils.isEmpty(databaseId)) {
                DatabaseDto databaseDto = databasesRepository.get(databaseId);
                // No entry for this database id is reported as NotSyncedException.
                if (databaseDto == null) {
                    throw new NotSyncedException("database " + databaseId + " not synced yet");
                }
                snapshot.setRevision(databaseDto.getRevision());
                snapshot.setDatabaseId(databaseDto.getDatabaseId());
                snapshot.setCreated(databaseDto.getCreated());
                snapshot.setModified(databaseDto.getModified());
                return;
            }
            throw new IllegalStateException("database id can't be null");
        }
        throw new IllegalStateException("Invalid initialization of SnapshotRepository");
    }
}
