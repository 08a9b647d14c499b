/*
 * Syncs card and topic visibility through the datasync snapshot held by the controller. Disabled
 * cards are records in "configs_cards" keyed by card id, and topic on/off states are records in
 * "configs_topics". Edits go through the controller's asynchronous commit, each change is logged
 * as ADDED or DELETED, and disabling a card or setting a topic also flags unsynchronized changes.
 * onMigrate imports legacy JSON into a remote snapshot, and toJson exports the cards collection
 * back in that format. Methods that read the controller's snapshot return early or a default while
 * it is null.
 */
package ru.yandex.searchplugin.datasync;

import android.text.TextUtils;

import com.yandex.datasync.editor.CollectionEditor;
import com.yandex.datasync.editor.RecordEditor;
import com.yandex.datasync.internal.model.ValueDto;
import com.yandex.datasync.internal.model.response.FieldDto;
import com.yandex.datasync.internal.model.response.RecordDto;
import com.yandex.datasync.wrappedModels.Collection;
import com.yandex.datasync.wrappedModels.Record;
import com.yandex.datasync.wrappedModels.Snapshot;
import com.yandex.datasync.wrappedModels.Value;

import flex.command.Command;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.searchplugin.datasync.model.CardsSettingsSnapshot;
import ru.yandex.searchplugin.datasync.model.CardsSettingsSnapshot$Card;
import ru.yandex.searchplugin.datasync.model.SnapshotParser;
import ru.yandex.searchplugin.datasync.model.TopicsSettings;

import melvirix.parser.util.SizeUtilsKt;

public final class CardsSyncStateImpl extends DatasyncControllerImpl$SyncConfig {
    /**
     * Source of fallback topic states when the snapshot has no enabled value for a topic.
     */
    public final TopicsSettingsControllerImpl mTopicsSettingsController;

    public CardsSyncStateImpl(DatasyncControllerImpl controller, final TopicsSettingsControllerImpl topicsSettingsController) {
        super(controller);
        mTopicsSettingsController = topicsSettingsController;
    }

    @Override
    public final String getKey() {
        return "cards";
    }

    @Override
    public final boolean onMigrate(final String data, final Snapshot remoteSnapshot, final boolean onlyDeleted) {
        // Returns true if anything in the remote snapshot was changed by the migration.
        CardsSettingsSnapshot snapshot;
        try {
            // Missing data and JSON that fails to parse both give an empty snapshot, so migration
            // goes on with no cards.
            snapshot = data == null ? new CardsSettingsSnapshot()
                    : (CardsSettingsSnapshot) SnapshotParser.MOSHI.adapter(CardsSettingsSnapshot.class).fromJson(data);
        } catch (IOException e) {
            snapshot = new CardsSettingsSnapshot();
        }
        boolean build = false;

        // Each legacy disabled card is upserted into "configs_cards" with its original action and
        // expire times and the controller's uuid and device id, and any card at all makes the
        // result true.
        for (CardsSettingsSnapshot$Card disabledCard : (List<CardsSettingsSnapshot$Card>) snapshot.mCards) {
            final RecordEditor cardRecord = SizeUtilsKt.getOrInsert(remoteSnapshot, "configs_cards", disabledCard.mCardId);
            updateCardsRecord(cardRecord, mDatasyncController.mUuid, mDatasyncController.mDeviceId, disabledCard.mActionTimestamp, disabledCard.mExpireTimestamp);
            build = true;
        }

        // Unless only deletions are migrated, every existing topic record is removed from the
        // remote snapshot.
        if (!onlyDeleted && remoteSnapshot.collections.containsKey("configs_topics")) {
            final Collection collection = remoteSnapshot.getCollection("configs_topics");
            final Map disabledCardsMap = collection.records;
            // Ids are copied into an array first, so removals do not run while the live record map
            // is being iterated.
            final String topicIds[] = (String[]) disabledCardsMap.keySet().toArray(new String[disabledCardsMap.size()]);
            CollectionEditor collectionEditor = null;

            for (String topicId : topicIds) {
                if (disabledCardsMap.containsKey(topicId)) {
                    // The editor is opened lazily, so an empty topics collection is neither edited
                    // nor committed and leaves the result unchanged.
                    if (collectionEditor == null) {
                        collectionEditor = collection.edit();
                    }
                    collectionEditor.removeRecord(topicId);
                }
            }

            if (collectionEditor != null) {
                // Committed directly here, while the other edits in this class go through the
                // controller's asynchronous commit.
                collectionEditor.commit();
                build = true;
            }
        }

        return build;
    }

    /**
     * Hides a card until expireTimestamp by upserting its record stamped with the current time. It
     * does nothing when the uuid or device id is empty or when no snapshot is loaded.
     */
    public final void disableCard(final long expireTimestamp, final String cardId) {
        final long actionTimestamp = System.currentTimeMillis();
        DatasyncControllerImpl controller = mDatasyncController;
        final String uuid = controller.mUuid;
        final String deviceId = controller.mDeviceId;

        if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(deviceId)) {
            final Snapshot snapshot = controller.mSnapshot;
            if (snapshot == null) {
                return;
            }

            final RecordEditor recordEditor = SizeUtilsKt.getOrInsert(snapshot, "configs_cards", cardId);
            updateCardsRecord(recordEditor, uuid, deviceId, actionTimestamp, expireTimestamp);

            Command.getLogsProvider().logCardPreferencesChangedEvent(cardId, "DELETED");
            controller.mHasUnsynchronizedChanges = true;
        }
    }

    /**
     * Re-enables a card by deleting its record. No snapshot, no cards collection or no record for
     * the card means nothing is changed or logged.
     */
    public final void enableCard(final String cardId) {
        final Snapshot snapshot = mDatasyncController.mSnapshot;
        if (snapshot == null || !snapshot.collections.containsKey("configs_cards")) {
            return;
        }

        final Collection collection = snapshot.getCollection("configs_cards");
        if (collection.records.containsKey(cardId)) {
            final CollectionEditor collectionEditor = collection.edit();
            collectionEditor.removeRecord(cardId);
            mDatasyncController.commitEditorAsync(collectionEditor);
            Command.getLogsProvider().logCardPreferencesChangedEvent(cardId, "ADDED");
        }
    }

    /**
     * Lists snapshot topics whose resolved state is FALSE and leaves out topics that resolve to
     * null. A topic whose record lacks the enabled field can still be listed if the fallback
     * settings disable it.
     */
    public final List getDisabledTopicIds() {
        final Snapshot snapshot = mDatasyncController.mSnapshot;
        if (snapshot == null || !snapshot.collections.containsKey("configs_topics")) {
            return Collections.emptyList();
        } else {
            final Collection collection = snapshot.getCollection("configs_topics");
            final String topicIds[] = (String[]) collection.records.keySet().toArray(new String[collection.records.size()]);
            final ArrayList<String> result = new ArrayList<>();
            for (String topicId : topicIds) {
                if (Boolean.FALSE.equals(isEnabledTopic(topicId))) {
                    result.add(topicId);
                }
            }
            return result;
        }
    }

    /**
     * Resolves a topic in two steps: the snapshot record's "enabled" value wins, and otherwise the
     * topics settings map is consulted, with null meaning unknown. Example: a record with
     * enabled=false gives FALSE; no record with settings {t: true} gives TRUE for t; neither
     * source gives null.
     */
    public final Boolean isEnabledTopic(final String topicId) {
        final Snapshot snapshot = mDatasyncController.mSnapshot;
        Boolean result = null;
        if (snapshot != null && snapshot.collections.containsKey("configs_topics")) {
            final Collection collection = snapshot.getCollection("configs_topics");
            if (collection.records.containsKey(topicId)) {
                final RecordDto recordDto = (RecordDto) collection.records.get(topicId);
                final String collectionId = collection.collectionId;
                final HashMap<Object, Object> fields = new HashMap<>();
                // Fields are indexed by id so the enabled value can be looked up directly.
                for (FieldDto fieldDto : recordDto.getFields()) {
                    fields.put(fieldDto.getFieldId(), fieldDto.getValue());
                }
                if (fields.containsKey("enabled")) {
                    final Value value = new Value(collectionId, topicId, "enabled", (ValueDto) fields.get("enabled"));
                    result = ((ValueDto) value.value).getBooleanValue();
                }
            }
        }
        // Any null at this point, including a missing record or field, falls through to the
        // settings fallback.
        if (result != null) {
            return result;
        }
        TopicsSettings currentSettings = mTopicsSettingsController.mCurrentSettings;
        return currentSettings == null ? null : (Boolean) currentSettings.mIsTopicEnabledMap.get(topicId);
    }

    /**
     * Upserts the topic record with the new state, the current time and the controller's uuid and
     * device id, commits it asynchronously, logs the change and flags unsynchronized changes.
     * Returns false only when no snapshot is loaded.
     */
    public final boolean setTopicState(final String topicId, final boolean isTopicEnabled) {
        final Snapshot snapshot = mDatasyncController.mSnapshot;
        if (snapshot == null) {
            return false;
        }

        final RecordEditor topicRecord = SizeUtilsKt.getOrInsert(snapshot, "configs_topics", topicId);
        final long actionTimestamp = System.currentTimeMillis();
        topicRecord.editField("action_timestamp").putDatetimeValue(new Date(actionTimestamp));
        topicRecord.editField("enabled").putBooleanValue(isTopicEnabled);
        topicRecord.editField("schema_version").putIntegerValue();

        final DatasyncControllerImpl controller = mDatasyncController;
        topicRecord.editField("uuid").putStringValue(controller.mUuid);
        topicRecord.editField("device_id").putStringValue(controller.mDeviceId);
        mDatasyncController.commitEditorAsync(topicRecord);

        final String action = isTopicEnabled ? "ADDED" : "DELETED";
        Command.getLogsProvider().logCardPreferencesChangedEvent(topicId, action);
        mDatasyncController.mHasUnsynchronizedChanges = true;
        return true;
    }

    @Override
    public final String toJson(final Snapshot snapshot) {
        if (!snapshot.collections.containsKey("configs_cards")) {
            return "";
        }

        final Collection collection = snapshot.getCollection("configs_cards");
        final List<Record> records = collection.getRecords();
        final List<CardsSettingsSnapshot$Card> cards = new ArrayList<>();

        for (Record record : records) {
            if (record != null) {
                final String recordId = record.recordId;
                final long timestamp1 = record.getValue("action_timestamp").getDatetime().getTime();
                final long timestamp2 = record.getValue("expire_timestamp").getDatetime().getTime();
                // Argument order is action time, expire time, then card id, matching the fields
                // onMigrate reads back.
                cards.add(new CardsSettingsSnapshot$Card(timestamp1, timestamp2, recordId));
            }
        }

        return SnapshotParser.MOSHI.adapter(CardsSettingsSnapshot.class)
                .toJson(new CardsSettingsSnapshot(cards));
    }

    /**
     * Writes the five card fields onto an editor that callers obtain via getOrInsert, then hands
     * it to the controller's asynchronous commit.
     */
    public final void updateCardsRecord(final RecordEditor recordEditor, final String uuid, final String deviceId,
                                        final long actionTimestamp, final long expireTimestamp) {
        recordEditor.editField("action_timestamp").putDatetimeValue(new Date(actionTimestamp));
        recordEditor.editField("expire_timestamp").putDatetimeValue(new Date(expireTimestamp));
        recordEditor.editField("schema_version").putIntegerValue();
        recordEditor.editField("uuid").putStringValue(uuid);
        recordEditor.editField("device_id").putStringValue(deviceId);
        mDatasyncController.commitEditorAsync(recordEditor);
    }
}
