package melvirix.parser.util

import androidx.room.asStringArray
import com.yandex.datasync.YDSContext
import com.yandex.datasync.editor.CollectionEditor
import com.yandex.datasync.editor.Editor
import com.yandex.datasync.editor.FieldEditor
import com.yandex.datasync.editor.RecordEditor
import com.yandex.datasync.internal.api.exceptions.BaseException
import com.yandex.datasync.internal.database.DatabaseManager
import com.yandex.datasync.internal.database.repository.BackupRepository
import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper
import com.yandex.datasync.internal.database.sql.cursor.RecordCursor
import com.yandex.datasync.internal.logging.Logger
import com.yandex.datasync.internal.model.ChangeDto
import com.yandex.datasync.internal.model.ChangesDto
import com.yandex.datasync.internal.model.RecordChangeType
import java.util.Collections

/**
 * The changes of a snapshot, one CollectionEditor per collection: the datasync snapshot editor
 * that SizeUtilsKt.getOrInsert and ExperimentsLoaderIdleTask start. Moved out of
 * com.yandex.camera.util.CameraTypeChecker (kind 29, the DatabaseManager constructor), bodies
 * unchanged.
 */
@Suppress("UNCHECKED_CAST")
class `SizeUtilsKt$SnapshotEditor`(workerHandler: DatabaseManager, cameraInfoManager: YDSContext, context: String) : Editor {
    @JvmField
    var workerHandler: Any? = null

    @JvmField
    var uiHandler: Any? = null

    @JvmField
    var cameraInfoManager: Any? = null

    @JvmField
    var context: Any? = null

    init {
        this.workerHandler = workerHandler
        this.cameraInfoManager = cameraInfoManager
        this.context = context
        uiHandler = HashMap<String, CollectionEditor>()
    }

    fun addChange(
        collectionId: String,
        changeType: RecordChangeType,
    ): CollectionEditor {
        // Needs the constructor that takes DatabaseManager, which starts this map empty.
        val collectionEditors = uiHandler as HashMap<String, CollectionEditor>
        // One editor per collection id, created on first use. Later calls reuse it, and the last
        // changeType passed wins.
        if (!collectionEditors.containsKey(collectionId)) {
            collectionEditors[collectionId] = CollectionEditor(
                cameraInfoManager as YDSContext, workerHandler as DatabaseManager, context as String, collectionId
            )
        }
        val editor = collectionEditors[collectionId] as CollectionEditor
        editor.changeType = changeType
        return editor
    }

    /**
     * Needs the instance built with DatabaseManager, YDSContext and a database id. This works in
     * three steps: flatten the editor tree into one ChangesDto per record, back up snapshot
     * records for collections with no local rows, then save all changes. With no addChange calls,
     * no changes are collected and the save transaction is empty.
     */
    override fun commit() {
        val databaseId = context as String
        val ydsContext = cameraInfoManager as YDSContext
        val databaseManager = workerHandler as DatabaseManager
        val changesList = ArrayList<ChangesDto>()
        val collectionEditors = uiHandler as HashMap<String, CollectionEditor>
        for (collectionId in collectionEditors.keys) {
            val collectionEditor = collectionEditors[collectionId] as CollectionEditor
            val recordsDtoList = ArrayList<ChangesDto>()
            val recordEditors = collectionEditor.recordEditors
            for (recordId in recordEditors.keys) {
                val recordEditor = recordEditors[recordId] as RecordEditor
                val changeDtoList = ArrayList<ChangeDto?>()
                val fieldEditors = recordEditor.fieldEditors
                for (fieldId in fieldEditors.keys) {
                    val fieldEditor = fieldEditors[fieldId] as FieldEditor
                    val fieldChanges = ArrayList<ChangeDto?>()
                    val value = fieldEditor.value
                    val fieldChangeType = fieldEditor.changeType
                    val changeDto: ChangeDto?
                    if (fieldChangeType != null) {
                        changeDto = ChangeDto()
                        changeDto.setChangeType(fieldChangeType)
                        changeDto.setFieldId(fieldEditor.fieldId)
                        changeDto.setValue(value)
                    } else {
                        changeDto = null
                    }
                    // A field with no change type yields null. The removeAll drops it, so only
                    // typed field changes reach the record. A record whose fields are all untyped
                    // still produces a ChangesDto, with an empty change list.
                    fieldChanges.add(changeDto)
                    fieldChanges.removeAll(Collections.singleton(null))
                    changeDtoList.addAll(fieldChanges)
                }
                val changesDto = ChangesDto()
                changesDto.setChangeList(changeDtoList)
                changesDto.setRecordId(recordEditor.recordId)
                changesDto.setChangeType(recordEditor.changeType)
                changesDto.setCollectionId(recordEditor.parentEditor.collectionId)
                changesDto.setCollectionId(collectionEditor.collectionId)
                recordsDtoList.add(changesDto)
            }
            changesList.addAll(recordsDtoList)
        }

        // Back up the records of collections that have no local records yet.
        val backupRepository = BackupRepository(databaseManager, ydsContext, databaseId, 0)
        // This runs before any of this commit's changes are saved, so the emptiness check sees the
        // record table as it was before this commit.
        for (collectionId in collectionEditors.keys) {
            val selectionArgs = asStringArray(collectionId)
            val cursor = RecordCursor(
                (backupRepository.parser as SQLiteDatabaseWrapper)
                    .query("record", "collection_id=?", selectionArgs, null, null)
            )
            // use closes the cursor even if moveToFirst throws. No matching rows gives false.
            val hasAny = cursor.use { it.moveToFirst() }
            if (!hasAny) {
                try {
                    // A BaseException while fetching the snapshot is swallowed, so that collection
                    // gets no backup and the loop moves on. Null records also skip the save.
                    val records = (backupRepository.snapshotRepository as BackupRepository).get(collectionId).records
                    if (records != null) {
                        val database = backupRepository.parser as SQLiteDatabaseWrapper
                        database.beginTransaction()
                        (backupRepository.backupSnapshotRepository as BackupRepository).saveRecords(records)
                        database.setTransactionSuccessful()
                        database.endTransaction()
                    }
                } catch (ignored: BaseException) {
                }
            }
        }

        val changesRepository = BackupRepository(databaseManager, ydsContext, databaseId, 1)
        val database = changesRepository.parser as SQLiteDatabaseWrapper
        val logger = changesRepository.snapshotRepository as Logger
        logger.debug("Changes saving started")
        val startTimeNanos = System.nanoTime()
        // All records' changes are written in a single transaction.
        database.beginTransaction()
        try {
            for (changesDto in changesList) {
                changesRepository.saveChanges(changesDto)
            }
        } finally {
            database.setTransactionSuccessful()
            database.endTransaction()
        }
        logger.debug("Changes saving ended (" + Logger.msSpentFrom(startTimeNanos) + "ms)")
    }
}
