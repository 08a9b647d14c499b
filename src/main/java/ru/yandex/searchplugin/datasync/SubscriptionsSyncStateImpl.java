/*
 * Keeps per-device push topic subscriptions in step between a local JSON snapshot and the datasync
 * collection stored under PATH_PUSHES. onMigrate parses the local JSON and drops remote records
 * that carry this device's uuid prefix but a topic missing locally, then rewrites every local
 * record for this uuid. toJson turns the remote collection back into JSON, and isSubscribed reads
 * one topic's enabled flag. All three rely on record ids built as uuid, underscore, topic, and
 * updateRecord fills and commits one such record.
 */
package ru.yandex.searchplugin.datasync;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.yandex.datasync.editor.CollectionEditor;
import com.yandex.datasync.editor.RecordEditor;
import com.yandex.datasync.internal.model.ValueDto;
import com.yandex.datasync.internal.model.response.FieldDto;
import com.yandex.datasync.internal.model.response.RecordDto;
import com.yandex.datasync.wrappedModels.Collection;
import com.yandex.datasync.wrappedModels.Record;
import com.yandex.datasync.wrappedModels.Snapshot;
import com.yandex.datasync.wrappedModels.Value;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.yandex.searchplugin.datasync.model.PushTopicsSnapshot;
import ru.yandex.searchplugin.datasync.model.PushTopicsSnapshot$Record;
import ru.yandex.searchplugin.datasync.model.SnapshotParser;

import melvirix.parser.util.SizeUtilsKt;

/**
 * Controller to sync push notifications subscriptions states.
 */
public final class SubscriptionsSyncStateImpl extends DatasyncControllerImpl$SyncConfig {
    public static final String KEY_PUSHES = "pushes";
    private static final String PATH_PUSHES = "configs_pushes";

    public SubscriptionsSyncStateImpl(DatasyncControllerImpl datasync) {
        super(datasync);
    }

    @Override
    public final String getKey() {
        return KEY_PUSHES;
    }

    @Override
    public final boolean onMigrate(String jsonLocal, Snapshot snapshotDatasync, boolean migrateDatasyncAfter) {
        final DatasyncControllerImpl datasync = mDatasyncController;
        final String uuid = datasync.mUuid;

        PushTopicsSnapshot snapshot;
        try {
            // A null local string gives an empty snapshot, and so does an IOException while
            // parsing. Migration then only prunes this device's remote records.
            snapshot = jsonLocal == null ? new PushTopicsSnapshot()
                    : (PushTopicsSnapshot) SnapshotParser.MOSHI.adapter(PushTopicsSnapshot.class).fromJson(jsonLocal);
        } catch (IOException e) {
            snapshot = new PushTopicsSnapshot();
        }
        final List<PushTopicsSnapshot$Record> snapshotRecords = snapshot.mRecord;

        boolean wasChanged = false;

        final Collection pushesCollection = snapshotDatasync.collections.containsKey(PATH_PUSHES) ?
                snapshotDatasync.getCollection(PATH_PUSHES) : null;
        // The underscore keeps pruning to this device, so uuid abc matches abc_news but not
        // abcd_news.
        final String filterPrefix = uuid + "_";

        if (pushesCollection != null) {
            // Only local records whose uuid equals this device's go into the map, keyed by topic,
            // and a later record with the same topic replaces an earlier one.
            final SimpleArrayMap<String, PushTopicsSnapshot$Record> fromLocalRecordsMap =
                    new ArrayMap<>(snapshotRecords.size());

            for (PushTopicsSnapshot$Record record : snapshotRecords) {
                if (uuid.equals(record.mUuid)) {
                    fromLocalRecordsMap.put(record.mTopic, record);
                }
            }

            // Remove remote records of this device whose topics are missing locally
            final CollectionEditor editor = pushesCollection.edit();
            for (Record record : (ArrayList<Record>) pushesCollection.getRecords()) {
                String recordId = record.recordId;
                // Records without the prefix belong to other devices and are left untouched.
                if (recordId.startsWith(filterPrefix)) {
                    final String st = ((ValueDto) record.getValue("topic").value).getStringValue();
                    if (!fromLocalRecordsMap.containsKey(st)) {
                        editor.removeRecord(record.recordId);
                        wasChanged = true;
                    }
                }
            }
            // The editor is committed even when no record was removed.
            datasync.commitEditorAsync(editor);
        }

        final long currentTime = System.currentTimeMillis();
        // Every local record of this uuid is written again with the current time as its action
        // timestamp. wasChanged is therefore true whenever at least one such record exists, even
        // if the remote data already matched.
        for (PushTopicsSnapshot$Record record : snapshotRecords) {
            if (uuid.equals(record.mUuid)) {
                final String recordId = filterPrefix + record.mTopic;
                // The id follows the same scheme used for pruning, so uuid abc with topic news
                // gives abc_news.
                updateRecord(SizeUtilsKt.getOrInsert(snapshotDatasync, PATH_PUSHES, recordId), record.mTopic,
                        currentTime, record.mIsEnabled);
                wasChanged = true;
            }
        }

        // True if any remote record was removed or any local record of this device was written.
        return wasChanged;
    }

    /**
     * Returns null when there is no snapshot, no pushes collection, no record for uuid_topic or no
     * enabled field. Returns FALSE when a snapshot exists but the uuid is empty, and otherwise the
     * stored enabled flag.
     */
    @Nullable
    public final Boolean isSubscribed(String topic) {
        Snapshot snaphot = mDatasyncController.mSnapshot;
        if (snaphot != null) {
            String uuid = mDatasyncController.mUuid;
            if (TextUtils.isEmpty(uuid)) {
                return Boolean.FALSE;
            }
            if (snaphot.collections.containsKey(PATH_PUSHES)) {
                Collection collection = snaphot.getCollection(PATH_PUSHES);
                String recordId = uuid + "_" + topic;
                if (collection.records.containsKey(recordId)) {
                    RecordDto recordDto = (RecordDto) collection.records.get(recordId);
                    // The record's fields are copied into a map by field id so that enabled can be
                    // looked up, and a repeated field id keeps its last value.
                    HashMap fields = new HashMap<>();
                    for (FieldDto field : recordDto.getFields()) {
                        fields.put(field.getFieldId(), field.getValue());
                    }
                    if (fields.containsKey("enabled")) {
                        Value value = new Value(collection.collectionId, recordId, "enabled", (ValueDto) fields.get("enabled"));
                        return ((ValueDto) value.value).getBooleanValue();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final String toJson(Snapshot snapshot) {
        String result = "";
        if (snapshot.collections.containsKey(PATH_PUSHES)) {
            Collection collection = snapshot.getCollection(PATH_PUSHES);
            ArrayList<PushTopicsSnapshot$Record> records = new ArrayList<>();
            for (Record record : (ArrayList<Record>) collection.getRecords()) {
                if (record != null) {
                    // The datetime is read as epoch milliseconds, the same unit updateRecord
                    // stores through new Date(time).
                    long actionTimestamp = record.getValue("action_timestamp").getDatetime().getTime();
                    String uuid = ((ValueDto) record.getValue("uuid").value).getStringValue();

                    if (record.valuesMap.containsKey("device_id")) {
                        ValueDto serializer = (ValueDto) record.getValue("device_id").value;
                        serializer.getClass();
                    }

                    String topic = ((ValueDto) record.getValue("topic").value).getStringValue();
                    boolean enabled = ((ValueDto) record.getValue("enabled").value)
                            .getBooleanValue();

                    records.add(new PushTopicsSnapshot$Record(
                            actionTimestamp,
                            uuid,
                            topic,
                            enabled));
                }
            }
            PushTopicsSnapshot snapshotObj = new PushTopicsSnapshot(records);
            result = SnapshotParser.MOSHI.adapter(PushTopicsSnapshot.class).toJson(snapshotObj);
        }
        return result;
    }

    /**
     * Writes all six fields, taking uuid and device id from the controller, and then commits this
     * editor asynchronously, so each call is committed separately.
     */
    public final void updateRecord(RecordEditor recordEditor, String topic,
                              long time, boolean isEnabled) {
        recordEditor.editField("uuid").putStringValue(mDatasyncController.mUuid);
        recordEditor.editField("device_id").putStringValue(mDatasyncController.mDeviceId);
        recordEditor.editField("topic").putStringValue(topic);
        recordEditor.editField("action_timestamp").putDatetimeValue(new Date(time));
        recordEditor.editField("enabled").putBooleanValue(isEnabled);
        recordEditor.editField("schema_version").putIntegerValue();
        mDatasyncController.commitEditorAsync(recordEditor);
    }
}
