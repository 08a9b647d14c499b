package ru.yandex.searchplugin.datasync.model;

import java.util.List;

/**
 * Synced state of the services navigation panel: the items placed on it and the items the user
 * removed from it.
 */
public final class BenderServicesNavigationPanelSyncStateSnapshot {
    public final List<BenderServicesNavigationPanelSyncStateSnapshot$ItemRecord> itemRecords;
    public final List<BenderServicesNavigationPanelSyncStateSnapshot$BlackListItemRecord> blacklistRecords;

    public BenderServicesNavigationPanelSyncStateSnapshot(List itemRecords, List blacklistRecords) {
        this.itemRecords = itemRecords;
        this.blacklistRecords = blacklistRecords;
    }
}
