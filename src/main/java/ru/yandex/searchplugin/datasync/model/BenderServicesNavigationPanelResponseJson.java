package ru.yandex.searchplugin.datasync.model;

import java.util.List;

/**
 * JSON form of BenderServicesNavigationPanelSyncStateSnapshot that SnapshotMoshiJsonParser reads
 * and writes; Moshi binds the fields by name.
 */
public class BenderServicesNavigationPanelResponseJson {
    public List<ItemRecordResponseJson> itemRecords;
    public List<BlacklistItemRecordResponseJson> blacklistRecords;

    public static class ItemRecordResponseJson {
        public int position;
        public String source;
        public String id;
        public String title;
        public String iconUrl;
        public String actionUrl;
        public boolean isTurboApp;
    }

    public static class BlacklistItemRecordResponseJson {
        public String id;
    }
}
