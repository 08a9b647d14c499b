package ru.yandex.searchplugin.datasync.model;

/**
 * An item the user removed from the services navigation panel.
 */
public final class BenderServicesNavigationPanelSyncStateSnapshot$BlackListItemRecord {
    public final String id;

    public BenderServicesNavigationPanelSyncStateSnapshot$BlackListItemRecord(String id) {
        this.id = id;
    }
}
