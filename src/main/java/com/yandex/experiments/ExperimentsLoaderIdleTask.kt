/*
 * Runs idle work whose behavior depends on kind. Kinds 0 and 1 start an experiments config fetch
 * on the owning ExperimentsLoader. Any other kind syncs push-topic settings for the owning
 * DataSyncController. That sync runs only when the preferences flag is set: it clears the flag,
 * skips topics whose stored "enabled" value already matches, and writes the others into the
 * "configs_pushes" collection of the session snapshot. It then starts a sync task if changes are
 * pending and none is running. When the session or its snapshot is missing, retrySync requeues the
 * task with a longer delay.
 */
package com.yandex.experiments

import com.yandex.browser.about.`LogoAnimator$$ExternalSyntheticLambda0`
import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.datasync.DataSyncController
import com.yandex.datasync.editor.CollectionEditor
import com.yandex.datasync.editor.RecordEditor
import com.yandex.datasync.internal.model.RecordChangeType
import com.yandex.datasync.internal.model.ValueDto
import com.yandex.datasync.internal.model.response.RecordDto
import com.yandex.datasync.wrappedModels.Value
import java.util.Date
import melvirix.parser.util.`SizeUtilsKt$SnapshotEditor`

/**
 * The owner is cast to ExperimentsLoader or DataSyncController according to kind, so it must match
 * the kind. obsolescenceTimeInMs is both the fetch obsolescence time and the current retry delay.
 */
class ExperimentsLoaderIdleTask(
    private val owner: Any,
    private val obsolescenceTimeInMs: Long,
    private val kind: Int,
) : IdleTask() {

    override fun run() {
        when (kind) {
            0 -> {
                val loader = owner as ExperimentsLoader
                loader.startFetchRemoteConfigTask(obsolescenceTimeInMs)
            }
            1 -> {
                val loader = owner as ExperimentsLoader
                loader.startFetchRemoteConfigTask(obsolescenceTimeInMs)
            }
            else -> {
                val controller = owner as DataSyncController
                // When the flag is false, the task does nothing and queues no retry.
                val scheduler = controller.mPortalPushesTopicsManager.mPreferencesManager.portalPushesTopicsCacheUpdated.retrieve()
                if (scheduler) {
                    val session = controller.mPushesTopicsSession
                    if (session != null) {
                        if (session != null && session.mSnapshot != null) {
                            // The loop runs over a copy of the topics, and the flag is cleared
                            // before any record is written.
                            val topics = controller.mPortalPushesTopicsManager.getTopicsCopy()
                            controller.mPortalPushesTopicsManager.mPreferencesManager.portalPushesTopicsCacheUpdated.store(false)
                            var i = 0
                            val count = topics.size
                            while (i < count) {
                                val topic = topics[i]
                                i += 1
                                val pushesTopicsSession = controller.mPushesTopicsSession
                                val id = topic.mId
                                val enabled = topic.mEnabled
                                // The collection is null when the snapshot has no "configs_pushes"
                                // collection yet.
                                val collection =
                                        if (pushesTopicsSession.mSnapshot.collections.containsKey("configs_pushes")) {
                                            pushesTopicsSession.mSnapshot.getCollection("configs_pushes")
                                        } else {
                                            null
                                        }
                                val recordEditor =
                                        if (collection != null && collection.records.containsKey(id)) {
                                            // The record's fields are put into a map keyed by
                                            // field id, so "enabled" can be looked up directly.
                                            val recordDto = collection.records[id] as RecordDto
                                            val fields = HashMap<String, ValueDto>()
                                            for (field in recordDto.fields) {
                                                fields[field.fieldId] = field.value
                                            }
                                            val targetEnabledFlag =
                                                    if (fields.containsKey("enabled")) {
                                                        Value(collection.collectionId, id, "enabled", fields["enabled"])
                                                    } else {
                                                        null
                                                    }
                                            // The stored flag already matches, nothing to write.
                                            if (targetEnabledFlag != null
                                                    && targetEnabledFlag.value.booleanValue == enabled) {
                                                continue
                                            }
                                            // An existing record gets a new collection editor. Its
                                            // record editor is registered in recordEditors unless
                                            // an entry for this id is already there.
                                            val collectionEditor = CollectionEditor(collection.databaseContext,
                                                    collection.databaseManager, collection.databaseId, collection.collectionId)
                                            val editor = RecordEditor(collectionEditor, id)
                                            if (!collectionEditor.recordEditors.containsKey(id)) {
                                                collectionEditor.recordEditors[id] = editor
                                            }
                                            editor
                                        } else {
                                            null
                                        }
                                // With no collection or no record for this topic, a snapshot
                                // editor adds "configs_pushes" as INSERT when it is absent or as
                                // UPDATE when it exists. Both the collection change and the record
                                // change are then set to INSERT.
                                val transaction =
                                        recordEditor ?: run {
                                            val sessionSnapshot = pushesTopicsSession.mSnapshot
                                            val collectionEditor =
                                                    if (!sessionSnapshot.collections.containsKey("configs_pushes")) {
                                                        `SizeUtilsKt$SnapshotEditor`(sessionSnapshot.databaseManager,
                                                                sessionSnapshot.databaseContext, sessionSnapshot.databaseId)
                                                                .addChange("configs_pushes", RecordChangeType.INSERT)
                                                    } else {
                                                        `SizeUtilsKt$SnapshotEditor`(sessionSnapshot.databaseManager,
                                                                sessionSnapshot.databaseContext, sessionSnapshot.databaseId)
                                                                .addChange("configs_pushes", RecordChangeType.UPDATE)
                                                    }
                                            collectionEditor.getRecordEditor(id).also {
                                                collectionEditor.changeType = RecordChangeType.INSERT
                                                it.changeType = RecordChangeType.INSERT
                                            }
                                        }
                                // Existing and new records get the same six fields, and the commit
                                // comes only after all six are set.
                                transaction.editField("uuid").putStringValue(pushesTopicsSession.mUuid)
                                transaction.editField("device_id").putStringValue(pushesTopicsSession.mDeviceId)
                                transaction.editField("topic").putStringValue(id)
                                transaction.editField("action_timestamp").putDatetimeValue(Date())
                                transaction.editField("enabled").putBooleanValue(enabled)
                                transaction.editField("schema_version").putIntegerValue()
                                transaction.commit()
                                // This is set once for each written topic; if every topic was
                                // skipped, the flag keeps its earlier value.
                                pushesTopicsSession.mHasUnsynchronizedChanges = true
                            }
                            val snapshot = controller.mPushesTopicsSession
                            if (snapshot.mSnapshot != null) {
                                val hasUnsynchronizedChanges = snapshot.mHasUnsynchronizedChanges
                                // The task is stored in mActiveSyncTask before it runs, so a later
                                // pass sees it and does not start a second one.
                                if (hasUnsynchronizedChanges && snapshot.mActiveSyncTask == null) {
                                    snapshot.mActiveSyncTask = `LogoAnimator$$ExternalSyntheticLambda0`(snapshot, 24)
                                    YaExecutor.PARALLEL_EXECUTOR.execute(snapshot.mActiveSyncTask)
                                }
                            }
                        } else {
                            retrySync()
                        }
                    } else {
                        retrySync()
                    }
                }
            }
        }
    }

    /**
     * Example: 1000 ms doubles to 2000 and is raised to 5000; 1,200,000 doubles to 2,400,000 and
     * is capped at 1,800,000; 0 becomes 5000.
     */
    fun retrySync() {
        // Doubles the delay, kept between 5 s and 30 min.
        val nextObsolescenceTimeMs =
                (obsolescenceTimeInMs * 2)
                        .coerceAtMost(1800000L)
                        .coerceAtLeast(5000L)
        val controller = owner as DataSyncController

        // The new task has kind 2 and carries the new delay, so each retry doubles from the
        // previous one until it reaches the 30-minute cap.
        controller.mIdleTaskScheduler.get().addTask(
            ExperimentsLoaderIdleTask(
                controller, nextObsolescenceTimeMs, 2),
                nextObsolescenceTimeMs)
    }
}
