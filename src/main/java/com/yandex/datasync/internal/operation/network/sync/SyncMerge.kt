package com.yandex.datasync.internal.operation.network.sync

import android.text.TextUtils
import androidx.room.asStringArray
import com.yandex.datasync.MergeAtomSize
import com.yandex.datasync.MergeWinner
import com.yandex.datasync.YDSContext
import com.yandex.datasync.internal.api.Api
import com.yandex.datasync.internal.database.DatabaseManager
import com.yandex.datasync.internal.database.repository.BackupRepository
import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper
import com.yandex.datasync.internal.logging.Logger as DatasyncLogger
import com.yandex.datasync.internal.model.response.DeltasResponse
import com.yandex.datasync.internal.model.response.RecordsDto
import com.yandex.datasync.internal.model.response.SnapshotResponse
import com.yandex.datasync.internal.operation.network.sync.merge.AcceptMineValueMergeStrategy
import com.yandex.datasync.internal.operation.network.sync.merge.RecordIdHolder
import com.yandex.iot.js.AbstractJsHandler
import com.yandex.payment.sdk.ui.logic.CardInputViewController

// Moved unchanged out of the merged com.yandex.iot.js.AbstractJsHandler (the sync strategies' merge).

/**
 * Builds a merge strategy from the controller's merge settings, saves the remote snapshot or
 * deltas, and returns what postLocalChanges or postLocalRecordChanges gives back. A null
 * MergeAtomSize or MergeWinner, or any pair not in the table below, throws
 * IllegalStateException before anything is saved.
 */
fun AbstractJsHandler.merge(controller: CardInputViewController): Long {
    val logger = parser as com.yandex.datasync.internal.logging.Logger
    val mergeAtomSize = controller.maskedCardNumberListener as MergeAtomSize?
        ?: throw IllegalStateException("Invalid MergeAtomSize")
    val mergeWinner = controller.onStateChangeListener as MergeWinner?
        ?: throw IllegalStateException("Invalid MergeWinner")
    // Strategy types by pair: VALUE/MINE 0, COLLECTION/MINE 1, RECORD/MINE 2,
    // COLLECTION/THEIRS 3, RECORD/THEIRS 4, VALUE/THEIRS 5.
    val strategyType = when (mergeAtomSize) {
        MergeAtomSize.COLLECTION -> when (mergeWinner) {
            MergeWinner.MINE -> 1
            MergeWinner.THEIRS -> 3
            else -> throw IllegalStateException("Can't select merge strategy")
        }
        MergeAtomSize.RECORD -> when (mergeWinner) {
            MergeWinner.MINE -> 2
            MergeWinner.THEIRS -> 4
            else -> throw IllegalStateException("Can't select merge strategy")
        }
        MergeAtomSize.VALUE -> when (mergeWinner) {
            MergeWinner.MINE -> 0
            MergeWinner.THEIRS -> 5
            else -> throw IllegalStateException("Can't select merge strategy")
        }
        else -> throw IllegalStateException("Can't select merge strategy")
    }
    val strategy = AcceptMineValueMergeStrategy(
        controller.binding as YDSContext?,
        controller.state as String?,
        controller.animationDuration,
        controller.expirationDateUi as DatabaseManager?,
        controller.cardNumberUi as Api?,
        controller.cvnUi as SnapshotResponse?,
        controller.cardPaymentSystemListener as DeltasResponse?,
        controller.inputEventListener as SnapshotResponse?,
        controller.saveCardOnPayment,
        strategyType
    )
    // Start time for the duration reported in the closing debug line.
    val startTime = System.nanoTime()
    logger.debug("start: $strategy")
    val postLocalChanges: Long = when (strategy.classId) {
        0 -> {
            val snapshotRepository = strategy.getSnapshotRepository()
            val changesRepository = strategy.getChangesRepository()
            val localChanges = strategy.getLocalChangesRepository().getAll()
            val newCollectionsSnapshot = strategy.newCollectionsSnapshot
            var revision: Long
            // The starting revision comes from the new collections snapshot when one exists,
            // otherwise from baseRevision. A delta or snapshot response saved later overrides
            // it.
            if (newCollectionsSnapshot != null) {
                snapshotRepository.save(newCollectionsSnapshot)
                revision = newCollectionsSnapshot.revision
            } else {
                revision = strategy.baseRevision
            }
            val deltasResponse = strategy.deltasResponse
            // A delta response takes precedence: the snapshot response is only looked at when
            // there is no delta.
            if (deltasResponse != null) {
                changesRepository.save(deltasResponse)
                revision = deltasResponse.revision
            } else {
                val snapshotResponse = strategy.snapshotResponse
                if (snapshotResponse != null) {
                    snapshotRepository.save(snapshotResponse)
                    revision = snapshotResponse.revision
                }
            }
            strategy.postLocalChanges(changesRepository, localChanges, revision)
        }
        1 -> {
            val snapshotRepository = strategy.getSnapshotRepository()
            val localChangesRepository = strategy.getLocalChangesRepository()
            val changesRepository = strategy.getChangesRepository()
            val newCollectionsSnapshot = strategy.newCollectionsSnapshot
            val revision: Long
            if (newCollectionsSnapshot != null) {
                snapshotRepository.save(newCollectionsSnapshot)
                revision = newCollectionsSnapshot.revision
            } else {
                revision = strategy.baseRevision
            }
            val localChanges = localChangesRepository.getAll()
            val deltasResponse = strategy.deltasResponse
            if (deltasResponse != null) {
                // A remote change is dropped when local changes touch the same collection, so
                // local edits win for that whole collection. Removing through the iterator
                // edits deltasResponse itself, so the saved delta no longer holds those
                // changes.
                val localCollectionIds = AcceptMineValueMergeStrategy.convertChangesDtoToMap(localChanges)
                val conflictedCollectionIds = HashSet<String>()
                for (item in deltasResponse.items) {
                    val iterator = item.changes.iterator()
                    while (iterator.hasNext()) {
                        val collectionId = iterator.next().collectionId
                        // An empty or null collection id cannot be matched against local
                        // changes, so the whole merge is aborted.
                        if (TextUtils.isEmpty(collectionId)) {
                            throw IllegalStateException("collection id cant be null")
                        }
                        if (localCollectionIds.contains(collectionId)) {
                            iterator.remove()
                            conflictedCollectionIds.add(collectionId)
                        }
                    }
                }
                changesRepository.save(deltasResponse)
                // Reads back the stored records of the conflicted collections after the
                // filtered delta is saved. They are posted together with the local changes.
                val recordsToSet = AcceptMineValueMergeStrategy.getRecordsToSet(
                    snapshotRepository,
                    conflictedCollectionIds
                )
                changesRepository.save(deltasResponse)
                strategy.postLocalChanges(changesRepository, recordsToSet, localChanges, deltasResponse.revision)
            } else {
                val snapshotResponse = strategy.snapshotResponse
                if (snapshotResponse != null) {
                    val conflictedCollectionIds = HashSet<String>()
                    // Same filtering as the delta path, applied to snapshot records. Rejected
                    // records are removed from snapshotResponse.records in place before it is
                    // saved.
                    val localCollectionIds = AcceptMineValueMergeStrategy.convertChangesDtoToMap(localChanges)
                    val records = snapshotResponse.records
                    if (records != null) {
                        val iterator = records.items.iterator()
                        while (iterator.hasNext()) {
                            val collectionId = iterator.next().collectionId
                            if (TextUtils.isEmpty(collectionId)) {
                                throw IllegalStateException("colelction id cant be null")
                            }
                            if (localCollectionIds.contains(collectionId)) {
                                iterator.remove()
                                conflictedCollectionIds.add(collectionId)
                            }
                        }
                    }
                    snapshotRepository.save(snapshotResponse)
                    val recordsToSet = AcceptMineValueMergeStrategy.getRecordsToSet(
                        snapshotRepository,
                        conflictedCollectionIds
                    )
                    snapshotRepository.save(snapshotResponse)
                    strategy.postLocalChanges(
                        changesRepository,
                        recordsToSet,
                        localChanges,
                        snapshotResponse.revision
                    )
                } else {
                    strategy.postLocalChanges(changesRepository, localChanges, revision)
                }
            }
        }
        2 -> {
            val snapshotRepository = strategy.getSnapshotRepository()
            val localChangesRepository = strategy.getLocalChangesRepository()
            val changesRepository = strategy.getChangesRepository()
            val newCollectionsSnapshot = strategy.newCollectionsSnapshot
            val revision: Long
            if (newCollectionsSnapshot != null) {
                snapshotRepository.save(newCollectionsSnapshot)
                revision = newCollectionsSnapshot.revision
            } else {
                revision = strategy.baseRevision
            }
            val localChanges = localChangesRepository.getAll()
            val deltasResponse = strategy.deltasResponse
            if (deltasResponse != null) {
                // Record-level variant: conflicts are keyed on the (collection id, record id)
                // pair, so other records of a locally edited collection still take the remote
                // value.
                val localRecords = AcceptMineValueMergeStrategy.convertChangesDtoToRecordMap(localChanges)
                val conflictedRecords = HashSet<RecordIdHolder>()
                for (item in deltasResponse.items) {
                    val iterator = item.changes.iterator()
                    while (iterator.hasNext()) {
                        val change = iterator.next()
                        val collectionId = change.collectionId
                        val recordId = change.recordId
                        if (TextUtils.isEmpty(collectionId)) {
                            throw IllegalStateException("colelction id cant be null")
                        }
                        if (TextUtils.isEmpty(recordId)) {
                            throw IllegalStateException("record id cant be null")
                        }
                        // Both ids must be non-empty, because a holder missing either one
                        // could never match a local record.
                        val holder = RecordIdHolder(collectionId, recordId)
                        if (localRecords.containsKey(holder)) {
                            iterator.remove()
                            conflictedRecords.add(holder)
                        }
                    }
                }
                changesRepository.save(deltasResponse)
                val recordsToSet = AcceptMineValueMergeStrategy.getRecordsToSetByRecordId(
                    snapshotRepository,
                    conflictedRecords
                )
                changesRepository.save(deltasResponse)
                strategy.postLocalRecordChanges(
                    changesRepository,
                    recordsToSet,
                    localChanges,
                    deltasResponse.revision
                )
            } else {
                val snapshotResponse = strategy.snapshotResponse
                if (snapshotResponse != null) {
                    val conflictedRecords = HashSet<RecordIdHolder>()
                    val localRecords = AcceptMineValueMergeStrategy.convertChangesDtoToRecordMap(localChanges)
                    val records = snapshotResponse.records
                    if (records != null) {
                        val iterator = records.items.iterator()
                        while (iterator.hasNext()) {
                            val record = iterator.next()
                            val collectionId = record.collectionId
                            val recordId = record.recordId
                            if (TextUtils.isEmpty(collectionId)) {
                                throw IllegalStateException("colelction id cant be null")
                            }
                            if (TextUtils.isEmpty(recordId)) {
                                throw IllegalStateException("record id cant be null")
                            }
                            val holder = RecordIdHolder(collectionId, recordId)
                            if (localRecords.containsKey(holder)) {
                                iterator.remove()
                                conflictedRecords.add(holder)
                            }
                        }
                    }
                    snapshotRepository.save(snapshotResponse)
                    val recordsToSet = AcceptMineValueMergeStrategy.getRecordsToSetByRecordId(
                        snapshotRepository,
                        conflictedRecords
                    )
                    snapshotRepository.save(snapshotResponse)
                    strategy.postLocalRecordChanges(
                        changesRepository,
                        recordsToSet,
                        localChanges,
                        snapshotResponse.revision
                    )
                } else {
                    strategy.postLocalChanges(changesRepository, localChanges, revision)
                }
            }
        }
        3 -> {
            // Collects every collection the remote side touched. The delta is preferred, and
            // the snapshot is used only when there is no delta.
            val collectionIds = HashSet<String?>()
            val deltasResponse = strategy.deltasResponse
            val snapshotResponse = strategy.snapshotResponse
            if (deltasResponse != null) {
                for (item in deltasResponse.items) {
                    for (change in item.changes) {
                        collectionIds.add(change.collectionId)
                    }
                }
            } else if (snapshotResponse != null && snapshotResponse.records != null) {
                for (record in snapshotResponse.records.items) {
                    collectionIds.add(record.collectionId)
                }
            }
            val changesRepository = strategy.getChangesRepository()
            val localChangesRepository = strategy.getLocalChangesRepository()
            val repository = BackupRepository(
                strategy.databaseManager,
                strategy.databaseContext,
                strategy.databaseId,
                0
            )
            val snapshotRepository = strategy.getSnapshotRepository()
            val newCollectionsSnapshot = strategy.newCollectionsSnapshot
            var revision: Long
            if (newCollectionsSnapshot != null) {
                snapshotRepository.save(newCollectionsSnapshot)
                revision = newCollectionsSnapshot.revision
            } else {
                revision = strategy.baseRevision
            }
            // One RecordsDto per touched collection, read from the backup repository. These
            // are written back into the snapshot before the remote response is applied.
            val recordsList = ArrayList<RecordsDto>()
            for (collectionId in collectionIds) {
                val selectionArgs = asStringArray(collectionId)
                val records = RecordsDto()
                records.setItems(
                    (repository.snapshotRepository as BackupRepository)
                        .getRecordsItems("record_collection_id =? ", selectionArgs)
                )
                recordsList.add(records)
            }
            // The transaction is opened only when at least one collection or record was
            // gathered. With an empty set, the backup step is skipped entirely.
            if (recordsList.size > 0) {
                val database = snapshotRepository.parser as SQLiteDatabaseWrapper
                database.beginTransaction()
                for (records in recordsList) {
                    snapshotRepository.saveRecords(records)
                }
                database.setTransactionSuccessful()
                database.endTransaction()
            }
            // The remote response is saved after the backup records are written. The revision
            // passed on is the one from the response that was saved last.
            if (deltasResponse != null) {
                changesRepository.save(deltasResponse)
                revision = deltasResponse.revision
            } else if (snapshotResponse != null) {
                snapshotRepository.save(snapshotResponse)
                revision = snapshotResponse.revision
            }
            strategy.postLocalChanges(changesRepository, localChangesRepository.getAll(), revision)
        }
        4 -> {
            // Same flow as the collection branch, but keyed per record. An empty collection or
            // record id throws IllegalStateException before anything is saved.
            val recordIds = HashSet<RecordIdHolder>()
            val deltasResponse = strategy.deltasResponse
            val snapshotResponse = strategy.snapshotResponse
            if (deltasResponse != null) {
                for (item in deltasResponse.items) {
                    for (change in item.changes) {
                        val collectionId = change.collectionId
                        val recordId = change.recordId
                        if (TextUtils.isEmpty(collectionId)) {
                            throw IllegalStateException("collection id can't be null")
                        }
                        if (TextUtils.isEmpty(recordId)) {
                            throw IllegalStateException("record id can't be null")
                        }
                        recordIds.add(RecordIdHolder(collectionId, recordId))
                    }
                }
            } else if (snapshotResponse != null && snapshotResponse.records != null) {
                for (record in snapshotResponse.records.items) {
                    val collectionId = record.collectionId
                    val recordId = record.recordId
                    if (TextUtils.isEmpty(collectionId)) {
                        throw IllegalStateException("collection id can't be null")
                    }
                    if (TextUtils.isEmpty(recordId)) {
                        throw IllegalStateException("record id can't be null")
                    }
                    recordIds.add(RecordIdHolder(collectionId, recordId))
                }
            }
            val changesRepository = strategy.getChangesRepository()
            val localChangesRepository = strategy.getLocalChangesRepository()
            val repository = BackupRepository(
                strategy.databaseManager,
                strategy.databaseContext,
                strategy.databaseId,
                0
            )
            val snapshotRepository = strategy.getSnapshotRepository()
            val newCollectionsSnapshot = strategy.newCollectionsSnapshot
            var revision: Long
            if (newCollectionsSnapshot != null) {
                snapshotRepository.save(newCollectionsSnapshot)
                revision = newCollectionsSnapshot.revision
            } else {
                revision = strategy.baseRevision
            }
            val recordsList = ArrayList<RecordsDto>()
            for (holder in recordIds) {
                val selectionArgs = asStringArray(holder.collectionId, holder.recordId)
                val records = RecordsDto()
                records.setItems(
                    (repository.snapshotRepository as BackupRepository)
                        .getRecordsItems("record_collection_id =?  AND record_record_id =? ", selectionArgs)
                )
                recordsList.add(records)
            }
            if (recordsList.size > 0) {
                val database = snapshotRepository.parser as SQLiteDatabaseWrapper
                database.beginTransaction()
                for (records in recordsList) {
                    snapshotRepository.saveRecords(records)
                }
                database.setTransactionSuccessful()
                database.endTransaction()
            }
            if (deltasResponse != null) {
                changesRepository.save(deltasResponse)
                revision = deltasResponse.revision
            } else if (snapshotResponse != null) {
                snapshotRepository.save(snapshotResponse)
                revision = snapshotResponse.revision
            }
            strategy.postLocalChanges(changesRepository, localChangesRepository.getAll(), revision)
        }
        else -> {
            val snapshotRepository = strategy.getSnapshotRepository()
            val changesRepository = strategy.getChangesRepository()
            val newCollectionsSnapshot = strategy.newCollectionsSnapshot
            var revision: Long
            if (newCollectionsSnapshot != null) {
                snapshotRepository.save(newCollectionsSnapshot)
                revision = newCollectionsSnapshot.revision
            } else {
                revision = strategy.baseRevision
            }
            val deltasResponse = strategy.deltasResponse
            if (deltasResponse != null) {
                changesRepository.save(deltasResponse)
                revision = deltasResponse.revision
            } else {
                val snapshotResponse = strategy.snapshotResponse
                if (snapshotResponse != null) {
                    snapshotRepository.save(snapshotResponse)
                    revision = snapshotResponse.revision
                }
            }
            strategy.postLocalChanges(
                changesRepository,
                strategy.getLocalChangesRepository().getAll(),
                revision
            )
        }
    }
    logger.debug("ended " + strategy.toString() + " (" + DatasyncLogger.msSpentFrom(startTime) + "ms)")
    return postLocalChanges
}
