package com.yandex.iot.js

import J.N

import android.app.job.JobParameters
import android.content.ContentValues
import android.database.Cursor
import android.media.MediaCodecInfo
import android.text.TextUtils
import android.view.View

import androidx.camera.video.internal.encoder.InvalidConfigException
import androidx.room.asStringArray

import com.airbnb.lottie.model.animatable.AnimatableValue
import com.airbnb.lottie.value.Keyframe
import com.yandex.datasync.internal.logging.Logger as DatasyncLogger
import com.yandex.alice.icon.Logger
import com.yandex.browser.lib.net.Request
import com.yandex.browser.lib.net.RequestBuilderImpl
import com.yandex.browser.lib.sync.onboarding.SyncViewController
import com.yandex.browser.lib.sync.onboarding.SyncViewLayoutBinding
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu
import com.yandex.datasync.MergeAtomSize
import com.yandex.datasync.MergeWinner
import com.yandex.datasync.YDSContext
import com.yandex.datasync.internal.api.Api
import com.yandex.datasync.internal.database.DatabaseManager
import com.yandex.datasync.internal.database.repository.BackupRepository
import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper
import com.yandex.datasync.internal.model.response.DatabaseDto
import com.yandex.datasync.internal.model.response.DeltasResponse
import com.yandex.datasync.internal.model.response.RecordsDto
import com.yandex.datasync.internal.model.response.SnapshotResponse
import com.yandex.datasync.internal.operation.network.sync.merge.AcceptMineValueMergeStrategy
import com.yandex.datasync.internal.operation.network.sync.merge.RecordIdHolder
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.BindingContext
import com.yandex.div2.DivBase
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.methods.requester.MethodRequestDispatcher
import com.yandex.payment.sdk.ui.logic.CardInputViewController
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import com.yandex.yazeka.R

import java.util.Arrays
import java.util.Objects

import org.chromium.chrome.browser.contextmenu.ContextMenuActions
import com.yandex.browser.ui.popup.menu.base.`AbstractContextMenu$ContextMenuListener`
import com.yandex.android.websearch.util.`JobServiceCompat$ServiceBase`

/**
 * One class serves many unrelated roles, and classId selects which one. Every method casts parser
 * to the type its role needs, so calling a method meant for another role fails with a cast error.
 */
abstract class AbstractJsHandler : AnimatableValue<Any, Any>,
    `AbstractContextMenu$ContextMenuListener` {

    // Selects which of the behaviours sharing this class an instance implements
    @JvmField
    val classId: Int

    // Backing object; its type depends on classId
    @JvmField
    var parser: Any? = null

    constructor(parser: Any?, classId: Int) {
        this.classId = classId
        this.parser = parser
    }

    @Throws(InvalidConfigException::class)
    constructor(info: MediaCodecInfo, mimeType: String) {
        classId = 1
        // Any RuntimeException, including the null check below, is rethrown as
        // InvalidConfigException naming the mime type.
        try {
            val capabilities = info.getCapabilitiesForType(mimeType)
            Objects.requireNonNull(capabilities)
            parser = capabilities
        } catch (e: RuntimeException) {
            throw InvalidConfigException("Unable to get CodecCapabilities for mime: $mimeType", e)
        }
    }

    constructor(url: String) {
        classId = 16
        val bundle = ReportBundle()
        parser = bundle
        bundle.put("url", url)
    }

    constructor(logger: Logger) {
        classId = 9
        // Throws ClassCastException if the reporter is not a `JobServiceCompat$ServiceBase`.
        parser = logger.metricaReporter as `JobServiceCompat$ServiceBase`
    }

    /**
     * classId 17 leaves parser null, so any method that casts parser fails on such an instance.
     */
    constructor(classId: Int) {
        this.classId = classId
        when (classId) {
            // Kind 6 (a copy of the shimmer library's builder) is cut: no file creates it.
            // Kind 11 (a broadcast receiver of the merged BoltsMeasurementEventListener) is cut:
            // no file creates it.
            17 -> {}
            23 -> parser = com.yandex.datasync.internal.logging.Logger("SyncStrategy")
            26 -> parser = StringBuilder()
            // The other kinds (a copy of the image library's key pool, with offer) are cut: no
            // file creates them.
        }
    }

    open fun bind(view: View, context: BindingContext, newDiv: DivBase, oldDiv: DivBase?) {}

    // Cut: a copy of the media player library's base player (the Player members, kind 7's
    // timeline window); no file creates kind 7 or uses this class as a player.

    // Cut: a copy of the image library's file loader factory (build); no file creates that kind
    // or uses this class as a loader factory.

    @Suppress("UNCHECKED_CAST")
    fun addQueryParameter(name: String, value: String) {
        ((parser as RequestBuilderImpl).mQueryParams as LinkedHashMap<String, String>).put(name, value)
    }

    /**
     * The separator is written only between entries. Example: two calls give "a (x), b (y)".
     */
    fun appendEventMessage(name: String, details: String) {
        val builder = parser as StringBuilder
        if (builder.length > 0) {
            builder.append(", ")
        }
        builder.append("$name ($details)")
    }

    open fun bind(view: View, context: BindingContext, newDiv: DivBase, oldDiv: DivBase?, path: DivStatePath) {
        bind(view, context, newDiv, oldDiv)
    }

    // Cut: the div two-way variable binding and the base binder's view binding (bindVariable,
    // bindViewInternal) of the merged DivKit binders; no file calls them.

    // The popups' client wrapper role (kind 21) moved to YtpPopups$ClientWrapper.

    // Cut: a copy of the shimmer library's builder (build, consumeAttributes, setBaseAlpha,
    // setDropoff, setDuration); no file creates kind 6 or calls them.

    fun create(): Request {
        return Request(parser as RequestBuilderImpl)
    }

    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?) {
        (parser as SQLiteDatabaseWrapper).database.delete(table, whereClause, whereArgs)
    }

    abstract fun destroy()

    abstract fun eventName(): String

    abstract fun fill()

    // Cut: the list orientation helper's six measures (getDecoratedEnd, getDecoratedOffset,
    // getDecoratedStart, getEndAfterPadding, getExtraLayoutSpace, getStartAfterPadding); no subclass
    // overrides them and no file calls them.

    abstract fun getEvent(): String

    @Suppress("UNCHECKED_CAST")
    override fun getKeyframes(): List<Keyframe<Any>> {
        // Returns the stored list itself, cast as it stands.
        return parser as List<Keyframe<Any>>
    }

    abstract fun getLayoutBinding(): SyncViewLayoutBinding

    abstract fun getScreenName(): String

    abstract fun getThis(): AbstractJsHandler

    override fun isStatic(): Boolean {
        val keyframes = parser as List<*>
        // An empty list counts as static. Two or more keyframes are never static, even if each one
        // is.
        return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as Keyframe<*>).isStatic()
    }

    fun jobFinished(parameters: JobParameters, needsReschedule: Boolean) {
        (parser as `JobServiceCompat$ServiceBase`).jobFinished(parameters, needsReschedule)
    }

    /**
     * The URL parameter is "unknown" with no active page and "incognito" for incognito pages, so
     * an incognito page's address is never sent.
     */
    fun logClick(type: String) {
        val reporter = ReportManager.getReporter("main")
        val event = ReportEventBuilder(reporter, eventName())
        val activeWebContents = (parser as ActiveWebContents).getActiveWebContents()
        event.addParameter(
            "url",
            if (activeWebContents == null) "unknown"
            else if (activeWebContents.isIncognito()) "incognito"
            else activeWebContents.getVisibleUrl().getSpec()
        )
        event.addParameter("type", type)
        event.send()
    }

    /**
     * Builds a merge strategy from the controller's merge settings, saves the remote snapshot or
     * deltas, and returns what postLocalChanges or postLocalRecordChanges gives back. A null
     * MergeAtomSize or MergeWinner, or any pair not in the table below, throws
     * IllegalStateException before anything is saved.
     */
    fun merge(controller: CardInputViewController): Long {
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

    abstract fun onAccountSelected()

    open fun onCreate() {}

    override fun onMenuCanceled() {}

    /**
     * The subclass hook runs first. The native helper is notified only when its handle is
     * non-zero.
     */
    override fun onMenuHide() {
        onMenuHideInternal()
        val nativeContextMenuHelper = (parser as ContextMenuActions).mOwner.mNativeContextMenuHelper
        if (nativeContextMenuHelper != 0L) {
            N.McrcWTzG(nativeContextMenuHelper)
        }
    }

    open fun onMenuHideInternal() {}

    abstract fun onPositiveClick()

    abstract fun onStartJob(parameters: JobParameters): Boolean

    abstract fun onStateChanged()

    abstract fun onStopJob(parameters: JobParameters): Boolean

    suspend fun requestMethod(input: Any?): Result<Any?> {
        val dispatcher = parser as MethodRequestDispatcher
        // transform must return a Method, or the cast throws before any request is made.
        val method = transform(input) as Method
        return dispatcher.requestMethod(method)
    }

    fun select(table: String, selection: String?, selectionArgs: Array<String>?): Cursor {
        return (parser as SQLiteDatabaseWrapper).query(table, selection, selectionArgs, null, null)
    }

    fun setupButtonClickListeners(
        binding: SyncViewLayoutBinding,
        screenName: String,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
        closeOnPositive: Boolean
    ) {
        val controller = parser as SyncViewController
        // The caller's callback runs before any close. Positive closes only when closeOnPositive
        // is set; negative always closes.
        binding.positiveButton.setOnClickListener {
            onPositive()
            if (closeOnPositive) {
                controller.close()
            }
        }
        binding.negativeButton.setOnClickListener {
            onNegative()
            controller.close()
        }
        // Only the close button passes screenName to close.
        binding.fsaSyncClose.setOnClickListener { controller.close(screenName) }
    }

    abstract fun sync(): DatabaseDto

    override fun toString(): String {
        // For classId 3, an empty value list gives an empty string rather than "values=[]".
        return when (classId) {
            3 -> {
                val builder = StringBuilder()
                val values = parser as List<*>
                if (!values.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    abstract fun toStringValue(value: Any?): String

    abstract fun transform(input: Any?): Any?

    fun update(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?) {
        (parser as SQLiteDatabaseWrapper).update(table, values, whereClause, whereArgs)
    }
}
