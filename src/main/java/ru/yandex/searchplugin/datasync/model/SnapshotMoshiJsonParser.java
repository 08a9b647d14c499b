/*
 * Moshi adapter methods that turn each snapshot type (cards settings, push topics, navigation
 * panel state) into its JSON response type and back. Each toJson copies fields record by record
 * into fresh lists, and each fromJson rebuilds the records in list order. Null input never gives a
 * null result. A null snapshot becomes a response object with empty lists. A null response object,
 * or a missing list inside one, becomes a snapshot with an empty list.
 */
package ru.yandex.searchplugin.datasync.model;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class SnapshotMoshiJsonParser {

    /**
     * Moshi calls this when writing a CardsSettingsSnapshot and then serializes the returned
     * object with its own adapter. For a snapshot with two cards, the result holds two
     * CardResponseJson entries in the same order.
     */
    @ToJson
    public CardsSettingsSnapshotResponseJson toJson(CardsSettingsSnapshot settingsSnapshot) {
        CardsSettingsSnapshotResponseJson responseJson = new CardsSettingsSnapshotResponseJson();
        List list = new ArrayList();
        // The list is attached before the null check, so a null snapshot still yields an empty
        // cards array rather than a missing field.
        responseJson.cards = list;
        if (settingsSnapshot != null) {
            for (CardsSettingsSnapshot$Card next : (List<CardsSettingsSnapshot$Card>) settingsSnapshot.mCards) {
                CardsSettingsSnapshotResponseJson.CardResponseJson cardResponseJson = new CardsSettingsSnapshotResponseJson.CardResponseJson();
                cardResponseJson.cardId = next.mCardId;
                cardResponseJson.actionTimestamp = next.mActionTimestamp;
                cardResponseJson.expireTimestamp = next.mExpireTimestamp;
                list.add(cardResponseJson);
            }
        }
        return responseJson;
    }

    /**
     * Moshi calls this after it has parsed the JSON into a CardsSettingsSnapshotResponseJson, and
     * the result is what callers get back.
     */
    @FromJson
    public CardsSettingsSnapshot fromJson(CardsSettingsSnapshotResponseJson cardsSettingsSnapshotResponseJson) {
        List arrayList;
        if (cardsSettingsSnapshotResponseJson == null) {
            return new CardsSettingsSnapshot();
        }
        List<CardsSettingsSnapshotResponseJson.CardResponseJson> list = cardsSettingsSnapshotResponseJson.cards;
        // A response with no cards field leaves cards null, and this gives the same empty snapshot
        // as an empty array would.
        if (list == null) {
            arrayList = Collections.EMPTY_LIST;
        } else {
            arrayList = new ArrayList(list.size());
            for (CardsSettingsSnapshotResponseJson.CardResponseJson next : list) {
                String cardId = next.cardId;
                long actionTimestamp = next.actionTimestamp;
                long expireTimestamp = next.expireTimestamp;
                arrayList.add(new CardsSettingsSnapshot$Card(actionTimestamp, expireTimestamp, cardId));
            }
        }
        return new CardsSettingsSnapshot(arrayList);
    }

    /**
     * Works like the cards toJson: records is created before the null check and is filled in
     * snapshot order, copying each record's four fields.
     */
    @ToJson
    public PushTopicsSnapshotResponseJson toJson(PushTopicsSnapshot pushTopicsSnapshot) {
        PushTopicsSnapshotResponseJson topicsSnapshotResponseJson = new PushTopicsSnapshotResponseJson();
        topicsSnapshotResponseJson.records = new ArrayList();
        if (pushTopicsSnapshot != null) {
            for (PushTopicsSnapshot$Record next : (List<PushTopicsSnapshot$Record>) pushTopicsSnapshot.mRecord) {
                PushTopicsSnapshotResponseJson.RecordResponseJson recordResponseJson = new PushTopicsSnapshotResponseJson.RecordResponseJson();
                recordResponseJson.actionTimestamp = next.mActionTimestamp;
                recordResponseJson.uuid = next.mUuid;
                recordResponseJson.topic = next.mTopic;
                recordResponseJson.enabled = next.mIsEnabled;
                topicsSnapshotResponseJson.records.add(recordResponseJson);
            }
        }
        return topicsSnapshotResponseJson;
    }

    /**
     * Mirrors the cards fromJson. A null response or a null records list yields an empty
     * PushTopicsSnapshot, and otherwise there is one record per entry, in the same order.
     */
    @FromJson
    public PushTopicsSnapshot fromJson(PushTopicsSnapshotResponseJson pushTopicsSnapshotResponseJson) {
        List arrayList;
        if (pushTopicsSnapshotResponseJson == null) {
            return new PushTopicsSnapshot();
        }
        List<PushTopicsSnapshotResponseJson.RecordResponseJson> list = pushTopicsSnapshotResponseJson.records;
        if (list == null) {
            arrayList = Collections.EMPTY_LIST;
        } else {
            arrayList = new ArrayList(list.size());
            for (PushTopicsSnapshotResponseJson.RecordResponseJson next : list) {
                long actionTimestamp = next.actionTimestamp;
                String uuid = next.uuid;
                String topic = next.topic;
                boolean enabled = next.enabled;
                arrayList.add(new PushTopicsSnapshot$Record(actionTimestamp, uuid, topic, enabled));
            }
        }
        return new PushTopicsSnapshot(arrayList);
    }

    /**
     * Builds the panel snapshot from two independent lists. Item records copy all seven fields,
     * and blacklist records keep only the id. If one list is null, only that side becomes empty.
     * For example, three items and no blacklistRecords field give three item records and an empty
     * blacklist.
     */
    @FromJson
    public BenderServicesNavigationPanelSyncStateSnapshot fromJson(BenderServicesNavigationPanelResponseJson benderServicesNavigationPanelResponseJson) {
        List arrayList;
        List arrayList2;
        if (benderServicesNavigationPanelResponseJson == null) {
            // For a null response, the same empty list instance serves as both the item list and
            // the blacklist list.
            List emptyList = CollectionsKt.emptyList();
            return new BenderServicesNavigationPanelSyncStateSnapshot(emptyList, emptyList);
        }
        List<BenderServicesNavigationPanelResponseJson.ItemRecordResponseJson> list = benderServicesNavigationPanelResponseJson.itemRecords;
        if (list == null) {
            arrayList = Collections.EMPTY_LIST;
        } else {
            arrayList = new ArrayList(list.size());
            for (BenderServicesNavigationPanelResponseJson.ItemRecordResponseJson next : list) {
                arrayList.add(new BenderServicesNavigationPanelSyncStateSnapshot$ItemRecord(next.position, next.source, next.id, next.title, next.iconUrl, next.actionUrl, next.isTurboApp));
            }
        }
        List<BenderServicesNavigationPanelResponseJson.BlacklistItemRecordResponseJson> list2 = benderServicesNavigationPanelResponseJson.blacklistRecords;
        if (list2 == null) {
            arrayList2 = Collections.EMPTY_LIST;
        } else {
            arrayList2 = new ArrayList(list2.size());
            for (BenderServicesNavigationPanelResponseJson.BlacklistItemRecordResponseJson next2 : list2) {
                arrayList2.add(new BenderServicesNavigationPanelSyncStateSnapshot$BlackListItemRecord(next2.id));
            }
        }
        return new BenderServicesNavigationPanelSyncStateSnapshot(arrayList, arrayList2);
    }

    /**
     * Both output lists are attached before the null check, so a null snapshot serializes as two
     * empty arrays. Items and blacklist entries keep their snapshot order.
     */
    @ToJson
    public BenderServicesNavigationPanelResponseJson toJson(BenderServicesNavigationPanelSyncStateSnapshot benderServicesNavigationPanelSyncStateSnapshot) {
        BenderServicesNavigationPanelResponseJson benderServicesNavigationPanelResponseJson = new BenderServicesNavigationPanelResponseJson();
        benderServicesNavigationPanelResponseJson.itemRecords = new ArrayList();
        benderServicesNavigationPanelResponseJson.blacklistRecords = new ArrayList();
        if (benderServicesNavigationPanelSyncStateSnapshot != null) {
            for (BenderServicesNavigationPanelSyncStateSnapshot$ItemRecord next : (List<BenderServicesNavigationPanelSyncStateSnapshot$ItemRecord>) benderServicesNavigationPanelSyncStateSnapshot.itemRecords) {
                BenderServicesNavigationPanelResponseJson.ItemRecordResponseJson itemRecordResponseJson = new BenderServicesNavigationPanelResponseJson.ItemRecordResponseJson();
                itemRecordResponseJson.position = next.position;
                itemRecordResponseJson.id = next.id;
                itemRecordResponseJson.source = next.source;
                itemRecordResponseJson.title = next.title;
                itemRecordResponseJson.iconUrl = next.iconUrl;
                itemRecordResponseJson.actionUrl = next.actionUrl;
                benderServicesNavigationPanelResponseJson.itemRecords.add(itemRecordResponseJson);
            }
            for (BenderServicesNavigationPanelSyncStateSnapshot$BlackListItemRecord next2 : (List<BenderServicesNavigationPanelSyncStateSnapshot$BlackListItemRecord>) benderServicesNavigationPanelSyncStateSnapshot.blacklistRecords) {
                BenderServicesNavigationPanelResponseJson.BlacklistItemRecordResponseJson blacklistItemRecordResponseJson = new BenderServicesNavigationPanelResponseJson.BlacklistItemRecordResponseJson();
                blacklistItemRecordResponseJson.id = next2.id;
                benderServicesNavigationPanelResponseJson.blacklistRecords.add(blacklistItemRecordResponseJson);
            }
        }
        return benderServicesNavigationPanelResponseJson;
    }
}
