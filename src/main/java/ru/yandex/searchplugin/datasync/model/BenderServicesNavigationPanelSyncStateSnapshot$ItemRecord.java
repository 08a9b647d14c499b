/*
 * Immutable value with the same seven fields and names as the JSON item record, set once by the
 * constructor.
 */
package ru.yandex.searchplugin.datasync.model;

/**
 * One item of the services navigation panel at its position.
 */
public final class BenderServicesNavigationPanelSyncStateSnapshot$ItemRecord {
    /**
     * Slot on the panel, stored as given without any range check.
     */
    public final int position;
    public final String source;
    public final String id;
    public final String title;
    public final String iconUrl;
    public final String actionUrl;
    public final boolean isTurboApp;

    public BenderServicesNavigationPanelSyncStateSnapshot$ItemRecord(int position, String source, String id, String title,
            String iconUrl, String actionUrl, boolean isTurboApp) {
        this.position = position;
        this.source = source;
        this.id = id;
        this.title = title;
        this.iconUrl = iconUrl;
        this.actionUrl = actionUrl;
        this.isTurboApp = isTurboApp;
    }
}
